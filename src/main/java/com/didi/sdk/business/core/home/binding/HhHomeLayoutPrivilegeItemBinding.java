package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * Binds the views of hh_home_layout_privilege_item.xml.
 */
public final class HhHomeLayoutPrivilegeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final NetImageView ivIcon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvPrivilegeList;

  @NonNull
  public final KfTextView tvTitleLeftTag;

  @NonNull
  public final KfTextView tvTitleRightTag;

  private HhHomeLayoutPrivilegeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull NetImageView ivIcon, @NonNull LinearLayout llTitle, @NonNull RecyclerView rvPrivilegeList, @NonNull KfTextView tvTitleLeftTag, @NonNull KfTextView tvTitleRightTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.llTitle = llTitle;
    this.rvPrivilegeList = rvPrivilegeList;
    this.tvTitleLeftTag = tvTitleLeftTag;
    this.tvTitleRightTag = tvTitleRightTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeLayoutPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root view itself. The cast runs before any lookup, so a root of another type
      // fails with ClassCastException rather than a missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      // id tracks the current lookup so the throw can name the view that was not found.
      id = R.id.iv_icon;
      NetImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      id = R.id.rv_privilege_list;
      RecyclerView rvPrivilegeList = rootView.findViewById(id);
      if (rvPrivilegeList == null) {
        break missingId;
      }
      id = R.id.tv_title_left_tag;
      KfTextView tvTitleLeftTag = rootView.findViewById(id);
      if (tvTitleLeftTag == null) {
        break missingId;
      }
      id = R.id.tv_title_right_tag;
      KfTextView tvTitleRightTag = rootView.findViewById(id);
      if (tvTitleRightTag == null) {
        break missingId;
      }
      // Both rootView and clRoot hold the same object.
      return new HhHomeLayoutPrivilegeItemBinding((ConstraintLayout) rootView, clRoot, ivIcon, llTitle, rvPrivilegeList, tvTitleLeftTag, tvTitleRightTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
