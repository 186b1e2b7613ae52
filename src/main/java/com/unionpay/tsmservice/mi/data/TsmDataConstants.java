/*
 * Defines only constants, shared within this package. Most are string keys that name fields in
 * key-value payloads: password-keyboard layout and styling, card and account data, transactions,
 * callbacks, and caller or device details. The rest are the fixed values some of those fields
 * carry, plus integer codes for keyboard kinds, key types, states, interface IDs, results, request
 * codes and card types. There is no behaviour or mutable state. The private constructor blocks
 * instantiation, and every field except the UTF-8 Charset is a literal that Java inlines into
 * callers, so changed values reach other classes only when they are recompiled.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * Each key's string value is what goes on the wire, not the field name, so renaming a field is
 * harmless but editing a value breaks any peer that reads the old key.
 */
public class TsmDataConstants {
    /**
     * Keys for laying out the password keyboard on screen: position, sizes, sound and vibration
     * toggles, and the confirm and done buttons.
     */
    public static final String confirmBtnHeight = "confirmBtnHeight";
    public static final String startX = "startX";
    public static final String startY = "startY";
    public static final String isDefaultPosition = "isDefaultPosition";
    public static final String numSize = "numSize";
    public static final String isAudio = "isAudio";
    public static final String isVibrate = "isVibrate";
    public static final String enableOKBtn = "enableOKBtn";
    public static final String doneRight = "doneRight";
    public static final String secureWidth = "secureWidth";
    public static final String secureHeight = "secureHeight";

    public static final String titleDrawablePadding = "titleDrawablePadding";
    // 密码键盘Title 字体颜色
    public static final String titleColor = "titleColor";
    // 密码键盘Title 字体大小
    public static final String titleSize = "titleSize";
    // 密码键盘数字颜色
    public static final String numberKeyColor = "numberKeyColor";
    // 密码键盘Title 字体
    public static final String titleFont = "titleFont";
    public static final String enableLightStatusBar = "enableLightStatusBar";
    // 点击键盘外，关闭键盘
    public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";
    // 点击确认，关闭键盘
    public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";
    // 密码键盘背景位图
    public static final String keyboardBgBitmap = "keyboardBgBitmap";
    // Title 背景位图
    public static final String titleBgBitmap = "titleBgBitmap";
    // Title 图标位图
    public static final String titleIconBitmap = "titleIconBitmap";
    // Drop 图标位图
    public static final String titleDropBitmap = "titleDropBitmap";
    // 完成按钮前景位图
    public static final String doneForeBitmap = "doneForeBitmap";
    // 完成按钮背景位图
    public static final String doneBgBitmap = "doneBgBitmap";
    // 删除按钮前景位图
    public static final String delForeBitmap = "delForeBitmap";

    /**
     * Keys for card, session and issuer-app data, from masked card numbers and tokens through
     * vendor-pay and NFC status.
     */
    public static final String sessionKey = "sessionKey";
    public static final String mpan = "mpan";
    public static final String cardType = "cardType";
    public static final String opStatus = "opStatus";
    public static final String quota = "quota";
    public static final String callCenterNumber = "callCenterNumber";
    public static final String email = "email";
    public static final String website = "website";
    public static final String apkIcon = "apkIcon";
    public static final String apkName = "apkName";
    public static final String apkPackageName = "apkPackageName";
    public static final String apkDownloadUrl = "apkDownloadUrl";
    public static final String apkSign = "apkSign";
    public static final String cardCapability = "cardCapability";
    public static final String tokenId = "tokenId";
    public static final String tag = "tag";
    public static final String vendorPayName = "vendorPayName";
    public static final String vendorPayAliasType = "vendorPayAliasType";
    public static final String vendorPayStatus = "vendorPayStatus";
    public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";
    public static final String cardNumber = "cardNumber";
    public static final String cardNumberFromVendor = "cardNumberFromVendor";
    public static final String accountStatus = "accountStatus";
    public static final String unsupportedDesc = "unsupportedDesc";
    public static final String guideType = "guideType";
    public static final String nfcStatus = "nfcStatus";
    public static final String getCardInfoChannels = "getCardInfoChannels";
    /**
     * Keyboard background and foreground assets keyed by part (delete, number, whole keyboard,
     * title), each given as a bitmap, colour or nine-patch.
     */
    public static final String delBgBitmap = "delBgBitmap";
    public static final String numBgBitmap = "numBgBitmap";
    public static final String numForeBitmaps = "numForeBitmaps";
    public static final String keyboardBgColor = "keyboardBgColor";
    public static final String titleBgColor = "titleBgColor";
    // 完成按钮背景颜色
    public static final String doneBgColor = "doneBgColor";
    // 删除按钮背景颜色
    public static final String delBgColor = "delBgColor";
    public static final String numBgColor = "numBgColor";
    public static final String keyboardBgNinePatch = "keyboardBgNinePatch";
    public static final String delBgNinePatch = "delBgNinePatch";
    public static final String doneBgNinePatch = "doneBgNinePatch";
    public static final String numBgNinePatch = "numBgNinePatch";
    public static final String titleBgNinePatch = "titleBgNinePatch";

    public static final String seId = "seId";
    /**
     * These two values, and the keyboard key below, start with an underscore, so they stay
     * distinct from the plain camel-case keys around them.
     */
    public static final String cardListStatus = "_cardListStatus";
    public static final String cardListStatusNew = "_cardListStatusNew";
    public static final String encryptData = "encryptData";
    public static final String appAid = "appAid";
    public static final String isQRCard = "isQRCard";
    public static final String appVersion = "appVersion";
    public static final String appName = "appName";
    public static final String appIcon = "appIcon";
    public static final String lastDigits = "lastDigits";
    public static final String mpanStatus = "mpanStatus";
    public static final String mpanId = "mpanId";
    public static final String issuerName = "issuerName";
    public static final String keyboardKey = "_keyboard";
    /**
     * flagOn and flagOff are two-character strings, not booleans; DEFAULT_KEYBOARD_FLAG further
     * down has the same value as flagOn.
     */
    public static final String flagOn = "01";
    public static final String flagOff = "00";
    public static final String interfaceId = "interfaceId";
    public static final String transId = "transId";
    public static final String transType = "transType";
    public static final String transDate = "transDate";
    public static final String amount = "amount";
    public static final String orderNo = "orderNo";
    public static final String messageId = "messageId";
    public static final String messageDate = "messageDate";
    public static final String expirationDate = "expirationDate";
    public static final String messagePriority = "messagePriority";
    public static final String windowSize = "windowSize";
    public static final String content = "content";
    public static final String token = "token";
    public static final String queryId = "queryId";
    public static final String label = "label";
    public static final String value = "value";
    public static final String available = "available";
    /**
     * These two values use snake_case, unlike the camel-case keys elsewhere, so they must be
     * copied exactly as written.
     */
    public static final String relValue = "rel_value";
    public static final String discountValue = "discount_value";
    public static final String promotionId = "promotionId";
    public static final String params = "params";
    public static final String otpExpirationDate = "otpExpirationDate";
    public static final String userName = "userName";
    /**
     * merchantIdKey and merchantIdAlt hold the same string "merchantId". They address one payload
     * field under two names, so editing only one of them would split the field into two keys.
     */
    public static final String merchantIdKey = "merchantId";
    public static final String loginStatus = "loginStatus";
    public static final String passwordForPayStatus = "passwordForPayStatus";
    public static final String payWithNFCStatus = "payWithNFCStatus";
    public static final String orderNumber = "orderNumber";
    public static final String merchantName = "merchantName";
    public static final String merchantIdAlt = "merchantId";
    // 订单金额
    public static final String orderAmount = "orderAmount";
    public static final String discountAmount = "discountAmount";
    public static final String payAmount = "payAmount";
    public static final String signedData = "signedData";
    public static final String signKeyIndex = "signKeyIndex";
    public static final String currencyCode = "currencyCode";
    public static final String mac = "mac";
    public static final String macKeyIndex = "macKeyIndex";
    public static final String iccData = "iccData";
    public static final String verifyMethod = "verifyMethod";
    public static final String secretKey = "secretKey";
    public static final String extraInfo = "extraInfo";
    public static final String supportCardAttr = "supportCardAttr";
    public static final String issuerId = "issuerId";
    public static final String cardStatus = "cardStatus";
    public static final String dpan = "dpan";
    public static final String fpan = "fpan";
    public static final String deviceType = "deviceType";
    public static final String cardInfo = "cardInfo";
    public static final String isStartInForeground = "isStartInForeground";

    /**
     * Keys for callback wiring and caller identity, followed by the keyboard's size, grid and
     * padding measurements.
     */
    public static final String callback = "callback";
    public static final String callbackFlag = "callbackFlag";
    public static final String progressCallbackFlag = "progressCallbackFlag";
    public static final String innerInterfaceFlag = "innerInterfaceFlag";
    public static final String info = "info";
    public static final String signature = "signature";
    public static final String packageName = "packageName";
    public static final String jarVersionCode = "jarVersionCode";
    public static final String title = "title";
    public static final String width = "width";
    public static final String height = "height";
    public static final String titleHeight = "titleHeight";
    public static final String row = "row";
    public static final String col = "col";
    public static final String outPaddingLeft = "outPaddingLeft";
    public static final String outPaddingTop = "outPaddingTop";
    public static final String outPaddingRight = "outPaddingRight";
    public static final String outPaddingBottom = "outPaddingBottom";
    public static final String innerPaddingLeft = "innerPaddingLeft";
    // The key value is spelled this way on purpose; it must match the receiving side
    public static final String innerPaddingTop = "innerPaadingTop";
    public static final String innerPaddingRight = "innerPaddingRight";
    public static final String innerPaddingBottom = "innerPaddingBottom";
    public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";
    public static final String confirmBtnWidth = "confirmBtnWidth";

    /**
     * Keys for the wallet phone, SIM slots, root flag and user identity in a session.
     */
    public static final String walletPhoneNo = "walletPhoneNo";
    public static final String simNum = "simNum";
    public static final String simNo = "simNo";
    public static final String simNo2 = "simNo2";
    public static final String rootFlag = "rootFlag";
    public static final String sessionId = "sessionId";
    public static final String scene = "scene";
    public static final String userRealName = "userRealName";
    public static final String userIDCard = "userIDCard";
    public static final String actionType = "actionType";

    /**
     * Integer selectors for which keyboard implementation to use, numbered 0 to 2 with 0 as the
     * default.
     */
    public static final int KEY_BOARD_DEFAULT = 0;
    public static final int KEY_BOARD_BY_MI = 1;
    public static final int KEY_BOARD_BY_YQ = 2;

    /**
     * SWITCH_ON equals OPEN_SWITCH and SWITCH_OFF equals CLOSE_SWITCH, so any of them matches a
     * switch string set with either pair.
     */
    public static final String SWITCH_OFF = "0";
    public static final String SWITCH_ON = "1";
    public static final String OPEN_SWITCH = "1";
    public static final String CLOSE_SWITCH = "0";

    public static final String PASSWORD_KEYBOARD_PREFIX = "passwordKeyBoard_";
    /**
     * Both values also appear as REQUEST_CODE_1000 and REQUEST_CODE_1001, and 1000 also as
     * RESPONSE_CODE_1000, so a code alone cannot tell these constants apart.
     */
    public static final int KEYBOARD_REQUEST_CODE_1000 = 1000;
    public static final int KEYBOARD_REQUEST_CODE_1001 = 1001;

    /**
     * The keyboard defaults agree with one another. Twelve keys in three columns gives 12 / 3 = 4
     * rows, and 10 digit keys plus the Del and OK keys named below makes the 12.
     */
    public static final int DEFAULT_KEYBOARD_HEIGHT = 245;
    public static final int DEFAULT_COLUMN_COUNT = 3;
    public static final int DEFAULT_KEY_COUNT = 12;
    public static final int DEFAULT_PASSWORD_LENGTH = 6;
    public static final int DEFAULT_PADDING = 3;
    public static final int DEFAULT_DIGIT_COUNT = 10;
    public static final int DEFAULT_TITLE_SIZE = 20;

    public static final String KEY_OK = "OK";
    public static final String KEY_DEL = "Del";

    /**
     * Key kinds in a keyboard grid. KEY_TYPE_EMPTY allows for a grid cell with no key.
     */
    public static final int KEY_TYPE_NUMBER = 0;
    public static final int KEY_TYPE_DELETE = 1;
    public static final int KEY_TYPE_DONE = 2;
    public static final int KEY_TYPE_EMPTY = 3;

    public static final String DEFAULT_KEYBOARD_FLAG = "01";

    /**
     * Where a password is checked: locally, by the server, or not at all.
     */
    public static final int VERIFY_PASSWORD_BY_LOCAL = 0;
    public static final int VERIFY_PASSWORD_BY_SERVER = 1;
    public static final int NO_VERIFY = 2;

    public static final String JAR_SUFFIX = ".jar";
    public static final String MANUFACTURER_XIAOMI = "Xiaomi";
    /**
     * Callback codes from 2000 upward do not overlap the 1000-range request codes.
     */
    public static final int CALLBACK_CODE_2000 = 2000;
    public static final int CALLBACK_CODE_2001 = 2001;
    public static final int CALLBACK_CODE_2002 = 2002;
    /**
     * INVALID_CODE, RESULT_FAIL and ERROR_UNKNOWN all equal -1, so a -1 result cannot tell these
     * three cases apart.
     */
    public static final int INVALID_CODE = -1;

    public static final String startActivity = "startActivity";
    /**
     * START_ACTIVITY_FLAG_ON is an int, while startActivityFlag is the string key it is stored
     * under.
     */
    public static final int START_ACTIVITY_FLAG_ON = 1;
    public static final String activityPath = "activityPath";
    public static final String activityPackageName = "activityPackageName";
    public static final String startActivityFlag = "startActivityFlag";

    /**
     * Each version string has three zero-padded two-digit fields. Because of this,
     * String.compareTo orders them the same way as their numbers, for example "01.00.19" before
     * "01.00.31".
     */
    public static final String VERSION_01_00_02 = "01.00.02";
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_38 = "01.00.38";
    public static final String VERSION_01_00_40 = "01.00.40";
    /**
     * SDK_VERSION_CODE is an int, unlike the dotted version strings above, so it is compared
     * numerically.
     */
    public static final int SDK_VERSION_CODE = 47;

    /**
     * Fixed string values for the account, guide, NFC, login, setup and enablement fields keyed
     * above; readers match them exactly.
     */
    public static final String accountNormal = "accountNormal";
    public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
    public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";
    public static final String guideTypeNone = "guideTypeNone";
    public static final String guideTypeUnionPay = "guideTypeUnionPay";
    public static final String guideTypeVendorPay = "guideTypeVendorPay";
    public static final String nfcWithSE = "nfcWithSE";
    public static final String nfcWithoutSE = "nfcWithoutSE";
    public static final String noNfc = "noNfc";
    public static final String loggedIn = "loggedIn";
    public static final String notLoggedIn = "notLoggedIn";
    public static final String setupComplete = "setupComplete";
    public static final String setupInComplete = "setupInComplete";
    public static final String enabled = "enabled";
    public static final String disabled = "disabled";

    /**
     * The numbering does not follow meaning: disabled is 0, enabled is 1 and default is 2, so
     * treating a larger value as "more enabled" would misread STATE_DEFAULT.
     */
    public static final int STATE_ENABLED = 1;
    public static final int STATE_DEFAULT = 2;
    public static final int STATE_DISABLED = 0;

    /**
     * Interface IDs run without gaps from 0 to 19, and each constant's value equals the number in
     * its name.
     */
    public static final int INTERFACE_ID_0 = 0;
    public static final int INTERFACE_ID_1 = 1;
    public static final int INTERFACE_ID_2 = 2;
    public static final int INTERFACE_ID_3 = 3;
    public static final int INTERFACE_ID_4 = 4;
    public static final int INTERFACE_ID_5 = 5;
    public static final int INTERFACE_ID_6 = 6;
    public static final int INTERFACE_ID_7 = 7;
    public static final int INTERFACE_ID_8 = 8;
    public static final int INTERFACE_ID_9 = 9;
    public static final int INTERFACE_ID_10 = 10;
    public static final int INTERFACE_ID_11 = 11;
    public static final int INTERFACE_ID_12 = 12;
    public static final int INTERFACE_ID_13 = 13;
    public static final int INTERFACE_ID_14 = 14;
    public static final int INTERFACE_ID_15 = 15;
    public static final int INTERFACE_ID_16 = 16;
    public static final int INTERFACE_ID_17 = 17;
    public static final int INTERFACE_ID_18 = 18;
    public static final int INTERFACE_ID_19 = 19;

    /**
     * Success is 0 and every failure code is negative, so checking for a result below zero catches
     * all of them.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = -1;
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_CODE_MINUS_2 = -2;
    public static final int ERROR_CODE_MINUS_3 = -3;
    public static final int ERROR_CODE_MINUS_4 = -4;
    public static final int ERROR_CODE_MINUS_5 = -5;
    public static final int ERROR_CODE_MINUS_6 = -6;
    public static final int ERROR_CODE_MINUS_7 = -7;
    public static final int ERROR_CODE_MINUS_8 = -8;

    public static final int RESPONSE_CODE_1000 = 1000;
    public static final int REQUEST_CODE_1000 = 1000;
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_1004 = 1004;

    public static final int code111 = 111;

    /**
     * interfaceIdKey, phoneNumberKey and resultKey each duplicate the value of interfaceId,
     * phoneNumber and result, so each pair names one field.
     */
    public static final String interfaceIdKey = "interfaceId";
    public static final String srcPackageName = "srcPackageName";
    public static final String hostPackageName = "hostPackageName";
    public static final String hostHash = "hostHash";
    public static final String phoneNumber = "phoneNumber";
    public static final String phoneNumberKey = "phoneNumber";
    public static final String verifyStatus = "verifyStatus";
    public static final String verifyMsg = "verifyMsg";
    public static final String result = "result";
    public static final String resultKey = "result";
    public static final String errorCode = "errorCode";
    public static final String errorDesc = "errorDesc";

    /**
     * Card types are numbered 1 to 4, while the name strings exist only for credit and debit.
     */
    public static final int CARD_TYPE_DEBIT = 1;
    public static final int CARD_TYPE_CREDIT = 2;
    public static final int CARD_TYPE_QUASI_CREDIT = 3;
    public static final int CARD_TYPE_PREPAID = 4;
    public static final String CARD_TYPE_NAME_CREDIT = "CREDIT";
    public static final String CARD_TYPE_NAME_DEBIT = "DEBIT";

    /**
     * A fixed run of '0' characters. Its length is part of the value, so adding or removing
     * characters changes any result built from it.
     */
    public static final String zeroPadding = "0000000000000000000000";

    // TSM Client Package
    public static final String tsmClientPackage = "com.miui.tsmclient";
    /**
     * The keys for the RSA-encrypted and SM2-encrypted SE ID are kept separate, so each encryption
     * result is stored under its own field.
     */
    public static final String rsaEncryptSeId = "rsaEncryptSeId";
    public static final String sm2EncryptSeId = "sm2EncryptSeId";

    /**
     * Resolved once when the class loads. Every Java platform must support UTF-8, so
     * Charset.forName cannot fail here.
     */
    public static final Charset utf8Charset = Charset.forName("utf-8");

    private TsmDataConstants() {
    }
}
