package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.KfTextView;

/**
 * Binds the views of hh_home_layout_tip_item.xml.
 */
public final class TipItemBinding implements ViewBinding {
  @NonNull
  private final KfTextView rootView;

  @NonNull
  public final KfTextView tvTip;

  private TipItemBinding(@NonNull KfTextView rootView, @NonNull KfTextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public KfTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_home_layout_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipItemBinding bind(@NonNull View rootView) {
    // The root is the tip view itself, so there is nothing to look up and no missing-view check. A
    // root that is not a KfTextView throws ClassCastException.
    KfTextView tvTip = (KfTextView) rootView;
    return new TipItemBinding(tvTip, tvTip);
  }
}
