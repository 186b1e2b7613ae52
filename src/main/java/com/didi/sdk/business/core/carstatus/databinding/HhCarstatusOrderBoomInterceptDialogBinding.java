package com.didi.sdk.business.core.carstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.carstatus.R;
import com.didi.sdk.business.core.carstatus.intercept.widget.MaxHeightRecyclerView;
import com.didi.sdk.tools.widgets.KfTextView;

/**
 * Binds the order-boom intercept dialog: close, countdown title, privilege list and the two buttons.
 */
public final class HhCarstatusOrderBoomInterceptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final KfTextView ktvTitle;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView hhLeftButton;

  @NonNull
  public final TextView hhRightButton;

  private HhCarstatusOrderBoomInterceptDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull KfTextView ktvTitle, @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView hhLeftButton,
      @NonNull TextView hhRightButton) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ktvTitle = ktvTitle;
    this.recyclerView = recyclerView;
    this.hhLeftButton = hhLeftButton;
    this.hhRightButton = hhRightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhCarstatusOrderBoomInterceptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ params are not applied, as with any inflate that has no
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhCarstatusOrderBoomInterceptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.hh_carstatus_order_boom_intercept_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhCarstatusOrderBoomInterceptDialogBinding bind(@NonNull View rootView) {
    // Every view is checked first, so a missing one fails with its resource name instead of
    // leaving a null field.
    int[] ids = {R.id.iv_close, R.id.ktv_title, R.id.recycler_view, R.id.hh_left_button, R.id.hh_right_button};
    for (int id : ids) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
    }
    // The layout's root must be a LinearLayout; any other root fails this cast.
    return new HhCarstatusOrderBoomInterceptDialogBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_close),
        rootView.findViewById(R.id.ktv_title), rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.hh_left_button), rootView.findViewById(R.id.hh_right_button));
  }
}
