package com.garreren.gsdk.core;

public final class R {

    public R() {
    }

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296256;
        public static final int activity_vertical_margin = 2131296257;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296258;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296259;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296260;
    }

    public static final class drawable {
		public static final int accountsdk_2_icon_paytype_5 = 2130837508;
		public static final int accountsdk_2_icon_paytype_6 = 2130837509;
		public static final int accountsdk_2_icon_paytype_default = 2130837510;
        public static final int color1 = 2130837511;
		public static final int color2 = 2130837512;
		public static final int wallpaperselect = 2130837545;
    }

    public static final class id {
    	public static final int fragmentContainer = 2131427367;
    	public static final int imageView = 2131427332;
		public static final int imageView2 = 2131427335;
		public static final int imageView3 = 2131427337;
		public static final int textView = 2131427350;
		public static final int textView4 = 2131427328;
		public static final int textView5 = 2131427334;
		public static final int textView6 = 2131427331;
public static final int text =2131427368;  
		public static final int note1 = 2131427349;
		public static final int buttonsure=2131427369;
		public static final int wxBtn;
        public static final int textView2;
        public static final int accountBtn;
        public static final int skipBtn;
        public static final int etIDCard;
        public static final int etIDName;
        public static final int btnCancel;
        public static final int btnSetIDCard;
		public static final int webView=2131427370;

        static
        {
            wxBtn = 2131427333;
            textView2 = 2131427329;
            accountBtn = 2131427336;
            skipBtn = 2131427330;
            etIDCard = 2131427352;
            etIDName = 2131427351;
            btnCancel = 2131427354;
            btnSetIDCard = 2131427353;
        }
    }

    public static final class layout {
        public static final int activity_yougubaselib_single_fragment = 2130968587;
        public static final int fragment_yougubaselib_web_page = 2130968589;
		public static final int activity_agreement = 2130968577;
		public static final int activity_private_law = 2130968578;
		public static final int activity_wxccount_idcard;
		public static final int activity_visitorpay;
        public static final int base_befor_pay_test_a;
        static
        {
            activity_visitorpay = 2130968579;
            activity_wxccount_idcard = 2130968582;
            base_befor_pay_test_a = 2130968588;
        }
    }

    public static final class string {
        public static final int qxzf = 2131034280;
        public static final int qdzf;
        public static final int zfts = 2131034278;
        public static final int idcard_title=2131034281;

        static
        {
            qdzf = 2131034279;
        }
    }

    public static final class style
    {
		public static final int Law_AppTheme=2131099653;
		public static final int WX_AppTheme=2131099655;
        public static final int TelnorelBeforPay_AppTheme = 2131099654;
		public static final int VisitorPay_AppTheme=2131099656;
        public style()
        {
        }
    }

}
