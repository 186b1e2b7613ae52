package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.KfTextView;

/**
 * This class contains property bindings for the "hh_home_fragment_popup_h5_fullscreen.xml" Android XML layout file.
 * <p>It also contains two static inflation {@code inflate()} methods to inflate new view binding objects; a one-arg
 * version which inflates views using a {@link LayoutInflater} and a three-arg version which uses layout inflater and
 * also attaches the views to a {@link ViewGroup} using a boolean parameter.</p>
 * <p>It also contains one static binding {@code bind()} method to bind the property bindings to an existing view
 * hierarchy.</p>
 */
public final class PopupH5FullscreenBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView ivClose;

  public final ImageView loadingIv;

  public final FrameLayout layoutWebView;

  public final KfTextView tvPopupSource;

  public final View viewPlaceholder;

  private PopupH5FullscreenBinding(RelativeLayout rootView, AppCompatImageView ivClose,
      ImageView loadingIv, FrameLayout layoutWebView, KfTextView tvPopupSource,
      View viewPlaceholder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loadingIv = loadingIv;
    this.layoutWebView = layoutWebView;
    this.tvPopupSource = tvPopupSource;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PopupH5FullscreenBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static PopupH5FullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated root as the returned view, so bind()
    // receives the layout root rather than the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.hh_home_fragment_popup_h5_fullscreen, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation; a null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupH5FullscreenBinding bind(View rootView) {
    // Look up each required child; the first one not found is reported by its id.
    int id;
    // Every lookup breaks to the shared throw below, and "id" always holds the id that failed, so
    // the message names the first missing view in this order.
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
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root throws
      // ClassCastException instead of the missing-view error.
      return new PopupH5FullscreenBinding((RelativeLayout) rootView, ivClose, loadingIv, layoutWebView, tvPopupSource,
          viewPlaceholder);
    }
    // Turns the numeric id into its resource name for the message; this needs the root's resources
    // to contain that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
