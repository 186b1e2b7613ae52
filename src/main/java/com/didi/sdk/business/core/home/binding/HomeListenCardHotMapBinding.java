/*
 * Wraps one inflated layout with a RelativeLayout root and keeps eight child views as final
 * fields: text views, a FlowLayout and a NetImageView. inflate loads a fixed layout resource and
 * passes the root to bind, which looks up each child by id in a set order. Only after all eight
 * are found does bind call the private constructor; otherwise it throws, naming the first absent
 * id. The fields never change after construction.
 */
package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.FlowLayout;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class HomeListenCardHotMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KfTextView btnPopup;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final KfTextView hotMapBtn;

  @NonNull
  public final KfTextView hotMapExtText;

  @NonNull
  public final NetImageView hotMapRecommendLocationIcon;

  @NonNull
  public final KfTextView hotMapRecommendLocationText;

  @NonNull
  public final KfTextView hotMapRecommendLocationTitle;

  @NonNull
  public final KfTextView hotMapTitle;

  /**
   * Takes the views in the order bind finds them; all are assumed non-null, which bind checks
   * before calling.
   */
  private HomeListenCardHotMapBinding(@NonNull RelativeLayout rootView,
      @NonNull KfTextView btnPopup, @NonNull FlowLayout flowLayout, @NonNull KfTextView hotMapBtn,
      @NonNull KfTextView hotMapExtText, @NonNull NetImageView hotMapRecommendLocationIcon,
      @NonNull KfTextView hotMapRecommendLocationText,
      @NonNull KfTextView hotMapRecommendLocationTitle, @NonNull KfTextView hotMapTitle) {
    this.rootView = rootView;
    this.btnPopup = btnPopup;
    this.flowLayout = flowLayout;
    this.hotMapBtn = hotMapBtn;
    this.hotMapExtText = hotMapExtText;
    this.hotMapRecommendLocationIcon = hotMapRecommendLocationIcon;
    this.hotMapRecommendLocationText = hotMapRecommendLocationText;
    this.hotMapRecommendLocationTitle = hotMapRecommendLocationTitle;
    this.hotMapTitle = hotMapTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListenCardHotMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListenCardHotMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and makes it return the layout root itself, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.hh_home_layout_listen_card_hot_map, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the one-argument inflate never reaches this line
      // because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListenCardHotMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.btn_popup;
      // findViewById searches the root and its descendants. If a view with this id exists but is
      // not a KfTextView, the assignment throws ClassCastException instead of reaching the null
      // check.
      KfTextView btnPopup = rootView.findViewById(id);
      if (btnPopup == null) {
        break missingId;
      }

      // The id is flowlayout, all in lower case, while the field is flowLayout.
      id = R.id.flowlayout;
      FlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.hot_map_btn;
      KfTextView hotMapBtn = rootView.findViewById(id);
      if (hotMapBtn == null) {
        break missingId;
      }

      id = R.id.hot_map_ext_text;
      KfTextView hotMapExtText = rootView.findViewById(id);
      if (hotMapExtText == null) {
        break missingId;
      }

      id = R.id.hot_map_recommend_location_icon;
      // The NetImageView is looked up the same way as the text views; a null here stops binding
      // even though the four views before it were found.
      NetImageView hotMapRecommendLocationIcon = rootView.findViewById(id);
      if (hotMapRecommendLocationIcon == null) {
        break missingId;
      }

      id = R.id.hot_map_recommend_location_text;
      KfTextView hotMapRecommendLocationText = rootView.findViewById(id);
      if (hotMapRecommendLocationText == null) {
        break missingId;
      }

      id = R.id.hot_map_recommend_location_title;
      KfTextView hotMapRecommendLocationTitle = rootView.findViewById(id);
      if (hotMapRecommendLocationTitle == null) {
        break missingId;
      }

      id = R.id.hot_map_title;
      KfTextView hotMapTitle = rootView.findViewById(id);
      if (hotMapTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point, but the root cast still fails if the view
      // passed in is not a RelativeLayout.
      return new HomeListenCardHotMapBinding((RelativeLayout) rootView, btnPopup, flowLayout,
          hotMapBtn, hotMapExtText, hotMapRecommendLocationIcon, hotMapRecommendLocationText,
          hotMapRecommendLocationTitle, hotMapTitle);
    }
    // id still holds the last id tried, so the message names exactly the missing view; if only
    // hot_map_title is absent, for example, all seven earlier lookups pass and that id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
