/*
 * Holds the string ids of analytics events and the keys of their parameters, which are passed to
 * SignTracker and OmegaSDK. EventIds groups bind-error, wallet payment page, sign-channel settings
 * and auto-pay popup events, and ParamKeys holds the keys attached to them.
 */
package com.didi.payment.sign.tracking;

public class TrackConstants {
    public static class EventIds {

        /**
         * SignTracker.trackBindError chooses alipayBindError for channel 134 and wechatBindError
         * for both channel 133 and channel 194.
         */
        public static final String alipayBindError = "tong_p_x_password_free_alipay_bind_error";
        public static final String wechatBindError = "tong_p_x_password_free_wechat_bind_error";
        public static final String netbankBindError = "tong_p_x_password_free_netbank_bind_error";
        public static final String qqBindError = "tong_p_x_password_free_qq_bind_error";

        /**
         * Most wallet payment ids end in _sw or _ck, matching the Switch or Click in the constant
         * name.
         */
        public static final String preferentialSwitch = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String preferentialClick = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String paymentGuideClick = "tone_p_x_wallet_payment_payment_guide_ck";
        public static final String payBindError19 = "tong_p_x_19pay__bind_error";
        public static final String travelCardSwitch = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String travelCardClick = "tone_p_x_wallet_payment_travelcard_ck";
        public static final String insuredClick = "tone_p_x_wallet_payment_payment_insured_ck";

        /**
         * Every id in this group starts with kf_payset_sign_channel and ends in _sw or _ck.
         */
        public static final String signChannelSwitch = "kf_payset_sign_channel_sw";
        public static final String signChannelClick = "kf_payset_sign_channel_ck";
        public static final String signChannelCloseClick = "kf_payset_sign_channel_close_ck";
        public static final String closePopupConfirmClick = "kf_payset_sign_channel_close_popup_confirm_ck";
        public static final String closePopupCancelClick = "kf_payset_sign_channel_close_popup_cancel_ck";

        /**
         * The auto-pay popup ids share the kf_autopay prefix.
         */
        public static final String autoPayPopupSwitch = "kf_autopay_popup_sw";
        public static final String autoPayReturnClick = "kf_autopay_return_bt_ck";
        public static final String autoPayPaywayItemClick = "kf_autopay_payway_item_ck";
        public static final String autoPayPopupCloseClick = "kf_autopay_popup_close_ck";
    }

    public static class ParamKeys {
        /**
         * SignTracker.trackEvent fills passengerId and cityId from the user params uid and
         * city_id.
         */
        public static final String passengerId = "passenger_id";
        public static final String cityId = "city_id";
        /**
         * The channel_id string is the same as the request key in SignServerApi.channelId.
         */
        public static final String channelId = "channel_id";
        public static final String payChannel = "pay_channel";
        public static final String btText = "bt_txt";
        public static final String autoPayStatus = "auto_pay_status";
    }

}
