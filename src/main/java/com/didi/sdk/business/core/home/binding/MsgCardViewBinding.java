package com.didi.sdk.business.core.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.didi.sdk.business.core.home.R;
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardContentView;
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView;
import com.didi.sdk.tools.widgets.KfTextView;

/**
 * This class contains property bindings for the "hh_home_layout_normal_msg_cardview.xml" Android XML layout file.
 * <p>It also contains two static inflation {@code inflate()} methods to inflate new view binding objects; a one-arg
 * version which inflates views using a {@link LayoutInflater} and a three-arg version which uses layout inflater and
 * also attaches the views to a {@link ViewGroup} using a boolean parameter.</p>
 * <p>It also contains one static binding {@code bind()} method to bind the property bindings to an existing view
 * hierarchy.</p>
 */
public final class MsgCardViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView msgBgImageView;

  public final RelativeLayout rootLayout;

  public final HomeMsgCardContentView msgCardContentView;

  public final KfTextView msgCardLabelView;

  public final KfTextView msgCardTipsView;

  public final HomeMsgCardTitleView msgCardTitleView;

  public final KfTextView tvBtn;

  public final KfTextView tvTime;

  private MsgCardViewBinding(RelativeLayout rootView, ImageView msgBgImageView,
      RelativeLayout rootLayout, HomeMsgCardContentView msgCardContentView,
      KfTextView msgCardLabelView, KfTextView msgCardTipsView,
      HomeMsgCardTitleView msgCardTitleView, KfTextView tvBtn, KfTextView tvTime) {
    this.rootView = rootView;
    this.msgBgImageView = msgBgImageView;
    this.rootLayout = rootLayout;
    this.msgCardContentView = msgCardContentView;
    this.msgCardLabelView = msgCardLabelView;
    this.msgCardTipsView = msgCardTipsView;
    this.msgCardTitleView = msgCardTitleView;
    this.tvBtn = tvBtn;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MsgCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MsgCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind() is always handed the layout root itself.
    View root = inflater.inflate(R.layout.hh_home_layout_normal_msg_cardview, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MsgCardViewBinding bind(View rootView) {
    // Look up each required child; the first one not found is reported by its id.
    int id;
    // Lookups run in a fixed order and the first one that is null ends the block, leaving its id
    // for the error message.
    missingId: {
      id = R.id.msg_bg_image_view;
      ImageView msgBgImageView = (ImageView) rootView.findViewById(id);
      if (msgBgImageView == null) {
        break missingId;
      }

      // rootLayout is not looked up by id; it is the root view itself, so rootLayout and getRoot()
      // return the same object.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.msg_card_content_view;
      // The cast requires the layout to declare this id as the custom content view type; a plain
      // view here throws ClassCastException.
      HomeMsgCardContentView msgCardContentView = (HomeMsgCardContentView) rootView.findViewById(id);
      if (msgCardContentView == null) {
        break missingId;
      }

      id = R.id.msg_card_label_view;
      KfTextView msgCardLabelView = (KfTextView) rootView.findViewById(id);
      if (msgCardLabelView == null) {
        break missingId;
      }

      id = R.id.msg_card_tips_view;
      KfTextView msgCardTipsView = (KfTextView) rootView.findViewById(id);
      if (msgCardTipsView == null) {
        break missingId;
      }

      id = R.id.msg_card_title_view;
      HomeMsgCardTitleView msgCardTitleView = (HomeMsgCardTitleView) rootView.findViewById(id);
      if (msgCardTitleView == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      KfTextView tvBtn = (KfTextView) rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      KfTextView tvTime = (KfTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast twice, once as rootView and once as rootLayout, so the layout root must
      // be a RelativeLayout.
      return new MsgCardViewBinding((RelativeLayout) rootView, msgBgImageView, rootLayout, msgCardContentView,
          msgCardLabelView, msgCardTipsView, msgCardTitleView, tvBtn, tvTime);
    }
    // The name of the missing id makes a layout mismatch show up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
