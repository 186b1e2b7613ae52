/*
 * Binds the listen-assistant header layout, whose root is a RelativeLayout holding an arrow image
 * and a vertically scrolling title banner. inflate always inflates detached and adds the root to
 * the parent only when asked. bind resolves the two children by ID and fails with the missing ID's
 * name. The root itself is exposed twice, as the root and as contentLayout.
 */
package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.home.component.widgets.listen.HomeVerticalScrollingTextView;
import com.didi.sdk.tools.widgets.NetImageView;

public final class ListenAssistantHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetImageView headArrow;

  @NonNull
  public final HomeVerticalScrollingTextView headTitleBanner;

  @NonNull
  public final RelativeLayout contentLayout;

  private ListenAssistantHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull NetImageView headArrow, @NonNull HomeVerticalScrollingTextView headTitleBanner,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.headArrow = headArrow;
    this.headTitleBanner = headTitleBanner;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ListenAssistantHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenAssistantHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters for the
    // root without attaching it; attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.hh_home_layout_listen_assistant_head, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it. The
    // one-argument inflate passes null with false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenAssistantHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_arrow;
      NetImageView headArrow = rootView.findViewById(id);
      if (headArrow == null) {
        break missingId;
      }

      id = R.id.head_title_banner;
      HomeVerticalScrollingTextView headTitleBanner = rootView.findViewById(id);
      if (headTitleBanner == null) {
        break missingId;
      }

      // The root view also serves as the content layout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Both this cast and the contentLayout cast above assume the layout's root is a
      // RelativeLayout. Any other root type fails with ClassCastException rather than the
      // missing-ID exception.
      return new ListenAssistantHeadBinding((RelativeLayout) rootView, headArrow, headTitleBanner,
          contentLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
