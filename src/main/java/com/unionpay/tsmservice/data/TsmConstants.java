/*
 * Holds shared constants with no behavior: camel-case identifier strings, short digit strings,
 * integer codes, dotted version strings and one Charset. Every field is public static final, and
 * all but CHARSET_UTF8 are compile-time constants, so javac copies their values into each class
 * that reads them; editing a value here takes effect only in classes recompiled afterwards. Many
 * values are repeated under different names, so an equality test on a value cannot tell which name
 * it came from.
 */
package com.unionpay.tsmservice.data;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Not declared final, but its only constructor is private, so no class outside this body can
 * subclass or instantiate it.
 */
public class TsmConstants {
    /**
     * A reference to a Charset object rather than a constant expression, so readers load it at run
     * time instead of having it inlined; passing it to String.getBytes or new String avoids the
     * checked UnsupportedEncodingException of the overloads that take a charset name.
     */
    public static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;
    public static final int VERSION_CODE_1000 = 1000;
    /**
     * Initialised from VERSION_CODE_1000, so it always equals it and follows any edit; it is still
     * a compile-time constant because its initializer names another constant variable. One switch
     * cannot list both as case labels, since duplicate labels do not compile.
     */
    public static final int VERSION_CODE_1000_ALT = VERSION_CODE_1000;
    public static final int VERSION_CODE_1001 = 1001;
    /**
     * VERSION_CODE_37 through VERSION_CODE_47 form an unbroken run of eleven ints, so a range test
     * from the first to the last takes in every one of them and nothing else from this group.
     */
    public static final int VERSION_CODE_37 = 37;
    public static final int VERSION_CODE_38 = 38;
    public static final int VERSION_CODE_39 = 39;
    public static final int VERSION_CODE_40 = 40;
    public static final int VERSION_CODE_41 = 41;
    public static final int VERSION_CODE_42 = 42;
    public static final int VERSION_CODE_43 = 43;
    public static final int VERSION_CODE_44 = 44;
    public static final int VERSION_CODE_45 = 45;
    public static final int VERSION_CODE_46 = 46;
    public static final int VERSION_CODE_47 = 47;
    /**
     * Values are case-sensitive under equals and hash lookups, so callers should name these fields
     * rather than retype the text: "errorcode" would not match ERROR_CODE_KEY.
     */
    public static final String RESULT_KEY = "result";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String ERROR_DESC_KEY = "errorDesc";
    public static final String RESULT_CODE_KEY = "resultCode";
    public static final String ACCOUNT_LIMIT_KEY = "accountLimit";
    public static final String ACCOUNT_TYPE_KEY = "accountType";
    public static final String CARD_HOLDER_NAME_KEY = "cardHolderName";
    public static final String ID_TYPE_KEY = "idType";
    public static final String ID_NO_KEY = "idNo";
    public static final String CARD_TYPE_KEY = "cardType";
    public static final String PAN_KEY = "pan";
    public static final String CIPHERED_PAN_KEY = "cipheredPan";
    public static final String PIN_KEY = "pin";
    public static final String EXPIRY_DATE_KEY = "expiryDate";
    public static final String CVN2_KEY = "cvn2";
    public static final String MSISDN_KEY = "msisdn";
    public static final String SMS_AUTH_CODE_KEY = "smsAuthCode";
    public static final String ECASH_BALANCE_KEY = "ecashBalance";
    public static final String INTERFACE_ID_KEY = "interfaceId";
    public static final String HOST_PACKAGE_NAME_KEY = "hostPackageName";
    public static final String SRC_PACKAGE_NAME_KEY = "srcPackageName";
    public static final String HOST_HASH_KEY = "hostHash";
    public static final String APP_AID_KEY = "appAid";
    public static final String TECH_AID_KEY = "techAid";
    public static final String IS_DYNAMIC_MODE_KEY = "isDynamicMode";
    public static final String VENDOR_PAY_STATUS_FROM_VENDOR_KEY = "vendorPayStatusFromVendor";
    public static final String SE_MANUFACTURER_KEY = "seManufacturer";
    public static final String NFC_ENABLE_KEY = "nfcEnable";
    public static final String IS_DEFAULT_CARD_KEY = "isDefaultCard";
    /**
     * Casing differs between similar entries, "isQRCard" here against "isSupportQr" below, and
     * each must be reproduced exactly as declared.
     */
    public static final String IS_QR_CARD_KEY = "isQRCard";
    public static final String CHANNEL_TYPE_KEY = "channelType";
    public static final String PAN_ID_KEY = "panId";
    public static final String PAN_HASH_KEY = "panHash";
    public static final String IS_SUPPORT_QR_KEY = "isSupportQr";
    public static final String OTP_VALUE_KEY = "otpValue";
    public static final String OTP_EXPIRATION_DATE_KEY = "otpExpirationDate";
    public static final String USER_NAME_KEY = "userName";
    public static final String MERCHANT_ID_KEY = "merchantId";
    public static final String WALLET_PHONE_NO_KEY = "walletPhoneNo";
    public static final String SIM_NUM_KEY = "simNum";
    public static final String SIM_NO_KEY = "simNo";
    public static final String SIM_NO2_KEY = "simNo2";
    public static final String ROOT_FLAG_KEY = "rootFlag";
    public static final String SESSION_ID_KEY = "sessionId";
    public static final String SCENE_KEY = "scene";
    public static final String USER_REAL_NAME_KEY = "userRealName";
    public static final String USER_ID_CARD_KEY = "userIDCard";
    /**
     * FLAG_*, SWITCH_*, STATUS_*, TYPE_*, INDICATOR_* and MARKER_* reuse the texts "0" and "1";
     * identical literals are interned, so FLAG_1 == SWITCH_1 is true even by reference.
     */
    public static final String FLAG_0 = "0";
    public static final String FLAG_1 = "1";
    /**
     * Declared with 1 before 0, the reverse of FLAG_*; the values themselves are the same.
     */
    public static final String SWITCH_1 = "1";
    public static final String SWITCH_0 = "0";
    public static final String APP_VERSION_KEY = "appVersion";
    public static final String CHANNEL_KEY = "channel";
    public static final String SESSION_KEY_KEY = "sessionKey";
    public static final String METHOD_KEY = "method";
    public static final String PARAMS_KEY = "params";
    /**
     * The leading underscore is part of the value, as in the _defaultCard* and _cardListStatus
     * entries below; "keyboard" without it is a different string.
     */
    public static final String KEYBOARD_KEY = "_keyboard";
    public static final String EXTRA_PARAMS_KEY = "extra_params";
    @Deprecated
    public static final String CALLBACK_KEY = "callback";
    public static final String CALLBACK_FLAG_KEY = "callbackFlag";
    public static final String PROGRESS_CALLBACK_FLAG_KEY = "progressCallbackFlag";
    public static final String INNER_INTERFACE_FLAG_KEY = "innerInterfaceFlag";
    public static final String INFO_KEY = "info";
    public static final String SIGNATURE_KEY = "signature";
    public static final String CARD_STATUS_KEY = "cardStatus";
    public static final String DPAN_KEY = "dpan";
    public static final String FPAN_KEY = "fpan";
    public static final String DEVICE_TYPE_KEY = "deviceType";
    public static final String CARD_INFO_KEY = "cardInfo";
    public static final String ENCRYPT_DATA_KEY = "encryptData";
    public static final String MAX_CARD_NUM_REACHED_KEY = "maxCardNumReached";
    @Deprecated
    public static final String CARD_NUMBER_KEY = "cardNumber";
    public static final String CARD_NUMBER_FROM_VENDOR_KEY = "cardNumberFromVendor";
    public static final String IS_CREATE_SSD_KEY = "isCreateSSD";
    public static final String VENDOR_PAY_NAME_KEY = "vendorPayName";
    public static final String VENDOR_PAY_ALIAS_TYPE_KEY = "vendorPayAliasType";
    @Deprecated
    public static final String VENDOR_PAY_STATUS_KEY = "vendorPayStatus";
    /**
     * Both values begin with "_defaultCard", so a startsWith test on that text matches either one.
     */
    public static final String DEFAULT_CARD_AID_KEY = "_defaultCardAid";
    public static final String DEFAULT_CARD_TOKEN_KEY = "_defaultCardToken";
    /**
     * STATUS_* are single digits while CODE_* and STATE_* are zero-padded two-character texts:
     * STATUS_0.equals(CODE_00) is false even though Integer.parseInt returns 0 for both, so string
     * comparison across these groups never matches.
     */
    public static final String STATUS_0 = "0";
    public static final String STATUS_1 = "1";
    public static final String STATUS_2 = "2";
    public static final String STATUS_3 = "3";
    public static final String TYPE_0 = "0";
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";
    public static final String CODE_00 = "00";
    public static final String CODE_01 = "01";
    public static final String CODE_02 = "02";
    public static final String STATE_00 = "00";
    public static final String STATE_01 = "01";
    public static final String STATE_02 = "02";
    public static final String STATE_03 = "03";
    public static final String STATE_04 = "04";
    public static final String DEFAULT_TOKEN = "6288888888888888";
    /**
     * All-zero strings of different lengths; none equals another or "0", and Integer.parseInt
     * reads each as 0, so only the length tells them apart.
     */
    public static final String ZERO_3 = "000";
    public static final String ZERO_4 = "0000";
    public static final String ZERO_12 = "000000000000";
    /**
     * Ends with an underscore, so appending an identifier gives for example "passwordKeyBoard_1",
     * and startsWith with this field then matches such names.
     */
    public static final String PASSWORD_KEYBOARD_PREFIX = "passwordKeyBoard_";
    public static final int CODE_245 = 245;
    public static final String SE_APP_LIST_KEY = "seAppList";
    public static final String M_RESERVE_KEY = "mReserve";
    /**
     * Same text as INTERFACE_ID_KEY; like RESULT_ALT_KEY, PHONE_NUMBER_ALT_KEY and
     * TOKEN_ID_ALT_KEY it repeats an earlier field, and because the literals are interned each
     * pair is equal under both equals and ==.
     */
    public static final String INTERFACE_ID_ALT_KEY = "interfaceId";
    public static final String RESULT_ALT_KEY = "result";
    public static final String PHONE_NUMBER_KEY = "phoneNumber";
    public static final String PHONE_NUMBER_ALT_KEY = "phoneNumber";
    public static final String VERIFY_MSG_KEY = "verifyMsg";
    public static final String VERIFY_STATUS_KEY = "verifyStatus";
    public static final String TOKEN_ID_KEY = "tokenId";
    public static final String ENCRYPT_MESSAGE_KEY = "encryptMessage";
    public static final String DECRYPT_MESSAGE_KEY = "decryptMessage";
    public static final String VERIFY_MODE_KEY = "verifyMode";
    public static final String MODE_01 = "01";
    /**
     * TRUE_STRING equals Boolean.toString(true) and FALSE_STRING equals Boolean.toString(false);
     * Boolean.parseBoolean ignores case, but equals against these fields does not, so "TRUE"
     * passes the former test and fails the latter.
     */
    public static final String TRUE_STRING = "true";
    public static final String FALSE_STRING = "false";
    /**
     * Three-letter uppercase ISO 4217 alphabetic codes, each accepted by
     * java.util.Currency.getInstance(String); a lowercase form such as "usd" does not equal these
     * fields.
     */
    public static final String CURRENCY_USD = "USD";
    public static final String CURRENCY_INR = "INR";
    public static final String CURRENCY_KRW = "KRW";
    public static final String CURRENCY_EUR = "EUR";
    public static final String CURRENCY_AUD = "AUD";
    public static final String CURRENCY_JPY = "JPY";
    public static final String CURRENCY_CNY = "CNY";
    public static final String CURRENCY_GBP = "GBP";
    public static final String CARD_LIST_STATUS_KEY = "_cardListStatus";
    /**
     * CARD_LIST_STATUS_KEY is a prefix of this value, so a startsWith test on the shorter key
     * matches both entries while equals keeps them apart.
     */
    public static final String CARD_LIST_STATUS_DB_VERSION_KEY = "_cardListStatusNewDataBaseVersion8";
    public static final String PRE_DOWNLOAD_SUCCESS_KEY = "_preDownloadSuccess";
    public static final String CANCEL_STRING = "cancel";
    public static final String CODE_60 = "60";
    public static final String CODE_63 = "63";
    /**
     * INDEX_* and POSITION_* both run 0 to 3 and LEVEL_* runs 0 to 4; being ints they compare with
     * ==, and two names with the same value cannot both be case labels in one switch.
     */
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    /**
     * Contains the letter A, so Integer.parseInt with the default radix throws
     * NumberFormatException on it; keep it as a String.
     */
    public static final String CODE_6A88 = "6A88";
    public static final String KIND_01 = "01";
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    /**
     * Includes the leading dot; endsWith(JAR_SUFFIX) accepts "lib.jar" but not "libjar" or
     * "LIB.JAR", because String.endsWith is case-sensitive.
     */
    public static final String JAR_SUFFIX = ".jar";
    /**
     * STAGE_2000 and STAGE_2001 hold the same numbers as CODE_2000 and CODE_2001 further down, and
     * STAGE_MINUS1 equals CODE_MINUS1; an int keeps no record of which name it was set from.
     */
    public static final int STAGE_2000 = 2000;
    public static final int STAGE_2001 = 2001;
    public static final int STAGE_MINUS1 = -1;
    public static final String START_ACTIVITY_KEY = "startActivity";
    public static final int ACTIVITY_CODE_1 = 1;
    public static final String ACTIVITY_PATH_KEY = "activityPath";
    public static final String ACTIVITY_PACKAGE_NAME_KEY = "activityPackageName";
    public static final String START_ACTIVITY_FLAG_KEY = "startActivityFlag";
    /**
     * OPTION_01 and OPTION_00 are deprecated, but their texts match undeprecated fields such as
     * CODE_01 and VALUE_00, so moving a caller to one of those leaves every comparison result
     * unchanged.
     */
    @Deprecated
    public static final String OPTION_01 = "01";
    @Deprecated
    public static final String OPTION_00 = "00";
    public static final String VALUE_00 = "00";
    public static final String CLOSE_CHANNEL_KEY = "closeChannel";
    public static final String GET_ACCOUNT_INFO_KEY = "getAccountInfo";
    public static final String APP_DELETE_KEY = "appDelete";
    public static final String GET_CARD_INFO_SAMSUNG_PAY_KEY = "getCardInfoBySamsungPay";
    public static final String DEBIT_ACCOUNT_INFO_KEY = "debitAccountInfo";
    public static final String CREDIT_ACCOUNT_INFO_KEY = "creditAccountInfo";
    /**
     * SIZE_3 and SIZE_3_ALT are both 3 but are separate literals, unlike VERSION_CODE_1000_ALT, so
     * editing one does not change the other.
     */
    public static final int SIZE_3 = 3;
    public static final int SIZE_12 = 12;
    public static final int SIZE_6 = 6;
    public static final int SIZE_3_ALT = 3;
    public static final int SIZE_10 = 10;
    public static final int SIZE_20 = 20;
    /**
     * Mixed case as written: "Del" is not equal to "DEL" or "del" under equals, though
     * equalsIgnoreCase would accept them.
     */
    public static final String OK_STRING = "OK";
    public static final String DEL_STRING = "Del";
    public static final int POSITION_0 = 0;
    public static final int POSITION_1 = 1;
    public static final int POSITION_2 = 2;
    public static final int POSITION_3 = 3;
    public static final String TSM_STRING = "TSM";
    public static final String ACP_STRING = "ACP";
    public static final String INDICATOR_0 = "0";
    public static final String INDICATOR_1 = "1";
    public static final String MARKER_0 = "0";
    public static final String MARKER_1 = "1";
    public static final String SUCCESS_STRING = "success";
    public static final String FAIL_STRING = "fail";
    public static final String EXTRA_DYNAMIC_MODE_CARD_STATUS_KEY = "extraDynamicModeCardStatus";
    public static final String OTP_METHOD_KEY = "otpMethod";
    public static final String ORDER_NUMBER_KEY = "orderNumber";
    public static final String APPLET_ID_KEY = "appletId";
    public static final String SIGNED_DATA_KEY = "signedData";
    public static final String VERIFY_METHOD_KEY = "verifyMethod";
    public static final String CARD_TOKEN_KEY = "cardToken";
    public static final String SECRET_KEY_KEY = "secretKey";
    public static final String QUOTA_KEY = "quota";
    public static final String MPAN_KEY = "mpan";
    public static final String MPAN_ID_KEY = "mpanId";
    public static final String ISSUER_NAME_KEY = "issuerName";
    public static final String APP_NAME_KEY = "appName";
    public static final String APP_ICON_KEY = "appIcon";
    public static final String LAST_DIGITS_KEY = "lastDigits";
    public static final String MPAN_STATUS_KEY = "mpanStatus";
    public static final String OP_STATUS_KEY = "opStatus";
    public static final String CALL_CENTER_NUMBER_KEY = "callCenterNumber";
    public static final String EMAIL_KEY = "email";
    public static final String WEBSITE_KEY = "website";
    public static final String APK_ICON_KEY = "apkIcon";
    public static final String APK_NAME_KEY = "apkName";
    public static final String APK_PACKAGE_NAME_KEY = "apkPackageName";
    public static final String APK_DOWNLOAD_URL_KEY = "apkDownloadUrl";
    public static final String APK_SIGN_KEY = "apkSign";
    public static final String CARD_CAPABILITY_KEY = "cardCapability";
    /**
     * CATEGORY_* runs "01" to "03" and GROUP_* runs "00" to "02", so "01" and "02" belong to both
     * sets and a value alone cannot say which was meant.
     */
    public static final String CATEGORY_01 = "01";
    public static final String CATEGORY_02 = "02";
    public static final String CATEGORY_03 = "03";
    public static final String GROUP_00 = "00";
    public static final String GROUP_01 = "01";
    public static final String GROUP_02 = "02";
    public static final int OFFSET_0 = 0;
    public static final String JAR_VERSION_CODE_KEY = "jarVersionCode";
    public static final String PACKAGE_NAME_KEY = "packageName";
    /**
     * Every version string here has the form "01.00.NN" with two-digit parts, so String.compareTo
     * orders them like their numbers: "01.00.59".compareTo("01.00.70") is negative. That holds
     * only while each part stays two digits; "01.00.100" would sort before "01.00.11".
     */
    public static final String VERSION_STRING_01_00_11 = "01.00.11";
    public static final int CODE_92 = 92;
    public static final String UP_STRING = "UP";
    public static final String ISSUER_ID_KEY = "issuerId";
    public static final String ISSUER_NTC_STATUS_KEY = "issuerNtcStatus";
    public static final String ISSUER_TC_URL_KEY = "issuerTcUrl";
    public static final String ISSUER_ICON_URL_KEY = "issuerIconUrl";
    public static final String ACCOUNT_STATUS_KEY = "accountStatus";
    public static final String GUIDE_TYPE_KEY = "guideType";
    public static final String UNSUPPORTED_DESC_KEY = "unsupportedDesc";
    public static final String NFC_STATUS_KEY = "nfcStatus";
    /**
     * The CODE_* ints from here to CODE_25 cover every integer from -11 through 36, each once
     * except -1 (CODE_MINUS1, CODE_MINUS1_ALT) and 0 (CODE_0, CODE_0_ALT), which appear twice.
     * They are declared out of order, so check the whole block before adding a value; a switch
     * naming both members of a duplicate pair fails to compile.
     */
    public static final int CODE_6 = 6;
    public static final int CODE_MINUS1 = -1;
    public static final int CODE_27 = 27;
    public static final int CODE_9 = 9;
    public static final int CODE_13 = 13;
    public static final int CODE_4 = 4;
    public static final int CODE_35 = 35;
    public static final int CODE_MINUS1_ALT = -1;
    public static final int CODE_MINUS2 = -2;
    public static final int CODE_36 = 36;
    public static final int CODE_7 = 7;
    public static final int CODE_19 = 19;
    public static final int CODE_MINUS9 = -9;
    public static final int CODE_31 = 31;
    public static final int CODE_29 = 29;
    public static final int CODE_MINUS5 = -5;
    public static final int CODE_2 = 2;
    public static final int CODE_30 = 30;
    public static final int CODE_5 = 5;
    public static final int CODE_33 = 33;
    public static final int CODE_MINUS4 = -4;
    public static final int CODE_17 = 17;
    public static final int CODE_MINUS3 = -3;
    public static final int CODE_MINUS11 = -11;
    public static final int CODE_32 = 32;
    public static final int CODE_28 = 28;
    public static final int CODE_14 = 14;
    public static final int CODE_21 = 21;
    public static final int CODE_0 = 0;
    public static final int CODE_16 = 16;
    public static final int CODE_MINUS10 = -10;
    public static final int CODE_11 = 11;
    public static final int CODE_15 = 15;
    public static final int CODE_18 = 18;
    public static final int CODE_23 = 23;
    public static final int CODE_8 = 8;
    public static final int CODE_MINUS6 = -6;
    public static final int CODE_24 = 24;
    public static final int CODE_22 = 22;
    public static final int CODE_10 = 10;
    public static final int CODE_3 = 3;
    public static final int CODE_26 = 26;
    public static final int CODE_12 = 12;
    public static final int CODE_20 = 20;
    public static final int CODE_1 = 1;
    public static final int CODE_34 = 34;
    public static final int CODE_MINUS7 = -7;
    public static final int CODE_MINUS8 = -8;
    public static final int CODE_0_ALT = 0;
    public static final int CODE_25 = 25;
    public static final String GET_CARD_INFO_CHANNELS_KEY = "getCardInfoChannels";
    public static final String LOGIN_STATUS_KEY = "loginStatus";
    public static final String PASSWORD_FOR_PAY_STATUS_KEY = "passwordForPayStatus";
    public static final String PAY_WITH_NFC_STATUS_KEY = "payWithNFCStatus";
    public static final String APPLY_TYPE_KEY = "applyType";
    public static final String EXTRA_STATUS_KEY = "extraStatus";
    /**
     * Upper snake case, unlike the camel-case strings around them; the texts equal the upper-case
     * names exactly.
     */
    public static final String CMD_READ_KEY = "CMD_READ";
    public static final String CMD_WRITE_KEY = "CMD_WRITE";
    /**
     * A longer all-zero text than ZERO_12; Integer.parseInt still returns 0 for it, so only its
     * length sets it apart.
     */
    public static final String ZERO_22_STRING = "0000000000000000000000";
    /**
     * Upper-case texts, so equals against "credit" or "debit" is false.
     */
    public static final String CREDIT_STRING = "CREDIT";
    public static final String DEBIT_STRING = "DEBIT";
    public static final String VERSION_STRING_01_00_12 = "01.00.12";
    public static final String VERSION_STRING_01_00_16 = "01.00.16";
    public static final String VERSION_STRING_01_00_17 = "01.00.17";
    public static final String VERSION_STRING_01_00_18 = "01.00.18";
    public static final String VERSION_STRING_01_00_53 = "01.00.53";
    public static final String VERSION_STRING_01_00_54 = "01.00.54";
    public static final String VERSION_STRING_01_00_55 = "01.00.55";
    public static final String VERSION_STRING_01_00_56 = "01.00.56";
    public static final String VERSION_STRING_01_00_57 = "01.00.57";
    public static final String VERSION_STRING_01_00_58 = "01.00.58";
    public static final String VERSION_STRING_01_00_59 = "01.00.59";
    public static final String VERSION_STRING_01_00_70 = "01.00.70";
    public static final String VERSION_STRING_01_00_74 = "01.00.74";
    public static final String VERSION_STRING_01_00_77 = "01.00.77";
    public static final String VERSION_STRING_01_00_78 = "01.00.78";
    public static final String VERSION_STRING_01_00_91 = "01.00.91";
    public static final String OTP_SMS_STRING = "OTPSMS";
    public static final String CARD_STATUS_INSTALLED_ACTIVATED = "cardStatusInstalledActivated";
    public static final String CARD_STATUS_INSTALLED_UNACTIVATED = "cardStatusInstalledUnactivated";
    public static final String CARD_STATUS_DYNAMIC_MODE = "cardStatusDynamicMode";
    public static final String TYPE_APPLY_FOR_NFC_KEY = "typeApplyForNFC";
    public static final String TRANS_ID_KEY = "transId";
    public static final String TRANS_TYPE_KEY = "transType";
    public static final String TOKEN_ID_ALT_KEY = "tokenId";
    public static final String TRANS_DATE_KEY = "transDate";
    public static final String CURRENCY_CODE_KEY = "currencyCode";
    public static final String MERCHANT_NAME_KEY = "merchantName";
    public static final String AMOUNT_KEY = "amount";
    public static final String CONTENT_KEY = "content";
    public static final String ORDER_NO_KEY = "orderNo";
    public static final String MESSAGE_ID_KEY = "messageId";
    public static final String MESSAGE_DATE_KEY = "messageDate";
    public static final String EXPIRATION_DATE_KEY = "expirationDate";
    public static final String TAG_KEY = "tag";
    public static final String MESSAGE_PRIORITY_KEY = "messagePriority";
    public static final String WINDOW_SIZE_KEY = "windowSize";
    public static final String CMD_TYPE_KEY = "cmdType";
    public static final String COUNTRY_CODE_KEY = "countryCode";
    public static final String DISTRICT_CODE_KEY = "districtCode";
    public static final String INDUSTRY_CODE_KEY = "industryCode";
    public static final String DATA_LENGTH_KEY = "dataLength";
    public static final String CUSTOM_DATA_KEY = "customData";
    public static final String RESPONSE_DATA_KEY = "responseData";
    public static final String SE_ID_KEY = "seId";
    public static final String CARD_AID_KEY = "cardAID";
    public static final String BUSINESS_TOKEN_KEY = "businessToken";
    public static final String CARD_SN_KEY = "cardSN";
    public static final String TYPE_APPLY_FOR_QR_KEY = "typeApplyForQR";
    /**
     * From here to NO_NFC_STRING the values are camel-case words and spelling counts:
     * SETUP_INCOMPLETE_STRING is "setupInComplete" with an upper-case C, so "setupIncomplete"
     * would not match.
     */
    public static final String LOGGED_IN_STRING = "loggedIn";
    public static final String NOT_LOGGED_IN_STRING = "notLoggedIn";
    public static final String SETUP_COMPLETE_STRING = "setupComplete";
    public static final String SETUP_INCOMPLETE_STRING = "setupInComplete";
    public static final String ENABLED_STRING = "enabled";
    public static final String DISABLED_STRING = "disabled";
    public static final String JUST_START_STRING = "justStart";
    public static final String SETUP_ALL_STRING = "setupAll";
    public static final String SETUP_LOGIN_STRING = "setupLogin";
    public static final String SETUP_PASSWORD_FOR_PAY_STRING = "setupPasswordForPay";
    public static final String SETUP_PAY_WITH_NFC_STRING = "setupPayWithNFC";
    public static final String ACCOUNT_NORMAL_STRING = "accountNormal";
    public static final String ACCOUNT_ABNORMAL_NEED_GUIDE_STRING = "accountAbnormalNeedGuide";
    public static final String ACCOUNT_ABNORMAL_OTHER_REASON_STRING = "accountAbnormalOtherReason";
    public static final String GUIDE_TYPE_NONE_STRING = "guideTypeNone";
    public static final String GUIDE_TYPE_UNIONPAY_STRING = "guideTypeUnionPay";
    public static final String GUIDE_TYPE_VENDOR_PAY_STRING = "guideTypeVendorPay";
    public static final String NFC_WITH_SE_STRING = "nfcWithSE";
    public static final String NFC_WITHOUT_SE_STRING = "nfcWithoutSE";
    public static final String NO_NFC_STRING = "noNfc";
    /**
     * RANK_*, TIER_* and GRADE_* are small ints whose values 1 and 2 overlap; TIER_* is declared
     * as 1, 2, 0, so source order is not value order.
     */
    public static final int RANK_1 = 1;
    public static final int RANK_2 = 2;
    public static final int TIER_1 = 1;
    public static final int TIER_2 = 2;
    public static final int TIER_0 = 0;
    public static final int GRADE_1 = 1;
    public static final int GRADE_2 = 2;
    public static final int GRADE_3 = 3;
    public static final int GRADE_4 = 4;
    /**
     * CODE_1000 and CODE_1001 repeat VERSION_CODE_1000 and VERSION_CODE_1001 as separate literals,
     * and CODE_2000 through CODE_2011 form a run of twelve consecutive ints, the first two shared
     * with STAGE_2000 and STAGE_2001.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_2003 = 2003;
    public static final int CODE_2004 = 2004;
    public static final int CODE_2005 = 2005;
    public static final int CODE_2006 = 2006;
    public static final int CODE_2007 = 2007;
    public static final int CODE_2008 = 2008;
    public static final int CODE_2009 = 2009;
    public static final int CODE_2010 = 2010;
    public static final int CODE_2011 = 2011;
    public static final int CODE_111 = 111;

    /**
     * Private and empty, so no instance of the class can be created.
     */
    private TsmConstants() {
    }
}
