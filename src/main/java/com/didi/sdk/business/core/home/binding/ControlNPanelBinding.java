/*
 * Wraps one inflated layout, whose root must be a FrameLayout, with typed final references to four
 * of its child views. Callers either give inflate a LayoutInflater, which builds the view tree and
 * passes it to bind, or call bind directly on a tree they already hold. Both routes end in the
 * private constructor, so a binding exists only once every view has been found. Fields are final
 * and set only in the constructor, and no state is shared between instances.
 */
package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.home.component.widgets.bottom.HomeCyborgBtnView;
import com.didi.sdk.business.core.home.component.widgets.bottom.HomeStartOffBtn;
import com.didi.sdk.business.core.home.component.widgets.listen.HomeListenAssistantCardView;

public final class ControlNPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeCyborgBtnView cyborgBtn;

  @NonNull
  public final HomeListenAssistantCardView listenAssistantCardView;

  @NonNull
  public final RelativeLayout operationView;

  @NonNull
  public final HomeStartOffBtn startOffBtn;

  private ControlNPanelBinding(@NonNull FrameLayout rootView,
      @NonNull HomeCyborgBtnView cyborgBtn,
      @NonNull HomeListenAssistantCardView listenAssistantCardView,
      @NonNull RelativeLayout operationView, @NonNull HomeStartOffBtn startOffBtn) {
    this.rootView = rootView;
    this.cyborgBtn = cyborgBtn;
    this.listenAssistantCardView = listenAssistantCardView;
    this.operationView = operationView;
    this.startOffBtn = startOffBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlNPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlNPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent; a given
    // parent only supplies layout params. Attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hh_home_layout_control_n_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlNPanelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    // Views are checked in a fixed order, so when several are absent only the first one, starting
    // from cyborg_btn, is named in the exception.
    missingId: {
      id = R.id.cyborg_btn;
      HomeCyborgBtnView cyborgBtn = rootView.findViewById(id);
      if (cyborgBtn == null) {
        break missingId;
      }

      id = R.id.listen_assistant_card_view;
      HomeListenAssistantCardView listenAssistantCardView = rootView.findViewById(id);
      if (listenAssistantCardView == null) {
        break missingId;
      }

      id = R.id.operation_view;
      RelativeLayout operationView = rootView.findViewById(id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.start_off_btn;
      HomeStartOffBtn startOffBtn = rootView.findViewById(id);
      if (startOffBtn == null) {
        break missingId;
      }

      // The cast needs the passed view itself to be a FrameLayout; any other root type throws
      // ClassCastException here, even after all four lookups succeeded.
      return new ControlNPanelBinding((FrameLayout) rootView, cyborgBtn, listenAssistantCardView,
          operationView, startOffBtn);
    }
    // At this point id still holds the last id tried, the one whose lookup returned null, and
    // getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
