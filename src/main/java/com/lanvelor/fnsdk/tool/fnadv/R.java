package com.lanvelor.fnsdk.tool.fnadv;

public final class R {
    public static final class drawable {
        /** the icon of the demo app. */
        public static final int fnsdk_demo_app_icon=0x7f02000d;
    }

    public static final class id {
        /** the button on ui for checking whether a video ad has loaded. */
        public static final int fn_btn_had_loaded_video=0x7f0c0014;
        /** the button on ui for the action of showing banner ad. */
        public static final int fn_btn_show_banner_ad=0x7f0c0011;
        /** the button on ui for the action of showing interstitial ad. */
        public static final int fn_btn_show_interstitial_ad=0x7f0c0012;
        /** the button on ui for the action of showing native ad. */
        public static final int fn_btn_show_native_ad=0x7f0c0015;
        /** the button on ui for the action of showing splash ad. */
        public static final int fn_btn_show_splash_ad=0x7f0c0010;
        /** the button on ui for the action of showing video ad. */
        public static final int fn_btn_show_video_ad=0x7f0c0013;
    }

    public static final class layout {
        /** the layout file for main ui of the demo app. */
        public static final int fnsdk_demo_activity_main=0x7f030003;
    }

}
