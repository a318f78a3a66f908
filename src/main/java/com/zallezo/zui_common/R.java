package com.zallezo.zui_common;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}

        public static int zallezo_background_blur_radius = 0x7f060368;
        public static int zallezo_blur_behind_radius = 0x7f060369;
        public static int zallezo_toast_margin_status_bar = 0x7f06047a;
    }

    public static final class id {
        private id() {}

        public static int toggleAnimatorKey = 0x7f080265;
        public static int toggleAnimatorTimeKey = 0x7f080266;
        public static int triggerDelayKey = 0x7f080272;
        public static int triggerLastTimeKey = 0x7f080273;
    }

    public static final class style {
        private style() {}

        public static int Zallezo_full_dialog_no_blur_theme = 0x7f1204f9;
        public static int Zallezo_full_dialog_theme = 0x7f1204fa;
    }
}
