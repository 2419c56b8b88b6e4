package com.telnorel.account;

public final class R {
	public static final class attr {
		
	}
	public static final class style {
		public static final int AppTheme=0x7f060003;
		public static final int CommonDialog=0x7f060004;
		public static final int Law_AppTheme=0x7f060005;
		public static final int WX_AppTheme=0x7f060007;
		public static final int VisitorPay_AppTheme=0x7f060008;
		public static final int TelnorelBeforPay_AppTheme=0x7f060006;

		
	}

	public static final class string {
		public static final int smssdk_add_contact=0x7f05009f;
		public static final int smssdk_back=0x7f050077;
		public static final int smssdk_cancel=0x7f05007d;
		public static final int smssdk_choice_invite_phones=0x7f05009b;
		public static final int smssdk_choose_country=0x7f05008b;
		public static final int smssdk_close_identify_page_dialog=0x7f05009d;
		public static final int smssdk_contacts_detail=0x7f050099;
		public static final int smssdk_contacts_in_app=0x7f050094;
		public static final int smssdk_contacts_out_app=0x7f050095;
		public static final int smssdk_contacts_phones=0x7f05009a;
		public static final int smssdk_country=0x7f05007a;
		public static final int smssdk_country_not_support_currently=0x7f05008d;
		public static final int smssdk_error_desc_400=0x7f050005;
		public static final int smssdk_error_desc_401=0x7f050006;
		public static final int smssdk_error_desc_402=0x7f050007;
		public static final int smssdk_error_desc_403=0x7f050008;
		public static final int smssdk_error_desc_404=0x7f050009;
		public static final int smssdk_error_desc_405=0x7f05000a;
		public static final int smssdk_error_desc_406=0x7f05000b;
		public static final int smssdk_error_desc_407=0x7f05000c;
		public static final int smssdk_error_desc_408=0x7f05000d;
		public static final int smssdk_error_desc_418=0x7f05000e;
		public static final int smssdk_error_desc_419=0x7f05000f;
		public static final int smssdk_error_desc_450=0x7f050010;
		public static final int smssdk_error_desc_451=0x7f050011;
		public static final int smssdk_error_desc_452=0x7f050012;
		public static final int smssdk_error_desc_453=0x7f050013;
		public static final int smssdk_error_desc_454=0x7f050014;
		public static final int smssdk_error_desc_455=0x7f050015;
		public static final int smssdk_error_desc_456=0x7f050016;
		public static final int smssdk_error_desc_457=0x7f050017;
		public static final int smssdk_error_desc_458=0x7f050018;
		public static final int smssdk_error_desc_459=0x7f050019;
		public static final int smssdk_error_desc_460=0x7f05001a;
		public static final int smssdk_error_desc_461=0x7f05001b;
		public static final int smssdk_error_desc_462=0x7f05001c;
		public static final int smssdk_error_desc_463=0x7f05001d;
		public static final int smssdk_error_desc_464=0x7f05001e;
		public static final int smssdk_error_desc_465=0x7f05001f;
		public static final int smssdk_error_desc_466=0x7f050020;
		public static final int smssdk_error_desc_467=0x7f050021;
		public static final int smssdk_error_desc_468=0x7f050022;
		public static final int smssdk_error_desc_469=0x7f050023;
		public static final int smssdk_error_desc_470=0x7f050024;
		public static final int smssdk_error_desc_471=0x7f050025;
		public static final int smssdk_error_desc_472=0x7f050026;
		public static final int smssdk_error_desc_473=0x7f050027;
		public static final int smssdk_error_desc_474=0x7f050028;
		public static final int smssdk_error_desc_475=0x7f050029;
		public static final int smssdk_error_desc_476=0x7f05002a;
		public static final int smssdk_error_desc_477=0x7f05002b;
		public static final int smssdk_error_desc_478=0x7f05002c;
		public static final int smssdk_error_desc_500=0x7f05002d;
		public static final int smssdk_error_desc_501=0x7f05002e;
		public static final int smssdk_error_desc_502=0x7f05002f;
		public static final int smssdk_error_desc_503=0x7f050030;
		public static final int smssdk_error_desc_504=0x7f050031;
		public static final int smssdk_error_desc_505=0x7f050032;
		public static final int smssdk_error_desc_506=0x7f050033;
		public static final int smssdk_error_desc_507=0x7f050034;
		public static final int smssdk_error_desc_508=0x7f050035;
		public static final int smssdk_error_desc_510=0x7f050036;
		public static final int smssdk_error_desc_511=0x7f050037;
		public static final int smssdk_error_desc_600=0x7f050038;
		public static final int smssdk_error_desc_601=0x7f050039;
		public static final int smssdk_error_desc_602=0x7f05003a;
		public static final int smssdk_error_desc_603=0x7f05003b;
		public static final int smssdk_error_desc_604=0x7f05003c;
		public static final int smssdk_error_desc_605=0x7f05003d;
		public static final int smssdk_error_desc_server_busy=0x7f050004;
		public static final int smssdk_error_detail_400=0x7f05003e;
		public static final int smssdk_error_detail_401=0x7f05003f;
		public static final int smssdk_error_detail_402=0x7f050040;
		public static final int smssdk_error_detail_403=0x7f050041;
		public static final int smssdk_error_detail_404=0x7f050042;
		public static final int smssdk_error_detail_405=0x7f050043;
		public static final int smssdk_error_detail_406=0x7f050044;
		public static final int smssdk_error_detail_407=0x7f050045;
		public static final int smssdk_error_detail_408=0x7f050046;
		public static final int smssdk_error_detail_418=0x7f050047;
		public static final int smssdk_error_detail_419=0x7f050048;
		public static final int smssdk_error_detail_450=0x7f050049;
		public static final int smssdk_error_detail_451=0x7f05004a;
		public static final int smssdk_error_detail_452=0x7f05004b;
		public static final int smssdk_error_detail_453=0x7f05004c;
		public static final int smssdk_error_detail_454=0x7f05004d;
		public static final int smssdk_error_detail_455=0x7f05004e;
		public static final int smssdk_error_detail_456=0x7f05004f;
		public static final int smssdk_error_detail_457=0x7f050050;
		public static final int smssdk_error_detail_458=0x7f050051;
		public static final int smssdk_error_detail_459=0x7f050052;
		public static final int smssdk_error_detail_460=0x7f050053;
		public static final int smssdk_error_detail_461=0x7f050054;
		public static final int smssdk_error_detail_462=0x7f050055;
		public static final int smssdk_error_detail_463=0x7f050056;
		public static final int smssdk_error_detail_464=0x7f050057;
		public static final int smssdk_error_detail_465=0x7f050058;
		public static final int smssdk_error_detail_466=0x7f050059;
		public static final int smssdk_error_detail_467=0x7f05005a;
		public static final int smssdk_error_detail_468=0x7f05005b;
		public static final int smssdk_error_detail_469=0x7f05005c;
		public static final int smssdk_error_detail_470=0x7f05005d;
		public static final int smssdk_error_detail_471=0x7f05005e;
		public static final int smssdk_error_detail_472=0x7f05005f;
		public static final int smssdk_error_detail_473=0x7f050060;
		public static final int smssdk_error_detail_474=0x7f050061;
		public static final int smssdk_error_detail_475=0x7f050062;
		public static final int smssdk_error_detail_476=0x7f050063;
		public static final int smssdk_error_detail_477=0x7f050064;
		public static final int smssdk_error_detail_478=0x7f050065;
		public static final int smssdk_error_detail_500=0x7f050066;
		public static final int smssdk_error_detail_501=0x7f050067;
		public static final int smssdk_error_detail_502=0x7f050068;
		public static final int smssdk_error_detail_503=0x7f050069;
		public static final int smssdk_error_detail_504=0x7f05006a;
		public static final int smssdk_error_detail_505=0x7f05006b;
		public static final int smssdk_error_detail_506=0x7f05006c;
		public static final int smssdk_error_detail_507=0x7f05006d;
		public static final int smssdk_error_detail_508=0x7f05006e;
		public static final int smssdk_error_detail_510=0x7f05006f;
		public static final int smssdk_error_detail_511=0x7f050070;
		public static final int smssdk_error_detail_600=0x7f050071;
		public static final int smssdk_error_detail_601=0x7f050072;
		public static final int smssdk_error_detail_602=0x7f050073;
		public static final int smssdk_error_detail_603=0x7f050074;
		public static final int smssdk_error_detail_604=0x7f050075;
		public static final int smssdk_error_detail_605=0x7f050076;
		public static final int smssdk_get_phone_verifycode_today_frequentlly=0x7f0500a1;
		public static final int smssdk_get_verifycode_frequentlly=0x7f0500a0;
		public static final int smssdk_identify_code=0x7f050088;
		public static final int smssdk_invite=0x7f050096;
		public static final int smssdk_invite_content=0x7f05009c;
		public static final int smssdk_make_sure_country_mobile=0x7f050079;
		public static final int smssdk_make_sure_mobile_detail=0x7f05007f;
		public static final int smssdk_make_sure_mobile_num=0x7f05007c;
		public static final int smssdk_make_sure_send_sounds=0x7f0500a3;
		public static final int smssdk_network_error=0x7f05008c;
		public static final int smssdk_next=0x7f05007b;
		public static final int smssdk_not_invite=0x7f050098;
		public static final int smssdk_ok=0x7f05007e;
		public static final int smssdk_receive_msg=0x7f050089;
		public static final int smssdk_regist=0x7f050078;
		public static final int smssdk_resend_identify_code=0x7f05008a;
		public static final int smssdk_search=0x7f05008e;
		public static final int smssdk_search_contact=0x7f05008f;
		public static final int smssdk_send_invitation=0x7f050097;
		public static final int smssdk_send_mobile_detail=0x7f050083;
		public static final int smssdk_send_sounds=0x7f0500a4;
		public static final int smssdk_send_sounds_identify_code=0x7f0500a2;
		public static final int smssdk_send_sounds_success=0x7f0500a5;
		public static final int smssdk_smart_verify_already=0x7f050084;
		public static final int smssdk_smart_verify_tips=0x7f050085;
		public static final int smssdk_submit=0x7f050087;
		public static final int smssdk_unreceive_identify_code=0x7f050086;
		public static final int smssdk_user_info_submited=0x7f050093;
		public static final int smssdk_virificaition_code_sent=0x7f050090;
		public static final int smssdk_virificaition_code_wrong=0x7f050091;
		public static final int smssdk_wait=0x7f05009e;
		public static final int smssdk_write_identify_code=0x7f050082;
		public static final int smssdk_write_mobile_phone=0x7f050080;
		public static final int smssdk_write_right_mobile_phone=0x7f050081;
		public static final int smssdk_your_ccount_is_verified=0x7f050092;
		public static final int apowogamesdk_regist=0x7f0500b5;
		public static final int apowogamesdk_setidcard=0x7f0500b6;
		public static final int apowogamesdk_username=0x7f0500ac;
		public static final int apowogamesdk_agreement=0x7f0500b8;
		public static final int apowogamesdk_app_name=0x7f0500aa;
		public static final int apowogamesdk_title_activity_restore_pass=0x7f0500b4;
		public static final int apowogamesdk_title_activity_change_pass=0x7f0500b3;
		public static final int apowogamesdk_private=0x7f0500b7;
		public static final int apowogamesdk_title_activity_login=0x7f0500b0;
		public static final int apowogamesdk_title_activity_test_auth=0x7f0500b1;
		public static final int apowogamesdk_title_activity_regist=0x7f0500b2;
		public static final int apowogamesdk_password=0x7f0500ad;
		public static final int apowogamesdk_login=0x7f0500ab;
		public static final int apowogamesdk_ok=0x7f0500ae;
		public static final int zfts=0x7f0500a6;
		public static final int qxzf=0x7f0500a8;
		public static final int idcard_title=0x7f0500a9;
		public static final int apowogamesdk_cancel=0x7f0500af;
		public static final int qdzf=0x7f0500a7;
	}

	public static final class id {
		public static final int etUsername=0x7f0b001b;
		public static final int wxBtn=0x7f0b0005;
		public static final int etPasswordOld=0x7f0b001c;
		public static final int imageView=0x7f0b0004;
		public static final int textView6=0x7f0b0003;
		public static final int skipBtn=0x7f0b0002;
		public static final int imageView2=0x7f0b0007;
		public static final int btnSetIDCard=0x7f0b0019;
		public static final int etIDName=0x7f0b0017;
		public static final int etIDCard=0x7f0b0018;
		public static final int imageView3=0x7f0b0009;
		public static final int accountBtn=0x7f0b0008;
		public static final int etPasswordNew=0x7f0b001d;
		public static final int textView4=0x7f0b0000;
		public static final int etPasswordNewConfirm=0x7f0b001e;
		public static final int btnCancel=0x7f0b001a;
		public static final int textView5=0x7f0b0006;
		public static final int textView=0x7f0b0016;
		public static final int textView2=0x7f0b0001;
		public static final int note1=0x7f0b0015;
		public static final int etPassword=0x7f0b0020;
		public static final int btnLogin=0x7f0b0021;
		public static final int etVerifyCode=0x7f0b0025;
		public static final int btnRegist=0x7f0b0022;
		public static final int btnRestore=0x7f0b0023;
		public static final int btnGetVerifyCode=0x7f0b0024;
		public static final int btnChangePass=0x7f0b001f;
		public static final int text=0x7f0b0028;
		public static final int webView=0x7f0b002a;
		public static final int buttonsure=0x7f0b0029;
		public static final int etPasswordAgain=0x7f0b0026;
		public static final int textLaw=0x7f0b0013;
		public static final int textLaw2=0x7f0b0014;
		public static final int fragmentContainer=0x7f0b0027;

	}
	
	public static final class drawable {
		public static final int accountsdk_2_icon_paytype_5=0x7f020004;
		public static final int accountsdk_2_icon_paytype_6=0x7f020005;
		public static final int accountsdk_2_icon_paytype_default=0x7f020006;
		public static final int color1=0x7f020007;
		public static final int smssdk_back_arrow2=0x7f02000b;
		public static final int smssdk_cl_divider=0x7f02000e;
		public static final int smssdk_cp_default_avatar=0x7f020016;
		public static final int smssdk_dialog_bg=0x7f020019;
		public static final int smssdk_dialog_btn_nor=0x7f02002a;
		public static final int smssdk_dialog_btn_pre=0x7f02002b;
		public static final int smssdk_input_bg_focus=0x7f02001c;
		public static final int smssdk_input_bg_normal=0x7f02001d;
		public static final int smssdk_search_icon=0x7f020020;
		public static final int wallpaperselect=0x7f020029;
		public static final int color2=0x7f020008;
		public static final int smssdk_back_arrow=0x7f02000a;
		public static final int smssdk_btn_disenable=0x7f02000c;
		public static final int smssdk_btn_enable=0x7f02000d;
		public static final int smssdk_clear_search=0x7f02000f;
		public static final int smssdk_corners_bg=0x7f020010;
		public static final int smssdk_corners_bg_nor=0x7f020011;
		public static final int smssdk_corners_bg_pre=0x7f020012;
		public static final int smssdk_country_bg_selector=0x7f020013;
		public static final int smssdk_country_group_scroll_down=0x7f020014;
		public static final int smssdk_country_group_scroll_up=0x7f020015;
		public static final int smssdk_default_avatar=0x7f020017;
		public static final int smssdk_dialog_back=0x7f020018;
		public static final int smssdk_dialog_btn_back=0x7f02001a;
		public static final int smssdk_edittext_bg_selector=0x7f02001b;
		public static final int smssdk_input_bg_special_focus=0x7f02001e;
		public static final int smssdk_input_bg_special_normal=0x7f02001f;
		public static final int smssdk_sharesdk_icon=0x7f020021;
	}


	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f090000;
		public static final int activity_vertical_margin=0x7f090001;
		public static final int apowogamesdk_activity_horizontal_margin=0x7f090005;
		public static final int apowogamesdk_activity_vertical_margin=0x7f090006;
		public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f090002;
		public static final int item_touch_helper_swipe_escape_max_velocity=0x7f090004;
		public static final int item_touch_helper_swipe_escape_velocity=0x7f090003;


	}

	public static final class color {
		public static final int smssdk_black=0x7f08000a;
		public static final int smssdk_gray=0x7f08000b;
		public static final int smssdk_gray_press=0x7f080004;
		public static final int smssdk_lv_item_divider=0x7f080009;
		public static final int smssdk_lv_item_selector=0x7f080008;
		public static final int smssdk_lv_title_color=0x7f080007;
		public static final int smssdk_lv_tv_color=0x7f080006;
		public static final int smssdk_transparent=0x7f080005;
		public static final int smssdk_white=0x7f080003;
	}
	
	public static final class raw {
		public static final int smssdk_pydb=0x7f070000;
	}
	
	public static final class layout {
		public static final int activity_visitorpay=0x7f040003;
		public static final int activity_agreement=0x7f040001;
		public static final int activity_private_law=0x7f040002;
		public static final int activity_wxccount_idcard = 0x7f040006;
		public static final int activity_youguaccount_change_pass=0x7f040007;
		public static final int activity_youguaccount_login=0x7f040008;
		public static final int activity_youguaccount_regist=0x7f040009;
		public static final int activity_youguaccount_restore_pass=0x7f04000a;
		public static final int activity_yougubaselib_single_fragment=0x7f04000b;
		public static final int base_befor_pay_test_a=0x7f04000c;
		public static final int fragment_yougubaselib_web_page = 0x7f04000d;
	}
	public static final class array {
	    public static final int smssdk_country_group_a=0x7f0a0000;
	    public static final int smssdk_country_group_b=0x7f0a0001;
	    public static final int smssdk_country_group_c=0x7f0a0002;
	    public static final int smssdk_country_group_d=0x7f0a0003;
	    public static final int smssdk_country_group_e=0x7f0a0004;
	    public static final int smssdk_country_group_f=0x7f0a0005;
	    public static final int smssdk_country_group_g=0x7f0a0006;
	    public static final int smssdk_country_group_h=0x7f0a0007;
	    public static final int smssdk_country_group_i=0x7f0a0008;
	    public static final int smssdk_country_group_j=0x7f0a0009;
	    public static final int smssdk_country_group_k=0x7f0a000a;
	    public static final int smssdk_country_group_l=0x7f0a000b;
	    public static final int smssdk_country_group_m=0x7f0a000c;
	    public static final int smssdk_country_group_n=0x7f0a000d;
	    public static final int smssdk_country_group_o=0x7f0a000e;
	    public static final int smssdk_country_group_p=0x7f0a000f;
	    public static final int smssdk_country_group_q=0x7f0a0010;
	    public static final int smssdk_country_group_r=0x7f0a0011;
	    public static final int smssdk_country_group_s=0x7f0a0012;
	    public static final int smssdk_country_group_t=0x7f0a0013;
	    public static final int smssdk_country_group_u=0x7f0a0014;
	    public static final int smssdk_country_group_v=0x7f0a0015;
	    public static final int smssdk_country_group_w=0x7f0a0016;
	    public static final int smssdk_country_group_x=0x7f0a0017;
	    public static final int smssdk_country_group_y=0x7f0a0018;
	    public static final int smssdk_country_group_z=0x7f0a0019;
	}
}
