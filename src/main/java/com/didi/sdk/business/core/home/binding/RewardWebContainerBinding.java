package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;

/**
 * This class contains property bindings for the "hh_home_layout_reward_web_container.xml" Android XML layout file.
 * <p>It also contains two static inflation {@code inflate()} methods to inflate new view binding objects; a one-arg
 * version which inflates views using a {@link LayoutInflater} and a three-arg version which uses layout inflater and
 * also attaches the views to a {@link ViewGroup} using a boolean parameter.</p>
 * <p>It also contains one static binding {@code bind()} method to bind the property bindings to an existing view
 * hierarchy.</p>
 */
public final class RewardWebContainerBinding implements ViewBinding {
  private final CardView rootView;

  private RewardWebContainerBinding(CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static RewardWebContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RewardWebContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the CardView root itself is what bind() gets.
    View root = inflater.inflate(R.layout.hh_home_layout_reward_web_container, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RewardWebContainerBinding bind(View rootView) {
    // No child views are bound, so the only check is that the root is not null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a CardView; any other view type throws ClassCastException.
    return new RewardWebContainerBinding((CardView) rootView);
  }
}
