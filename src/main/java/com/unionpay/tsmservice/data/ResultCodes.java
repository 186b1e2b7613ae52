/*
 * Holds the string result codes used across the service and turns raw codes into the codes callers
 * receive. convertResultCode maps service codes to five-digit codes, several to one, and
 * convertThirdPartyCode maps third-party SDK codes. Each returns an empty string for its own
 * success code and otherwise prefixes an unmapped code with a fixed digit, "1" or "2". Neither
 * method keeps state, so calls can come in any order.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

/**
 * Codes are stored as strings, not numbers, so leading zeros survive: "0012" and "12" are
 * different codes, and the methods below compare them as exact text.
 */
public class ResultCodes {
	public static final String CODE_0012 = "0012";
	public static final String CODE_0013 = "0013";
	public static final String CODE_0014 = "0014";
	public static final String CODE_0015 = "0015";
	public static final String CODE_0016 = "0016";
	public static final String CODE_0017 = "0017";

	public static final String CODE_0018 = "0018";
	public static final String CODE_0019 = "0019";
	public static final String CODE_0020 = "0020";
	public static final String CODE_0021 = "0021";
	public static final String CODE_0022 = "0022";
	public static final String CODE_0023 = "0023";

	public static final String CODE_0024 = "0024";
	public static final String CODE_0025 = "0025";
	public static final String CODE_0026 = "0026";
	public static final String CODE_0027 = "0027";
	public static final String CODE_0028 = "0028";
	public static final String CODE_0029 = "0029";

	public static final String CODE_0030 = "0030";
	public static final String CODE_0031 = "0031";
	public static final String CODE_0032 = "0032";
	public static final String CODE_0033 = "0033";
	public static final String CODE_0034 = "0034";
	public static final String CODE_0035 = "0035";

	public static final String CODE_0036 = "0036";
	public static final String CODE_0040 = "0040";
	/**
	 * CODE_10053 is declared among the four-digit codes, but its value is an ordinary five-digit
	 * code like those in the 10000 block below.
	 */
	public static final String CODE_10053 = "10053";

	public static final String CODE_0041 = "0041";
	public static final String CODE_0042 = "0042";
	public static final String CODE_0043 = "0043";
	public static final String CODE_0044 = "0044";
	public static final String CODE_0045 = "0045";
	public static final String CODE_0046 = "0046";
	public static final String CODE_0047 = "0047";
	public static final String CODE_0048 = "0048";
	public static final String CODE_0049 = "0049";
	public static final String CODE_0050 = "0050";
	public static final String CODE_0051 = "0051";
	public static final String CODE_0052 = "0052";
	public static final String CODE_0053 = "0053";
	public static final String CODE_0054 = "0054";
	public static final String CODE_0055 = "0055";
	public static final String CODE_0056 = "0056";

	public static final String CODE_1003 = "1003";

	/**
	 * The RESULT_CODE_ values repeat CODE_10000 to CODE_10004 exactly, so either name matches the
	 * same string in an equals check.
	 */
	public static final String RESULT_CODE_10000 = "10000";
	public static final String RESULT_CODE_10001 = "10001";
	public static final String RESULT_CODE_10002 = "10002";
	public static final String RESULT_CODE_10003 = "10003";
	public static final String RESULT_CODE_10004 = "10004";

	/**
	 * This run skips 10045, 10046 and 10051, and 10053 is declared with the four-digit codes
	 * above.
	 */
	public static final String CODE_10000 = "10000";
	public static final String CODE_10001 = "10001";
	public static final String CODE_10002 = "10002";
	public static final String CODE_10003 = "10003";
	public static final String CODE_10004 = "10004";
	public static final String CODE_10005 = "10005";
	public static final String CODE_10006 = "10006";
	public static final String CODE_10007 = "10007";
	public static final String CODE_10008 = "10008";
	public static final String CODE_10009 = "10009";
	public static final String CODE_10010 = "10010";
	public static final String CODE_10011 = "10011";
	public static final String CODE_10012 = "10012";
	public static final String CODE_10013 = "10013";
	public static final String CODE_10014 = "10014";
	public static final String CODE_10015 = "10015";
	public static final String CODE_10016 = "10016";
	public static final String CODE_10017 = "10017";
	public static final String CODE_10018 = "10018";
	public static final String CODE_10019 = "10019";
	public static final String CODE_10020 = "10020";
	public static final String CODE_10021 = "10021";
	public static final String CODE_10022 = "10022";
	public static final String CODE_10023 = "10023";
	public static final String CODE_10024 = "10024";
	public static final String CODE_10025 = "10025";
	public static final String CODE_10026 = "10026";
	public static final String CODE_10027 = "10027";
	public static final String CODE_10028 = "10028";
	public static final String CODE_10029 = "10029";
	public static final String CODE_10030 = "10030";
	public static final String CODE_10031 = "10031";
	public static final String CODE_10032 = "10032";
	public static final String CODE_10033 = "10033";
	public static final String CODE_10034 = "10034";
	public static final String CODE_10035 = "10035";
	public static final String CODE_10036 = "10036";
	public static final String CODE_10037 = "10037";
	public static final String CODE_10038 = "10038";
	public static final String CODE_10039 = "10039";
	public static final String CODE_10040 = "10040";
	public static final String CODE_10041 = "10041";
	public static final String CODE_10042 = "10042";
	public static final String CODE_10043 = "10043";
	public static final String CODE_10044 = "10044";
	public static final String CODE_10047 = "10047";
	public static final String CODE_10048 = "10048";
	public static final String CODE_10049 = "10049";
	public static final String CODE_10050 = "10050";
	public static final String CODE_10052 = "10052";
	public static final String CODE_10054 = "10054";
	public static final String CODE_10055 = "10055";
	public static final String CODE_10056 = "10056";
	public static final String CODE_10057 = "10057";
	public static final String CODE_10058 = "10058";
	public static final String CODE_10059 = "10059";
	public static final String CODE_10060 = "10060";
	public static final String CODE_10061 = "10061";

	/**
	 * Single-digit codes differ from the padded CODE_0000 to CODE_0004 strings, so "0" never
	 * equals "0000" in a string comparison.
	 */
	public static final String CODE_0 = "0";
	public static final String CODE_1 = "1";
	public static final String CODE_2 = "2";
	public static final String CODE_3 = "3";
	public static final String CODE_4 = "4";

	public static final String CODE_0000 = "0000";
	public static final String CODE_0001 = "0001";
	public static final String CODE_0002 = "0002";
	public static final String CODE_0003 = "0003";
	public static final String CODE_0004 = "0004";
	public static final String CODE_0005 = "0005";
	public static final String CODE_0006 = "0006";
	public static final String CODE_0007 = "0007";
	public static final String CODE_0008 = "0008";
	public static final String CODE_0009 = "0009";
	public static final String CODE_0010 = "0010";
	public static final String CODE_0011 = "0011";

	/**
	 * Compares without regard to letter case, so "third_party_sdk_0002" also yields "20044". Null
	 * and empty input both give "20000" through TextUtils.isEmpty. Any other value is kept whole
	 * behind a leading "2": "1234" becomes "21234" and "ABC" becomes "2ABC". Nothing is trimmed,
	 * so " 000000" is prefixed instead of being treated as success.
	 */
	public static String convertThirdPartyCode(String resultCode) {
		if (TextUtils.isEmpty(resultCode)) {
			return "20000";
		} else if ("000000".equalsIgnoreCase(resultCode)) {
			// Six zeros is the success case here and returns an empty string, unlike
			// convertResultCode, whose success code is the four-digit "0000".
			return "";
		} else if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(resultCode)) {
			return "20001";
		} else if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(resultCode)) {
			return "20044";
		} else if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(resultCode)) {
			return "20045";
		} else {
			return "2" + resultCode;
		}
	}

	/**
	 * 转换resultCode为统一错误码
	 * 
	 * @param resultCode
	 *            原错误码
	 */
	public static String convertResultCode(String resultCode) {
		// Null and empty input skip the whole chain and reach the final "00000". Each branch tests
		// a different code, so every non-empty input matches at most one branch and the branches
		// can be reordered without changing results.
		if (!TextUtils.isEmpty(resultCode)) {
			// The comparison is exact and case-sensitive, so only the literal "0000" means success
			// and yields an empty string; "000" or "0000 " fall through to the "1" prefix.
			if (CODE_0000.equals(resultCode)) {
				return "";
			} else if (CODE_10001.equals(resultCode)) {
				// Four inputs, 10001, 10004, 10010 and 10016, all collapse to "00001", so a caller
				// cannot tell them apart after conversion.
				return "00001";
			} else if (CODE_10017.equals(resultCode)) {
				return "00004";
			} else if (CODE_10019.equals(resultCode)) {
				return "00005";
			} else if (CODE_10022.equals(resultCode)) {
				return "00006";
			} else if (CODE_10023.equals(resultCode)) {
				return "00007";
			} else if (CODE_10018.equals(resultCode)) {
				return "00008";
			} else if (CODE_10024.equals(resultCode)) {
				return "00009";
			} else if (CODE_10021.equals(resultCode)) {
				return "00010";
			} else if (CODE_10020.equals(resultCode)) {
				return "00011";
			} else if (CODE_10028.equals(resultCode)) {
				return "00012";
			} else if (CODE_10004.equals(resultCode)) {
				return "00001";
			} else if (CODE_10010.equals(resultCode)) {
				return "00001";
			} else if (CODE_10016.equals(resultCode)) {
				return "00001";
			} else if (CODE_10027.equals(resultCode)) {
				// Outputs do not follow input order: 10027 gives "00033" while 10029 gives
				// "00023", so when editing, read each pair from its own branch.
				return "00033";
			} else if (CODE_10029.equals(resultCode)) {
				return "00023";
			} else if (CODE_10030.equals(resultCode)) {
				return "00024";
			} else if (CODE_10031.equals(resultCode)) {
				return "00035";
			} else if (CODE_10032.equals(resultCode)) {
				return "00025";
			} else if (CODE_10033.equals(resultCode)) {
				return "00034";
			} else if (CODE_10034.equals(resultCode)) {
				return "00029";
			} else if (CODE_10035.equals(resultCode)) {
				return "00030";
			} else if (CODE_10036.equals(resultCode)) {
				return "00032";
			} else if (CODE_10037.equals(resultCode)) {
				return "00026";
			} else if (CODE_10038.equals(resultCode)) {
				return "00027";
			} else if (CODE_10039.equals(resultCode)) {
				return "00028";
			} else if (CODE_10040.equals(resultCode)) {
				return "00036";
			} else if (CODE_10042.equals(resultCode)) {
				return "00054";
			} else if (CODE_0045.equals(resultCode)) {
				return "00046";
			} else if (CODE_10052.equals(resultCode)) {
				return "00053";
			} else if (CODE_10048.equals(resultCode)) {
				return "00048";
			} else if ("10046".equals(resultCode)) {
				return "00049";
			} else if (CODE_10047.equals(resultCode)) {
				return "00047";
			} else if (CODE_10049.equals(resultCode))
			{
				return "00051";
			} else if (CODE_10050.equals(resultCode))
			{
				return "00052";
			} else if ("10051".equals(resultCode)) {
				return "00050";
			} else
				return "1" + resultCode;
		}
		// Only null or empty input gets here, because every non-empty input returns from a branch
		// or from the prefix fallback. For example, "10005" becomes "110005", and "0001" becomes
		// "10001", the same text as CODE_10001.
		return "00000";
	}
}
