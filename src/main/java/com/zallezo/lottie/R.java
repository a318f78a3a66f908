package com.zallezo.lottie;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int layout_ripple = 0x7f08013c;
    }

    public static final class layout {
        private layout() {}

        public static int zallezo_ripple_layout = 0x7f0b00d4;
    }

    public static final class raw {
        private raw() {}

        public static int brightness = 0x7f100000;
        public static int brightness_auto = 0x7f100001;
        public static int ios_loading = 0x7f10002f;
        public static int loading = 0x7f100031;
        public static int loadinginfinite = 0x7f100032;
        public static int loadinginfinite_light = 0x7f100033;
        public static int loadinginfinite_night = 0x7f100034;
        public static int ripple = 0x7f100035;
        public static int soundwave = 0x7f100036;
    }
}
