/*
 * Vertical alphabet index bar for a city list. setCities collapses the cities into the group names
 * that change from one city to the next, and adds one fixed-width child per group: a star image
 * for the hot group and a first letter otherwise. A touch is mapped to a child from the first
 * child's height, the chosen letter is shown in the tip view, and the list scrolls to that section
 * through a SectionIndexer, offset by the list's header count. setTextView must be called before
 * any touch, because every touch path uses the tip view without a null check.
 */
package com.sdk.address.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.peltelin.driver.util.ServiceUtil;
import com.sdk.address.R;
import com.sdk.address.fastframe.FastFrameUtils;
import com.sdk.address.util.DensityUtil;
import com.sdk.poibase.model.city.RpcCity;

import java.util.ArrayList;

public class AlphabetIndexControllerWithHeaderView extends LinearLayout {
    private SectionIndexer sectionIndexer = null;
    private PinnedHeaderListView listView;
    private TextView tipView;

    private int itemWidth;     // 每个item的宽度

    /**
     * Last list position reached through a directly found section; it stays -1 until the first hit
     * and is never reset.
     */
    private int selectedPosition = -1;
    /**
     * Rebuilt by setCities, with one index child per entry, in list order.
     */
    private ArrayList<String> groupNames = new ArrayList<String>();
    private InputMethodManager inputMethodManager;

    public AlphabetIndexControllerWithHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 30dp to pixels once; this becomes the width of every index child.
        itemWidth = (int) DensityUtil.dip2px(getContext(), 30);
        initLayout();
        inputMethodManager = (InputMethodManager) ServiceUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
    }

    public AlphabetIndexControllerWithHeaderView(Context context) {
        super(context);
        itemWidth = (int) DensityUtil.dip2px(getContext(), 30);
        initLayout();
        inputMethodManager = (InputMethodManager) ServiceUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
    }

    public void initLayout() {
        LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);
    }

    public void setListView(PinnedHeaderListView _list) {
        listView = _list;
        // A list with header views hands out a HeaderViewListAdapter; its indexer is then taken on first touch.
        sectionIndexer = _list.getAdapter() instanceof SectionIndexer ? (SectionIndexer) _list.getAdapter() : null;
    }

    /**
     * A name is added only when a city's group differs, ignoring case, from the last kept city, so
     * groups must be contiguous in the input. For example, groups A, A, B, A give A, B, A. Null
     * cities are skipped.
     */
    public void setCities(ArrayList<RpcCity> cities) {
        groupNames.clear();
        RpcCity preCity = null;
        for (RpcCity city : cities) {
            if (preCity == null && city != null) {
                groupNames.add(city.group);
            } else if (preCity != null && city != null
                && !preCity.group.equalsIgnoreCase(city.group)) {
                groupNames.add(city.group);
            } else {
                continue;
            }
            preCity = city;
        }

        // With no groups, the previous children are left in place rather than cleared.
        if (FastFrameUtils.isEmpty(groupNames)) {
            return;
        }
        removeAllViews();

        for (String name : groupNames) {
            // The hot group is matched ignoring case and gets the star image instead of a letter.
            if (getContext().getString(R.string.poi_one_address_search_hot_group_name_without_star).equalsIgnoreCase(name)) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
                imageView.setImageResource(R.drawable.poi_one_address_alpha_star);
                addView(imageView);
                continue;
            }
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,
                LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);

            // Only the first character is shown, and a null or empty name is set as it is.
            if (TextUtils.isEmpty(name) || name.length() < 1) {
                textView.setText(name);
            } else {
                textView.setText(name.substring(0, 1));
            }
            textView.setTextSize(12);
            addView(textView);
        }
    }

    public void setTextView(TextView _tipView) {
        tipView = _tipView;
        if (null != tipView) {
            tipView.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (inputMethodManager.isActive()) {
            // hide soft input
            inputMethodManager.hideSoftInputFromWindow(tipView.getApplicationWindowToken(), 0);
        }
        int childCount = this.getChildCount();
        View view = getChildAt(0);
        // No groups yet: there is nothing to index, so the touch is taken as past the last item.
        if (view == null) {
            tipView.setVisibility(INVISIBLE);
            return true;
        }
        // The first child's height acts as a header band, and any touch within it maps to position
        // 0.
        int hHeight = view.getMeasuredHeight();
        int y = (int) event.getY();
        int itemHeight;

        int position = 0;
        // The rows below the first child are taken to be of equal height. Example with a star
        // first child: a 400px bar with 10 children and a 40px star gives itemHeight 360/9 = 40,
        // so y = 125 gives (125-40)/40+1 = 3.
        if (event.getY() > hHeight) {
            if (view instanceof ImageView) {
                // With the star alone no item lies below it, so the touch falls past the last item.
                itemHeight = childCount > 1 ? (getMeasuredHeight() - hHeight) / (childCount - 1) : Integer.MAX_VALUE;
            } else {
                // With a letter first child, the whole height is split evenly. For example, 400/10
                // = 40 per row, and the same y = 125 also lands on child 3.
                itemHeight = getMeasuredHeight() / childCount;
            }
            position = (y - hHeight) / itemHeight + 1;
        }
        if (position >= 0 && position < childCount) {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
                tipView.setVisibility(View.VISIBLE);
                String text = "";
                // For the star, the star string becomes the tip text, and its first character is
                // then used as the section key.
                if (position == 0 && view instanceof ImageView) {
                    text = getResources().getString(R.string.poi_one_address_star);
                } else {
                    TextView textView = (TextView) getChildAt(position);
                    text = textView.getText().toString();
                }
                tipView.setText(text);
                if (sectionIndexer == null) {
                    if (listView == null || listView.getAdapter() == null) {
                        tipView.setVisibility(INVISIBLE);
                        return false;
                    }
                    // This lazy fallback assumes the adapter is a HeaderViewListAdapter that wraps
                    // a SectionIndexer.
                    HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
                    sectionIndexer = (SectionIndexer) adapter.getWrappedAdapter();
                }
                // The section key is the first character of the tip text, so the indexer must key
                // its sections by that character.
                int selection = sectionIndexer.getPositionForSection(text.toCharArray()[0]);
                if (selection != -1) {
                    selectedPosition = selection;
                    // A found position outside the list's count ends handling without scrolling
                    // and returns false.
                    if (selectedPosition >= 0 && selectedPosition < listView.getCount()) {
                        // Header rows come before the adapter's items in the list, so their count
                        // is added to the indexer's position.
                        listView.setSelection(selectedPosition + listView.getHeaderViewsCount());
                    } else {
                        return false;
                    }
                } else {
                    // no section for this letter: try the following letters, falling back to '#' after 'Z'
                    char currentLetter = text.toCharArray()[0];
                    char nextLetter;

                    int offset = 1;
                    int pos = -1;

                    // Each pass tries the next character. For example, 'X' with no section tries
                    // 'Y', then 'Z', then '#'. The loop always ends because the character rises
                    // until it passes 'Z', and any tip text already above 'Z' goes straight to
                    // '#'.
                    while (true) {
                        nextLetter = (char) (currentLetter + offset);
                        offset++;
                        if (nextLetter > 'Z') {
                            pos = sectionIndexer.getPositionForSection('#');
                            break;
                        }

                        pos = sectionIndexer.getPositionForSection(nextLetter);
                        if (pos != -1) {
                            break;
                        }
                    }
                    if (pos != -1) {
                        listView.setSelection(pos + listView.getHeaderViewsCount());
                    } else {
                        // With neither a later letter nor '#' found, the tip is hidden and the
                        // event is not consumed.
                        tipView.setVisibility(INVISIBLE);
                        return false;
                    }
                }
            } else {
                // Actions other than down and move, such as up or cancel, hide the tip but still
                // consume the event.
                tipView.setVisibility(INVISIBLE);
            }
        } else {
            // A touch past the last child hides the tip and still consumes the event.
            tipView.setVisibility(INVISIBLE);
            return true;
        }
        return true;
    }
}
