package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltelin.driver.R;

/**
 * Binds a strong block of the state detection: its title, its text and its setting button.
 */
public final class HhStateDetectionItemStrongButtonStateDetectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView btSetting;

  private HhStateDetectionItemStrongButtonStateDetectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txTitle, @NonNull TextView txContent, @NonNull TextView btSetting) {
    this.rootView = rootView;
    this.txTitle = txTitle;
    this.txContent = txContent;
    this.btSetting = btSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params, but the view is not attached here; when
    // attaching is asked for, it is done next.
    View root = inflater.inflate(R.layout.hh_state_detection_item_strong_button_state_detect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhStateDetectionItemStrongButtonStateDetectLayoutBinding bind(@NonNull View rootView) {
    // All three views are checked before any is used, so a layout missing one fails here and names
    // the missing resource.
    int[] ids = {R.id.tx_title, R.id.tx_content, R.id.bt_setting};
    for (int id : ids) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
    }
    // The root must be a LinearLayout, or the cast throws.
    return new HhStateDetectionItemStrongButtonStateDetectLayoutBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tx_title), rootView.findViewById(R.id.tx_content),
        rootView.findViewById(R.id.bt_setting));
  }
}
