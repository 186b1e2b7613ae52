package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.tools.widgets.tag.TagFlowLayout;

/**
 * Binds one privilege of the order-boom intercept dialog: title, text and tags.
 */
public final class HhCarstatusOrderBoomPrivilegeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  private HhCarstatusOrderBoomPrivilegeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvContent, @NonNull TagFlowLayout tagFlowLayout) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCarstatusOrderBoomPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so it takes layout params from the parent
    // and is added to it only once.
    View root = inflater.inflate(R.layout.hh_carstatus_order_boom_privilege_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCarstatusOrderBoomPrivilegeItemBinding bind(@NonNull View rootView) {
    // Every id is checked before the binding is built, so a missing view fails here with its
    // resource name rather than later as a null field.
    int[] ids = {R.id.tv_title, R.id.tv_content, R.id.tag_flow_layout};
    for (int id : ids) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new HhCarstatusOrderBoomPrivilegeItemBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_content), rootView.findViewById(R.id.tag_flow_layout));
  }
}
