/*
 * A tag flow layout that installs its own adapter when constructed, creating a TagView for each
 * tag and binding the tag into it; a view of any other type is left unbound. It also overrides
 * keyboard cluster search.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

class CustomTagFlowLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : TagFlowLayout(context, attrs, defStyleAttr) {

    init {
        // Assigned in init, so every instance starts with this adapter, whichever constructor
        // overload is called.
        adapter = object : TagFlowLayout.ITagFlowAdapter {
            override fun onCreateView(parent: ViewGroup): View {
                return TagView(parent.getContext())
            }

            override fun onBind(itemView: View, tag: ITag) {
                if (itemView is TagView) {
                    itemView.bind(tag)
                }
            }
        }
    }

    // Always reports this layout itself as the next keyboard navigation cluster.
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }
}
