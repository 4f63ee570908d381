package com.xm4399.hdczjh2.uc;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        /** the icon of the demo app. */
        public static final int fnsdk_demo_app_icon=0x7f020000;
    }

    public static final class layout {
        /** the layout file for main ui of the demo app. */
        public static final int fnsdk_demo_activity_main=0x7f030000;
        /** the layout file for log test of the demo app. */
        public static final int fnsdk_demo_log=0x7f030001;
        /** the layout file for pay test of the demo app. */
        public static final int fnsdk_demo_pay=0x7f030002;
        /** the layout file for dj pay test of the demo app. */
        public static final int fnsdk_demo_test_djpay=0x7f030003;
        /** the layout file for share of the demo app. */
        public static final int fnsdk_demo_test_share=0x7f030004;
        /** the layout file for special api test of the demo app. */
        public static final int fnsdk_demo_test_special_api=0x7f030005;
    }

    public static final class string {
        /** name of the demo app. */
        public static final int fnsdk_demo_app_name=0x7f080014;
    }

    public static final class id {
        /** the button on ui for the action of free-password login of yyb. */
        public static final int btn_yyb_free_pwd_login=0x7f050032;
        /** the button on ui for the action of login with QQ of yyb. */
        public static final int btn_yyb_login_with_qq=0x7f05002f;
        /** the button on ui for the action of login with weixin of yyb. */
        public static final int btn_yyb_login_with_weixin=0x7f050030;
        /** the button on ui for the action of query myInfo of yyb. */
        public static final int btn_yyb_query_myInfo=0x7f050031;
        /** the button on ui for the action of show notice of yyb. */
        public static final int btn_yyb_show_notice=0x7f05002e;
        /** the checkbox on ui for choosing whether to force the normal update module. */
        public static final int checkbox_foucs_use_normal_update=0x7f050022;
        /** the checkbox on ui for choosing whether use new update module. */
        public static final int checkbox_use_newupdate=0x7f050021;
        /** the button on ui for the action of 360 anti-addiction. */
        public static final int fn_btn_360_antiaddiction=0x7f050028;
        /** the button on ui for the action of 360 real name authentication. */
        public static final int fn_btn_360_realname=0x7f050027;
        /** the button on ui for the action of 360 share. */
        public static final int fn_btn_360_share=0x7f050029;
        /** the button on ui for the action of adding name-value-pair param. */
        public static final int fn_btn_add_param=0x7f05007e;
        /** the button on ui for the action of show bbs. */
        public static final int fn_btn_bbs=0x7f050017;
        /** the button on ui for the action of querying the authenticate state of the login user of bdgame. */
        public static final int fn_btn_bdgame_queryLoginUserAuthenticateState=0x7f050040;
        /** the button on ui for the action of show nearbyUser of changwan. */
        public static final int fn_btn_changwan_nearbyUser=0x7f05003f;
        /** the button on ui for the action of checking. */
        public static final int fn_btn_djcheck=0x7f050061;
        /** the button on ui for the action of check looply. */
        public static final int fn_btn_djcheckloop=0x7f050062;
        /** the button on ui for the action of config different payment. */
        public static final int fn_btn_djconfig=0x7f05005e;
        /** the button on ui for the action of dj pay. */
        public static final int fn_btn_djpay=0x7f05005f;
        /** the button on ui for the action of set listener of different pay. */
        public static final int fn_btn_djsetlistener=0x7f05005d;
        /** the button on ui for the action of confirming order. */
        public static final int fn_btn_djconfirm=0x7f050064;
        /** the button on ui for the action of getting order. */
        public static final int fn_btn_djgetorder=0x7f050065;
        /** the button on ui for the action of exiting with ui. */
        public static final int fn_btn_exit=0x7f05001f;
        /** the button on ui for the action of show game center. */
        public static final int fn_btn_game_center=0x7f050016;
        /** the button on ui for the action of guest login of gfan. */
        public static final int fn_btn_gfan_loginGuest=0x7f050034;
        /** the button on ui for the action of modifying user of gfan. */
        public static final int fn_btn_gfan_modifyUser=0x7f050033;
        /** the button on ui for the action of hide float menu. */
        public static final int fn_btn_hide_float=0x7f050019;
        /** the button on ui for the action of invoking a function. */
        public static final int fn_btn_invoke=0x7f05007c;
        /** the button on ui for the action of log test of create-role action of UC. */
        public static final int fn_btn_log_create_role=0x7f050043;
        /** the button on ui for the action of log test of custom-event action of UC. */
        public static final int fn_btn_log_custom_event=0x7f050046;
        /** the button on ui for the action of log test of enter-game action of UC. */
        public static final int fn_btn_log_enter_game=0x7f050045;
        /** the button on ui for the action of log test of finishing-login action of UC. */
        public static final int fn_btn_log_finish_login=0x7f050041;
        /** the button on ui for the action of log test of role-level action of UC. */
        public static final int fn_btn_log_role_level=0x7f050044;
        /** the button on ui for the action of log test of select-server action of UC. */
        public static final int fn_btn_log_select_server=0x7f050042;
        /** the button on ui for the action of log test of UC platform. */
        public static final int fn_btn_log_test=0x7f05001c;
        /** the button on ui for the action of login. */
        public static final int fn_btn_login=0x7f050011;
        /** the button on ui for login of tencent. */
        public static final int fn_btn_login_tencent=0x7f050078;
        /** the button on ui for login of wechat. */
        public static final int fn_btn_login_wechat=0x7f050076;
        /** the button on ui for login of weibo. */
        public static final int fn_btn_login_weibo=0x7f05007a;
        /** the button on ui for the action of logout. */
        public static final int fn_btn_logout=0x7f05001a;
        /** the button on ui for logout of tencent. */
        public static final int fn_btn_logout_tencent=0x7f050079;
        /** the button on ui for logout of wechat. */
        public static final int fn_btn_logout_wechat=0x7f050077;
        /** the button on ui for logout of weibo. */
        public static final int fn_btn_logout_weibo=0x7f05007b;
        /** the button on ui for the action of momo feed. */
        public static final int fn_btn_momo_feed=0x7f05003e;
        /** the button on ui for the action of sharing to feed of momo. */
        public static final int fn_btn_momo_feedshare=0x7f050039;
        /** the button on ui for the action of getting friend-list of momo. */
        public static final int fn_btn_momo_friend_list=0x7f050035;
        /** the button on ui for the action of sharing to friend of momo. */
        public static final int fn_btn_momo_friendshare=0x7f05003a;
        /** the button on ui for the action of hiding momo user center logo. */
        public static final int fn_btn_momo_hide_user_center_logo=0x7f05003c;
        /** the button on ui for the action of sharing of momo. */
        public static final int fn_btn_momo_share=0x7f050038;
        /** the button on ui for the action of show user center of momo. */
        public static final int fn_btn_momo_show_user_center=0x7f05003d;
        /** the button on ui for the action of show user center logo of momo. */
        public static final int fn_btn_momo_show_user_center_logo=0x7f05003b;
        /** the button on ui for the action of other user info of momo. */
        public static final int fn_btn_momo_userInfo_other=0x7f050037;
        /** the button on ui for the action of personal user info of momo. */
        public static final int fn_btn_momo_userInfo_personal=0x7f050036;
        /** the button on ui for the action of payment. */
        public static final int fn_btn_pay=0x7f050012;
        /** the button on ui for the action of sharing. */
        public static final int fn_btn_share=0x7f050023;
        /** the button on ui for one image path share of UC. */
        public static final int fn_btn_share_image_path=0x7f050074;
        /** the button on ui for one image path with text share of UC. */
        public static final int fn_btn_share_image_path_with_text=0x7f050075;
        /** the button on ui for one image url share of UC. */
        public static final int fn_btn_share_image_url=0x7f050073;
        /** the button on ui for the link share of UC. */
        public static final int fn_btn_share_link=0x7f050072;
        /** the button on ui for the text share of UC. */
        public static final int fn_btn_share_text=0x7f050071;
        /** the button on ui for the action of showing float menu. */
        public static final int fn_btn_show_float=0x7f050018;
        /** the button on ui for the action of special api. */
        public static final int fn_btn_special=0x7f050025;
        /** the button on ui for the action of switching account. */
        public static final int fn_btn_switch=0x7f05001b;
        /** the button on ui for login of wechat in tencent. */
        public static final int fn_btn_tengxun_wxlogin=0x7f05002b;
        /** the button on ui for the action of testing different pay. */
        public static final int fn_btn_test_djpay=0x7f050024;
        /** the button on ui for the action of showing UC VipWeb. */
        public static final int fn_btn_uc_show_vip=0x7f05002a;
        /** the button on ui for the action of update. */
        public static final int fn_btn_update=0x7f050020;
        /** the button on ui for the action of show user center. */
        public static final int fn_btn_user_center=0x7f050015;
        /** the button on ui for the action of sharing by yyb. */
        public static final int fn_btn_yyb_share=0x7f05002c;
        /** the button on ui for the action of sharing by yyb with photo. */
        public static final int fn_btn_yyb_share_with_photo=0x7f05002d;
        /** the check box on ui for option of pay config. */
        public static final int fn_cb_openPayconfig=0x7f050013;
        /** the check box on ui for option of log config. */
        public static final int fn_cb_open_log_config=0x7f05001d;
        /** the edit on ui for EditText of coinName. */
        public static final int fn_edit_coinName=0x7f050056;
        /** the edit on ui for EditText of ext. */
        public static final int fn_edit_ext=0x7f050052;
        /** the edit on ui for EditText of money. */
        public static final int fn_edit_money=0x7f050050;
        /** the edit on ui for EditText of productCount. */
        public static final int fn_edit_productCount=0x7f050058;
        /** the edit on ui for EditText of productDesc. */
        public static final int fn_edit_productDesc=0x7f050055;
        /** the edit on ui for EditText of productId. */
        public static final int fn_edit_productId=0x7f050053;
        /** the edit on ui for EditText of productName. */
        public static final int fn_edit_productName=0x7f050054;
        /** the edit on ui for EditText of rate. */
        public static final int fn_edit_rate=0x7f050057;
        /** the edit on ui for EditText of roleId. */
        public static final int fn_edit_roleId=0x7f05005a;
        /** the edit on ui for EditText of roleLevel. */
        public static final int fn_edit_roleLevel=0x7f05005b;
        /** the edit on ui for EditText of roleName. */
        public static final int fn_edit_roleName=0x7f050059;
        /** the edit on ui for EditText of serverId. */
        public static final int fn_edit_serverId=0x7f050051;
        /** the edit on ui for the action of custom event name-value-pair. */
        public static final int fn_edt_event=0x7f05004d;
        /** the edit on ui for event name. */
        public static final int fn_edt_event_name=0x7f05004e;
        /** the edit on ui for event value. */
        public static final int fn_edt_event_value=0x7f05004f;
        /** the edit on ui for the name of the function to invoke. */
        public static final int fn_edt_func=0x7f05007d;
        /** the edit on ui for role id. */
        public static final int fn_edt_role_id=0x7f05004a;
        /** the edit on ui for role level. */
        public static final int fn_edt_role_level=0x7f05004c;
        /** the edit on ui for role name. */
        public static final int fn_edt_role_name=0x7f05004b;
        /** the edit on ui for server id. */
        public static final int fn_edt_server_id=0x7f050047;
        /** the edit on ui for server name. */
        public static final int fn_edt_server_name=0x7f050048;
        /** the edit on ui for user name. */
        public static final int fn_edt_user_name=0x7f050049;
        /** the log view on ui. */
        public static final int fn_log_view=0x7f05001e;
        /** the view on ui for payment. */
        public static final int fn_payView=0x7f050014;
        /** the root layout. */
        public static final int root=0x7f050010;
        /** the edit on ui for price. */
        public static final int fn_et_pay_price=0x7f050060;
        /** the edit on ui for check time. */
        public static final int fn_et_check_time=0x7f050063;
        /** the edit on ui for status of order. */
        public static final int fn_et_status=0x7f050066;
        /** the edit on ui for the current order. */
        public static final int fn_et_order=0x7f050067;
        /** the label on ui for showing message. */
        public static final int fn_tv_msg=0x7f05005c;
        /** the label on ui for showing message on bottom. */
        public static final int fn_tv_msg_bottom=0x7f050026;
        /** the spinner on ui for choosing an order. */
        public static final int fn_sp_order_selector=0x7f050068;
        /** the EditText on ui for getting the desc of share. */
        public static final int fn_share_edt_desc=0x7f05006a;
        /** the EditText on ui for getting the link of share. */
        public static final int fn_share_edt_link=0x7f05006b;
        /** the EditText on ui for getting image-url of share. */
        public static final int fn_share_edt_image_url=0x7f05006c;
        /** the EditText on ui for getting image-path of share. */
        public static final int fn_share_edt_image_path=0x7f05006d;
        /** the button on ui for choosing image of UC. */
        public static final int fn_share_btn_image_path=0x7f05006e;
        /** the EditText on ui for getting image-path of thumb. */
        public static final int fn_share_edt_thumb_path=0x7f05006f;
        /** the button on ui for choosing thumb of UC. */
        public static final int fn_share_btn_thumb_path=0x7f050070;
        /** the EditText on ui for getting the title of share. */
        public static final int fn_share_edt_title=0x7f050069;
        /** the frame on ui for special api test. */
        public static final int fn_test_special_api_frame=0x7f05007f;
    }
}
