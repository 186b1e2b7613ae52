/*
 * Builds a payload string from a code, pulls the leading numeric code back out of a payload with a
 * regular expression, and holds preformatted error strings.
 */
package com.weltetor.speechdetect.framework;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VadFormat {

    public static class VadDefaults {
        public static final int TAG_WIDTH  = 11;
    }

    /**
     * The tagWidth argument is never read; the result is always "#", then the code, then "..,".
     */
    public static String formatPayload(int tagWidth ,String code){
        return String.format("#"+ code + "..,");
    }

    public static String formatPayload(String code){
        return formatPayload(VadDefaults.TAG_WIDTH, code);
    }

    /**
     * For "92011, vad send data error" the pattern captures "92011". A leading minus is matched
     * but not captured, so "-5,x" gives "5". Input with no match gives "-1", and a null payload
     * throws.
     */
    public static String parseCode(String payload){
        final Pattern PATTERN = Pattern.compile("^#?-?(\\d+)[\t]*,.+");
        Matcher m = PATTERN.matcher(payload);
        if(m.find()) {
            return m.group(1);
        }else {
            return "-1";
        }
    }

    public static class ErrorCodes {
        public static final String SEND_DATA_ERROR = String
            .format("92011, vad send data error");
        public static final String DETECT_ERROR = String
            .format("92012, vad detect error");
        public static final String FEEDBACK_DATA_ERROR = String
            .format("92017, vad feedback data error");
    }
}
