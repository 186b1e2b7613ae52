/*
 * Binds a small tag layout made of a highlighted text and a plain text inside a LinearLayout root.
 * inflate produces the root detached and adds it to the parent only on request. bind then finds
 * both texts by ID and packages them with the root, which also serves as contentLayout. A missing
 * text view ends in an exception naming its ID.
 */
package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class ListenCommonTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KfTextView highlightText;

  @NonNull
  public final KfTextView text;

  @NonNull
  public final LinearLayout contentLayout;

  private ListenCommonTagBinding(@NonNull LinearLayout rootView,
      @NonNull KfTextView highlightText, @NonNull KfTextView text,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.highlightText = highlightText;
    this.text = text;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ListenCommonTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenCommonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attachment happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hh_home_layout_listen_common_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenCommonTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The texts are looked up highlight first, so when both are missing the message names the
      // highlight ID.
      id = R.id.hot_map_recommend_highlight_text;
      KfTextView highlightText = rootView.findViewById(id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.hot_map_recommend_text;
      KfTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root view also serves as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The casts to LinearLayout require the layout's root to be a LinearLayout, otherwise a
      // ClassCastException is thrown instead of the missing-ID exception.
      return new ListenCommonTagBinding((LinearLayout) rootView, highlightText, text,
          contentLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
