package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.tools.widgets.KfTextView;
import com.didi.sdk.tools.widgets.NetImageView;

/**
 * This class contains property bindings for the "hh_home_layout_center_popup_dialog.xml" Android XML layout file.
 * <p>It also contains two static inflation {@code inflate()} methods to inflate new view binding objects; a one-arg
 * version which inflates views using a {@link LayoutInflater} and a three-arg version which uses layout inflater and
 * also attaches the views to a {@link ViewGroup} using a boolean parameter.</p>
 * <p>It also contains one static binding {@code bind()} method to bind the property bindings to an existing view
 * hierarchy.</p>
 */
public final class CenterPopupDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NetImageView centerDialogBgIcon;

  public final KfTextView centerDialogButton;

  public final NetImageView centerDialogCloseIv;

  public final KfTextView centerDialogContentTv;

  public final KfTextView centerDialogTitleTv;

  private CenterPopupDialogBinding(LinearLayout rootView, NetImageView centerDialogBgIcon,
      KfTextView centerDialogButton, NetImageView centerDialogCloseIv,
      KfTextView centerDialogContentTv, KfTextView centerDialogTitleTv) {
    this.rootView = rootView;
    this.centerDialogBgIcon = centerDialogBgIcon;
    this.centerDialogButton = centerDialogButton;
    this.centerDialogCloseIv = centerDialogCloseIv;
    this.centerDialogContentTv = centerDialogContentTv;
    this.centerDialogTitleTv = centerDialogTitleTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CenterPopupDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CenterPopupDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so bind() always gets the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.hh_home_layout_center_popup_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws only after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CenterPopupDialogBinding bind(View rootView) {
    // Look up each required child; the first one not found is reported by its id.
    int id;
    // The five lookups are checked in order; the first one not found leaves its id for the
    // exception.
    missingId: {
      id = R.id.center_dialog_bg_icon;
      // Both the background and the close icon must be NetImageView in the layout, or the cast
      // throws ClassCastException.
      NetImageView centerDialogBgIcon = (NetImageView) rootView.findViewById(id);
      if (centerDialogBgIcon == null) {
        break missingId;
      }

      id = R.id.center_dialog_button;
      KfTextView centerDialogButton = (KfTextView) rootView.findViewById(id);
      if (centerDialogButton == null) {
        break missingId;
      }

      id = R.id.center_dialog_close_iv;
      NetImageView centerDialogCloseIv = (NetImageView) rootView.findViewById(id);
      if (centerDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.center_dialog_content_tv;
      KfTextView centerDialogContentTv = (KfTextView) rootView.findViewById(id);
      if (centerDialogContentTv == null) {
        break missingId;
      }

      id = R.id.center_dialog_title_tv;
      KfTextView centerDialogTitleTv = (KfTextView) rootView.findViewById(id);
      if (centerDialogTitleTv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type fails with ClassCastException, not
      // the missing-view error.
      return new CenterPopupDialogBinding((LinearLayout) rootView, centerDialogBgIcon, centerDialogButton,
          centerDialogCloseIv, centerDialogContentTv, centerDialogTitleTv);
    }
    // Translates the stored id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
