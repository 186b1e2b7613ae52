/*
 * String keys, two multi-character separators and fifteen integer codes, kept as compile-time
 * constants in two nested classes so that callers can share one spelling of each.
 */
package com.garvilix.prism.monitor;

public class MonitorConstants {

    /**
     * The nested classes are not static, but their static final constants can still be read as
     * MonitorConstants.MonitorKeys.X without any instance.
     */
    public class MonitorKeys {
        /**
         * Both separators are three-character sequences, so a parser splitting on them must match
         * the whole sequence, not a single character.
         */
        public static final String ENTRY_SEPARATOR = "_^_";
        public static final String SEPARATOR = "_&_";

        public static final String SCHEME_KEY = "scheme";

        public static final String W_KEY = "w";

        public static final String VF_KEY = "vf";

        public static final String VQ_KEY = "vq";

        public static final String VR_KEY = "vr";

        public static final String VI_KEY = "vi";

        public static final String VP_KEY = "vp";

        public static final String AN_KEY = "an";

        public static final String H5_KEY = "h5";

        public static final String VL_KEY = "vl";

        public static final String WU_KEY = "wu";
    }

    public class ValueCodes {

        /**
         * Each CODE_n holds exactly the value n, from 0 through 14.
         */
        public static final int CODE_0 = 0;

        public static final int CODE_1 = 1;

        public static final int CODE_2 = 2;

        public static final int CODE_3 = 3;

        public static final int CODE_4 = 4;

        public static final int CODE_5 = 5;

        public static final int CODE_6 = 6;

        public static final int CODE_7 = 7;

        public static final int CODE_8 = 8;

        public static final int CODE_9 = 9;

        public static final int CODE_10 = 10;

        public static final int CODE_11 = 11;

        public static final int CODE_12 = 12;

        public static final int CODE_13 = 13;

        public static final int CODE_14 = 14;
    }


}
