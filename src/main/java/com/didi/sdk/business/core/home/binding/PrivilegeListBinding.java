/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookup happens and the same
 * object fills both the root and recyclerView. inflate creates it detached and adds it to the
 * parent only when asked.
 */
package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

public final class PrivilegeListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PrivilegeListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RecyclerView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PrivilegeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilegeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_home_fragment_privilege_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeListBinding bind(@NonNull View rootView) {
    // There is no child ID to report here, so a null root is reported by argument name. Without
    // this check the cast below would let null through and build a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the list.
    RecyclerView recyclerView = (RecyclerView) rootView;
    // The cast on the previous line throws ClassCastException when the layout's root is not a
    // RecyclerView.
    return new PrivilegeListBinding(recyclerView, recyclerView);
  }
}
