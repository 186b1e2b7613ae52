/*
 * Wraps a launcher-style item layout that holds two icon-and-title pairs, one of them inside a
 * horizontal ConstraintLayout, and exposes each child as a typed field. Unlike the other bindings,
 * inflate adds the layout's children straight into the caller's parent and then binds against that
 * parent, so the parent becomes the root. bind looks up each required child by ID and either
 * builds the binding or throws naming the first missing ID.
 */
package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.AutoFitNetImageView;
import com.didi.sdk.tools.widgets.KfTextView;

public final class JingangItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoFitNetImageView horizontalIcon;

  @NonNull
  public final ConstraintLayout horizontalLayout;

  @NonNull
  public final KfTextView horizontalTitle;

  @NonNull
  public final AutoFitNetImageView icon;

  @NonNull
  public final KfTextView title;

  private JingangItemBinding(@NonNull View rootView,
      @NonNull AutoFitNetImageView horizontalIcon,
      @NonNull ConstraintLayout horizontalLayout,
      @NonNull KfTextView horizontalTitle,
      @NonNull AutoFitNetImageView icon,
      @NonNull KfTextView title) {
    this.rootView = rootView;
    this.horizontalIcon = horizontalIcon;
    this.horizontalLayout = horizontalLayout;
    this.horizontalTitle = horizontalTitle;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JingangItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated children are attached to it and then searched from
    // it. A null parent fails here with the argument name, before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the inflated views to parent, which is
    // why bind(parent) below can find them there. Calling inflate twice on the same parent adds a
    // second copy of the children.
    inflater.inflate(R.layout.hh_home_layout_jingang_item, parent);
    return bind(parent);
  }

  @NonNull
  public static JingangItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a failed lookup's break carries that ID
    // to the exception below. Lookups run in a fixed order, and the first missing view is the one
    // reported.
    missingId: {
      id = R.id.horizontal_iv_icon;
      AutoFitNetImageView horizontalIcon = rootView.findViewById(id);
      if (horizontalIcon == null) {
        break missingId;
      }

      id = R.id.horizontal_layout;
      ConstraintLayout horizontalLayout = rootView.findViewById(id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_tv_title;
      KfTextView horizontalTitle = rootView.findViewById(id);
      if (horizontalTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AutoFitNetImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      KfTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new JingangItemBinding(rootView, horizontalIcon, horizontalLayout, horizontalTitle,
          icon, title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
