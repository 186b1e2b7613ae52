package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.KfTextView;

/**
 * This class contains property bindings for the "hh_home_fragment_popup_h5.xml" Android XML layout file.
 * <p>It also contains two static inflation {@code inflate()} methods to inflate new view binding objects; a one-arg
 * version which inflates views using a {@link LayoutInflater} and a three-arg version which uses layout inflater and
 * also attaches the views to a {@link ViewGroup} using a boolean parameter.</p>
 * <p>It also contains one static binding {@code bind()} method to bind the property bindings to an existing view
 * hierarchy.</p>
 */
public final class PopupH5Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivClose;

  public final ImageView loadingIv;

  public final FrameLayout layoutWebView;

  public final KfTextView tvPopupSource;

  public final View viewPlaceholder;

  public final FrameLayout webContainer;

  private PopupH5Binding(LinearLayout rootView, AppCompatImageView ivClose,
      ImageView loadingIv, FrameLayout layoutWebView, KfTextView tvPopupSource,
      View viewPlaceholder, FrameLayout webContainer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loadingIv = loadingIv;
    this.layoutWebView = layoutWebView;
    this.tvPopupSource = tvPopupSource;
    this.viewPlaceholder = viewPlaceholder;
    this.webContainer = webContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupH5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupH5Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflate keeps the returned view as the layout root, which bind()
    // expects.
    View root = inflater.inflate(R.layout.hh_home_fragment_popup_h5, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupH5Binding bind(View rootView) {
    // Look up each required child; the first one not found is reported by its id.
    int id;
    // Shared exit for all lookups; "id" holds the lookup that failed when control reaches the
    // throw.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingIv = (ImageView) rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.layout_web_view;
      FrameLayout layoutWebView = (FrameLayout) rootView.findViewById(id);
      if (layoutWebView == null) {
        break missingId;
      }

      id = R.id.tv_popup_source;
      KfTextView tvPopupSource = (KfTextView) rootView.findViewById(id);
      if (tvPopupSource == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      // No cast is applied, so any view type with this id is accepted as the placeholder.
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.web_container;
      // This layout has an extra web_container next to layout_web_view, and both must be present
      // for the bind to succeed.
      FrameLayout webContainer = (FrameLayout) rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the fullscreen popup layout, which uses a
      // RelativeLayout root.
      return new PopupH5Binding((LinearLayout) rootView, ivClose, loadingIv, layoutWebView, tvPopupSource,
          viewPlaceholder, webContainer);
    }
    // Reports the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
