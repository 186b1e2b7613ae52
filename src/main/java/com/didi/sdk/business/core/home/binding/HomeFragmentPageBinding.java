/*
 * Wraps one inflated layout with a RelativeLayout root and exposes a RecyclerView and two custom
 * child views as final fields. inflate builds the tree from a fixed layout resource and hands it
 * to bind. bind finds each child by id and only then calls the private constructor, so a
 * half-filled binding is never returned. Fields are set once in the constructor and not changed
 * afterwards.
 */
package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.home.component.widgets.bottom.HomeControlPanelView;
import com.didi.sdk.business.core.home.component.widgets.redenvelope.HomeRedEnvelopeHideView;

public final class HomeFragmentPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeControlPanelView homeV2ControlView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HomeRedEnvelopeHideView redFloatView;

  /**
   * The parameter order differs from the order the fields are declared in; the call in bind passes
   * recyclerView second, matching this signature.
   */
  private HomeFragmentPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull HomeControlPanelView homeV2ControlView,
      @NonNull HomeRedEnvelopeHideView redFloatView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.homeV2ControlView = homeV2ControlView;
    this.redFloatView = redFloatView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, so the parent shapes its layout
    // params. addView below attaches it on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.hh_home_fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // The RecyclerView is looked up under hh_home_list_view, an id that does not match the field
      // name, so renaming the field leaves the lookup unchanged.
      id = R.id.hh_home_list_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.home_v2_control_view;
      HomeControlPanelView homeV2ControlView = rootView.findViewById(id);
      if (homeV2ControlView == null) {
        break missingId;
      }

      id = R.id.red_float_view;
      HomeRedEnvelopeHideView redFloatView = rootView.findViewById(id);
      if (redFloatView == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is handed a view of another
      // type.
      return new HomeFragmentPageBinding((RelativeLayout) rootView, recyclerView, homeV2ControlView,
          redFloatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
