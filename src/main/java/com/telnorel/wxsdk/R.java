package com.telnorel.wxsdk;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int colorAccent = 0x7f080002;
        public static final int colorPrimary = 0x7f080000;
        public static final int colorPrimaryDark = 0x7f080001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f090000;
        public static final int activity_vertical_margin = 0x7f090001;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090002;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f090004;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f090003;
    }
    public static final class drawable {
        public static final int accountsdk_2_icon_paytype_5 = 0x7f020004;
        public static final int accountsdk_2_icon_paytype_6 = 0x7f020005;
        public static final int accountsdk_2_icon_paytype_default = 0x7f020006;
        public static final int color1 = 0x7f020007;
        public static final int color2 = 0x7f020008;
        public static final int ui_zf_1 = 0x7f020022;
        public static final int ui_zf_2 = 0x7f020023;
        public static final int ui_zf_3 = 0x7f020024;
        public static final int ui_zf_5 = 0x7f020025;
        public static final int ui_zf_bg = 0x7f020026;
        public static final int ui_zf_jt = 0x7f020027;
        public static final int ui_zf_rwmk = 0x7f020028;
        public static final int wallpaperselect = 0x7f020029;
    }
    public static final class id {
        public static final int accountBtn = 0x7f0b0008;
        public static final int btnCancel = 0x7f0b001a;
        public static final int btnSetIDCard = 0x7f0b0019;
        public static final int buttonsure = 0x7f0b0029;
        public static final int etIDCard = 0x7f0b0018;
        public static final int etIDName = 0x7f0b0017;
        public static final int fragmentContainer = 0x7f0b0027;
        public static final int imageButton = 0x7f0b000a;
        public static final int imageView = 0x7f0b0004;
        public static final int imageView2 = 0x7f0b0007;
        public static final int imageView3 = 0x7f0b0009;
        public static final int imageView5 = 0x7f0b000b;
        public static final int imageView6 = 0x7f0b0010;
        public static final int ivQRCode = 0x7f0b0011;
        public static final int note1 = 0x7f0b0015;
        public static final int skipBtn = 0x7f0b0002;
        public static final int text = 0x7f0b0028;
        public static final int textLaw = 0x7f0b0013;
        public static final int textLaw2 = 0x7f0b0014;
        public static final int textView = 0x7f0b0016;
        public static final int textView10 = 0x7f0b000e;
        public static final int textView12 = 0x7f0b000f;
        public static final int textView14 = 0x7f0b0012;
        public static final int textView2 = 0x7f0b0001;
        public static final int textView4 = 0x7f0b0000;
        public static final int textView5 = 0x7f0b0006;
        public static final int textView6 = 0x7f0b0003;
        public static final int textView8 = 0x7f0b000c;
        public static final int textView9 = 0x7f0b000d;
        public static final int webView = 0x7f0b002a;
        public static final int wxBtn = 0x7f0b0005;
    }
    public static final class layout {
        public static final int activity_agreement = 0x7f040001;
        public static final int activity_private_law = 0x7f040002;
        public static final int activity_visitorpay = 0x7f040003;
        public static final int activity_wx_login_picture = 0x7f040004;
        public static final int activity_wx_weblogin = 0x7f040005;
        public static final int activity_wxccount_idcard = 0x7f040006;
        public static final int activity_yougubaselib_single_fragment = 0x7f04000b;
        public static final int base_befor_pay_test_a = 0x7f04000c;
        public static final int fragment_yougubaselib_web_page = 0x7f04000d;
    }
    public static final class string {
        public static final int app_name = 0x7f050001;
        public static final int idcard_title = 0x7f0500a9;
        public static final int qdzf = 0x7f0500a7;
        public static final int qxzf = 0x7f0500a8;
        public static final int zfts = 0x7f0500a6;
    }
    public static final class style {
        public static final int Law_AppTheme = 0x7f060005;
        public static final int VisitorPay_AppTheme = 0x7f060008;
        public static final int WX_AppTheme = 0x7f060007;
        public static final int TelnorelBeforPay_AppTheme = 0x7f060006;
    }
}
