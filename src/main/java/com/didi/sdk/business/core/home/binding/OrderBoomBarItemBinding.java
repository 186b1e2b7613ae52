/*
 * Binds a bar-chart item consisting of a text label and a plain bar View inside a LinearLayout
 * root. inflate creates the root detached and attaches it only on request, then passes it to bind.
 * bind resolves both children by ID and throws naming the first ID it cannot find.
 */
package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

public final class OrderBoomBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final View bar;

  private OrderBoomBarItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull View bar) {
    this.rootView = rootView;
    this.label = label;
    this.bar = bar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OrderBoomBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBoomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately means the returned root is
    // always the inflated view, whether or not it was attached.
    View root = inflater.inflate(R.layout.hh_home_layout_order_boom_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBoomBarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.v_bar;
      // The bar is looked up as a plain View, so any view type carrying this ID satisfies the
      // binding.
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      // Casting the root requires the layout's root element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new OrderBoomBarItemBinding((LinearLayout) rootView, label, bar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
