package com.didi.kefu;

public final class R {

    private R() {
    }

    public static final class layout {
        public static final int touch_asr_popup = 2131493971;

        private layout() {
        }
    }

    public static final class string {
        public static final int check_net = 2131820824;
        public static final int network_timed_out = 2131822679;
        public static final int record_error = 2131822952;
        public static final int recognition = 2131822951;
        public static final int save_success = 2131823239;
        public static final int speech_custom_service_recording = 2131823283;
        public static final int startChat = 2131823303;
        public static final int success = 2131823308;
        public static final int volume_too_small = 2131823427;

        private string() {
        }
    }

    public static final class drawable {
        public static final int dd_asr_background = 2131231076;
        public static final int dd_asr_left_now1 = 2131231077;
        public static final int dd_asr_left_now2 = 2131231078;
        public static final int dd_asr_left_now3 = 2131231079;
        public static final int dd_asr_left_now4 = 2131231080;
        public static final int dd_asr_left_now5 = 2131231081;
        public static final int dd_asr_mic = 2131231082;
        public static final int dd_asr_right_now1 = 2131231083;
        public static final int dd_asr_right_now2 = 2131231084;
        public static final int dd_asr_right_now3 = 2131231085;
        public static final int dd_asr_right_now4 = 2131231086;
        public static final int dd_asr_right_now5 = 2131231087;

        private drawable() {
        }
    }

    public static final class id {
        public static final int leftWave = 2131298098;
        public static final int mic = 2131298441;
        public static final int rightWave = 2131299169;
        public static final int speech_partial_view = 2131299488;

        private id() {
        }
    }
}
