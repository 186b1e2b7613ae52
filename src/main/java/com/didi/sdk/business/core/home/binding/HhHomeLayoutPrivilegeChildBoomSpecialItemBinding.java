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
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.tools.widgets.tag.TagFlowLayout;

/**
 * Binds the views of hh_home_layout_privilege_child_boom_special_item.xml.
 */
public final class HhHomeLayoutPrivilegeChildBoomSpecialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView ivIcon;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final KfTextView tvPriceTypeText;

  @NonNull
  public final KfTextView tvTitle;

  private HhHomeLayoutPrivilegeChildBoomSpecialItemBinding(@NonNull LinearLayout rootView, @NonNull NetImageView ivIcon, @NonNull LinearLayout llTipContainer, @NonNull TagFlowLayout tagFlowLayout, @NonNull KfTextView tvPriceTypeText, @NonNull KfTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llTipContainer = llTipContainer;
    this.tagFlowLayout = tagFlowLayout;
    this.tvPriceTypeText = tvPriceTypeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand so it joins the parent only once, with the
    // parent's layout params.
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_boom_special_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildBoomSpecialItemBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the view that was missing.
    int id;
    // A missing view breaks out of this block to the throw. The constructor is reached only when
    // all five views were found.
    missingId: {
      id = R.id.iv_icon;
      NetImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.ll_tip_container;
      LinearLayout llTipContainer = rootView.findViewById(id);
      if (llTipContainer == null) {
        break missingId;
      }
      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }
      id = R.id.tv_price_type_text;
      KfTextView tvPriceTypeText = rootView.findViewById(id);
      if (tvPriceTypeText == null) {
        break missingId;
      }
      id = R.id.tv_title;
      KfTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HhHomeLayoutPrivilegeChildBoomSpecialItemBinding((LinearLayout) rootView, ivIcon, llTipContainer, tagFlowLayout, tvPriceTypeText, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
