/*
 * Builds display text for address lists. One helper trims a trailing city suffix from a city name,
 * and the others color every regex match in a string with a ForegroundColorSpan. Each call returns
 * a new string and keeps no state.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableUtils {

    /**
     * The last character is dropped only when it equals the poi_one_address_city string resource
     * and the name is longer than two characters, so a two-character name keeps its suffix. Null
     * or empty input returns an empty string; any other input needs a non-null context.
     */
    public static String trimCitySuffix(Context context, CharSequence cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return "";
        }
        CharSequence name;
        CharSequence lastWord = cityName.subSequence(cityName.length() - 1, cityName.length());
        if (context.getResources().getString(R.string.poi_one_address_city).equals(lastWord) && cityName.length() > 2) {
            name = cityName.subSequence(0, cityName.length() - 1);
        } else {
            name = cityName;
        }
        return name.toString();
    }

    /**
     * matchPattern is a regex, so its metacharacters take effect and an invalid pattern throws
     * PatternSyntaxException. Each match gets its own span with exclusive bounds, so text inserted
     * at its edges is not colored.
     */
    public static SpannableString highlightMatches(int highlightColor, String content, String matchPattern) {
        SpannableString highlighted = new SpannableString(content);
        Pattern pattern = Pattern.compile(matchPattern);
        Matcher matcher = pattern.matcher(highlighted);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            highlighted.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return highlighted;
    }

    /**
     * Patterns are applied in order over the same text, so overlapping matches get stacked spans
     * of the same color. Passing no patterns returns an uncolored copy.
     */
    public static SpannableString highlightAllMatches(int highlightColor, String content, String... matchPattern) {
        SpannableString highlighted = new SpannableString(content);
        for (int i = 0; i < matchPattern.length; i++) {
            Pattern pattern = Pattern.compile(matchPattern[i]);
            Matcher matcher = pattern.matcher(highlighted);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                highlighted.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return highlighted;
    }
}
