/*
 * Holds the string constants for analytics. EventIds names the tracked events, and ParamKeys names
 * the keys of the parameter maps that Tracker sends with them. Most event ids end in "_sw" for a
 * display or "_ck" for a click. Most begin with "kf_", while the contract group begins with
 * "fin_pay_". Changing any value changes what the tracking backend receives, so these strings must
 * match whatever reads them there.
 */
package com.kf.universal.base.track;

public class TrackKeys {
    /**
     * Event names passed as the first argument to Tracker.trackEvent.
     */
    public static class EventIds {
        public static final String PAY_PAGE_BILL_CLICK = "kf_pay_page_bill_ck";//去账单
        /**
         * 查看其他支付方式样式、点击items
         */
        public static final String PAY_PAGE_BILL_REFUND_CLICK = "kf_pay_page_bill_refund_ck";
        /**
         * Display and click events for the pay-way bubble; item and OK clicks are tracked
         * separately.
         */
        public static final String BUBBLE_PAY_WAY_SWITCH = "kf_bubble_payWay_sw";
        public static final String BUBBLE_PAY_WAY_ITEM_CLICK = "kf_bubble_payWay_item_ck";

        /**
         * 一键支付
         */
        public static final String PAY_IT_SUCCESS_SWITCH = "kf_pay_payIt_success_sw";//支付成功

        //更多支付方式
        public static final String PAY_WAY_CLICK = "kf_pay_payWay_ck";
        public static final String BUBBLE_PAY_WAY_OK_CLICK = "kf_bubble_payWay_ok_ck";

        /**
         * 先享后付
         */
        public static final String BUBBLE_PRE_PAY_SWITCH = "kf_bubble_prePay_sw";//先享后付
        public static final String BUBBLE_PRE_PAY_OK_CLICK = "kf_bubble_prePay_ok_ck";
        public static final String BUBBLE_PRE_PAY_ITEM_CLICK = "kf_bubble_prePay_item_ck";
        public static final String BUBBLE_PRE_PAY_AGREE_CLICK = "kf_bubble_prePay_agree_ck";
        public static final String BUBBLE_PRE_PAY_MONTH_PAY_SWITCH = "kf_bubble_prePay_monthPay_sw";

        /**
         * 账单
         */
        public static final String BILL_SWITCH = "kf_pay_bill_sw";//账单列表展示
        /**
         * Unlike the ids around it, this one has neither a "_sw" nor a "_ck" suffix.
         */
        public static final String PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";

        public static final String GOODS_ICON_CLICK = "kf_pay_goods_icon_ck";//金刚位icon
        public static final String GOODS_TAG_SWITCH = "kf_pay_goods_tag_sw";//预估费用
        public static final String PAY_IT_CLICK = "kf_pay_payIt_ck";//一键支付
        public static final String FEE_WARNING_SWITCH = "kf_pay_feewarning_sw";// 费用预警展示
        public static final String FEE_WARNING_CLICK = "kf_pay_feewarning_ck";// 费用预警点击

        /**
         * 经济卡
         */
        public static final String ECONOMIC_CARD_SWITCH = "kf_pay_economic_card_sw";//经济卡支付方式选中态展示
        public static final String ECONOMIC_CARD_BUTTON_CLICK = "kf_pay_economic_card_button_ck";

        /**
         * 末笔费用不明确
         */
        public static final String END_PRICE_EXPLAIN_SWITCH = "kf_end_price_explain_sw";
        public static final String END_PRICE_QUESTIONS_SWITCH = "kf_end_price_questions_sw";
        public static final String END_PRICE_QUESTIONS_CLICK = "kf_end_price_questions_ck";
        public static final String END_PRICE_EXPLAIN_CLICK = "kf_end_price_explain_ck";
        //合同协议相关
        public static final String CASHIER_SWITCH = "fin_pay_xzyf_cashier_sw";//合同协议相关
        public static final String CASHIER_POLICY_SELECTBOX_CLICK = "fin_pay_xzyf_cashier_policy_selectbox_ck";//合同协议相关-勾选协议
        public static final String CASHIER_CONTRACT_SWITCH = "fin_pay_xzyf_cashier_contract_sw";//合同协议相关-底部合同展示
        public static final String CASHIER_CONTRACT_CLICK = "fin_pay_xzyf_cashier_contract_ck";
    }

    /**
     * Keys for the params map. Values are typed as Object, so one map can mix strings and numbers.
     */
    public static class ParamKeys {
        public static final String TITLE = "title";
        public static final String STATUS = "status";
        public static final String TYPE = "type";
        public static final String PAY_TYPE = "pay_type";
        public static final String SOURCE = "source";
        /**
         * The string is "carlevel" with no underscore, although the constant name has one.
         */
        public static final String CAR_LEVEL = "carlevel";
        public static final String DETAIL_ID = "detail_id";
        public static final String FEE_TIP_TYPE = "fee_tip_type";
        public static final String BILL_STATUS = "bill_status";
        public static final String SCENE = "scene";
        public static final String CASH_SHOW_STATUS = "cash_show_status";//是否展示现金支付方式
        public static final String PAY_MODEL = "pay_model";
        public static final String DEFAULT_CHECKBOX = "default_checkbox";
        public static final String AUTHORIZATION_STATUS = "authorization_status";
        public static final String REALNAME_NAME = "realname_name";
        public static final String REALNAME_STATUS = "realname_status";
        public static final String CONTRACT_NAME = "contract_name"; //合同名称
        /**
         * Tracker fills this key, ORDER_ID, ORDER_STATUS, CAR_LEVEL and SOURCE on every event
         * whenever pay params are held.
         */
        public static final String BUSINESS_ID = "business_id";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_STATUS = "order_status";
        public static final String IS_FULL_SCREEN = "is_full_screen";//是否为全屏样式
        public static final String SKU_ID = "sku_id";
        public static final String SKU_TYPE = "sku_type";
        public static final String PAY_CHANNEL = "pay_channel";
    }
}
