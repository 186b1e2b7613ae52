/*
 * Wraps one inflated layout with a FrameLayout root that holds an ImageView and a KfTextView, both
 * exposed as final fields. inflate loads a fixed layout resource and passes its root to bind. bind
 * finds the two children by id and builds the binding only if both exist.
 */
package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class RedEnvelopeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRedImage;

  @NonNull
  public final KfTextView ktvCashBack;

  private RedEnvelopeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRedImage,
      @NonNull KfTextView ktvCashBack) {
    this.rootView = rootView;
    this.ivRedImage = ivRedImage;
    this.ktvCashBack = ktvCashBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedEnvelopeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedEnvelopeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_home_layout_view_red_envelope_item, parent, false);
    // When attachToParent is true, parent must be non-null; addView places the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedEnvelopeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.iv_red_image;
      ImageView ivRedImage = rootView.findViewById(id);
      if (ivRedImage == null) {
        break missingId;
      }

      // Reached only when iv_red_image was found, so if both views are absent, iv_red_image is the
      // id reported.
      id = R.id.ktv_cash_back;
      KfTextView ktvCashBack = rootView.findViewById(id);
      if (ktvCashBack == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // FrameLayout.
      return new RedEnvelopeItemBinding((FrameLayout) rootView, ivRedImage, ktvCashBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
