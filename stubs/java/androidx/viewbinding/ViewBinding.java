// Stand-in for androidx viewbinding's ViewBinding (not served by the registry): what a generated binding class is,
// a holder of its layout's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
