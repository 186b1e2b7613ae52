/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes three text views and a
 * LinearLayout container as final fields. inflate builds the view tree from a fixed layout
 * resource and forwards it to bind. bind resolves the four children by id and constructs the
 * binding only when all are present, so every public field is non-null for the life of the object.
 */
package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.KfTextView;

public final class HomeMsgCardContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KfTextView contentMultiLineTextView;

  @NonNull
  public final LinearLayout contentMultiTextContainer;

  @NonNull
  public final KfTextView contentSubTextView;

  @NonNull
  public final KfTextView contentTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HomeMsgCardContentBinding(@NonNull FrameLayout rootView,
      @NonNull KfTextView contentMultiLineTextView,
      @NonNull LinearLayout contentMultiTextContainer, @NonNull KfTextView contentSubTextView,
      @NonNull KfTextView contentTextView) {
    this.rootView = rootView;
    this.contentMultiLineTextView = contentMultiLineTextView;
    this.contentMultiTextContainer = contentMultiTextContainer;
    this.contentSubTextView = contentSubTextView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMsgCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMsgCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching happens below, so the returned root is
    // the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.hh_home_layout_home_msg_card_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMsgCardContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      // If the multi-line text view is missing, the other three lookups are skipped and its id is
      // the one reported.
      id = R.id.content_multi_line_text_view;
      KfTextView contentMultiLineTextView = rootView.findViewById(id);
      if (contentMultiLineTextView == null) {
        break missingId;
      }

      id = R.id.content_multi_text_container;
      // A view with this id that is not a LinearLayout fails with ClassCastException on
      // assignment, not with the missing-view error.
      LinearLayout contentMultiTextContainer = rootView.findViewById(id);
      if (contentMultiTextContainer == null) {
        break missingId;
      }

      id = R.id.content_sub_text_view;
      KfTextView contentSubTextView = rootView.findViewById(id);
      if (contentSubTextView == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      KfTextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      return new HomeMsgCardContentBinding((FrameLayout) rootView, contentMultiLineTextView,
          contentMultiTextContainer, contentSubTextView, contentTextView);
    }
    // The name is resolved through the root view's Resources, so it carries the package prefix as
    // well as the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
