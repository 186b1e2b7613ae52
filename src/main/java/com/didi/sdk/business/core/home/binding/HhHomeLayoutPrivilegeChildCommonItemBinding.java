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

/**
 * Binds the views of hh_home_layout_privilege_child_common_item.xml.
 */
public final class HhHomeLayoutPrivilegeChildCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KfTextView tvDescLeft;

  @NonNull
  public final KfTextView tvDescRight;

  @NonNull
  public final KfTextView tvTitle;

  private HhHomeLayoutPrivilegeChildCommonItemBinding(@NonNull LinearLayout rootView, @NonNull KfTextView tvDescLeft, @NonNull KfTextView tvDescRight, @NonNull KfTextView tvTitle) {
    this.rootView = rootView;
    this.tvDescLeft = tvDescLeft;
    this.tvDescRight = tvDescRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildCommonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and then calling addView adds the root exactly once.
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_child_common_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhHomeLayoutPrivilegeChildCommonItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the throw can name whichever view was absent.
    int id;
    // Any absent view jumps past the constructor to the throw. The binding is built only when all
    // three exist.
    missingId: {
      id = R.id.tv_desc_left;
      KfTextView tvDescLeft = rootView.findViewById(id);
      if (tvDescLeft == null) {
        break missingId;
      }
      id = R.id.tv_desc_right;
      KfTextView tvDescRight = rootView.findViewById(id);
      if (tvDescRight == null) {
        break missingId;
      }
      id = R.id.tv_title;
      KfTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HhHomeLayoutPrivilegeChildCommonItemBinding((LinearLayout) rootView, tvDescLeft, tvDescRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
