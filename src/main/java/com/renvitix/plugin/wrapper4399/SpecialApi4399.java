/*
 * Constants shared with a 4399 plugin wrapper: API version strings, result codes, function names,
 * and the keys under which parameters and results are passed. It also holds the ids of the
 * assistant menu functions, with a lookup from id to a Chinese display label.
 */
package com.renvitix.plugin.wrapper4399;

public class SpecialApi4399 {
	public static final String Ssjj_SDK_API_VERSION = "3.7.14.0";

	public static final String Ssjj_ASSI_API_VERSION = "3.7.6.0";

	/**
	 * Keys for the current and total counts reported while an upload is loading.
	 */
	public static final String KEY_UPLOAD_LOADING_CURRENT_FUNCS = "4399_api_upload_loading_current_funcs";
	public static final String KEY_UPLOAD_LOADING_TOTAL_FUNCS = "4399_api_upload_loading_total_funcs";

	public static final int CODE_FAILED = 0;
	public static final int CODE_SUCCEED = 1;

	public static final int CODE_LOADING = 3;
	/**
	 * The general result codes run from 0 to 3, with cancel at 2 and loading at 3.
	 */
	public static final int CODE_CANCLE = 2;

	/**
	 * Pay-support codes start at 1, so 0 matches neither of them.
	 */
	public static final int CODE_PAY_SUPPORT = 1;
	public static final int CODE_PAY_NOT_SUPPORT = 2;

	/**
	 * These reuse the values of CODE_FAILED and CODE_SUCCEED.
	 */
	public static final int CODE_4399_GET_ASSI_SUPPORT_LIST_FAILED = 0;
	public static final int CODE_4399_GET_ASSI_SUPPORT_LIST_SUCCEED = 1;

	/**
	 * The senseless-account bind results use 4 and 5, so they don't collide with the general codes
	 * 0 to 3 above.
	 */
	public static final int CODE_SUCCESS_SENSELESS_UNBIND = 4;
	public static final int CODE_SUCCESS_SENSELESS_BINDED = 5;

	public static final String API_4399CheckAssiSupportFunc = "4399CheckAssiFupportFunc";
	public static final String API_4399ConfirmQRCodeLoginFunc = "4399ConfirmQRCodeLoginFunc";
	public static final String API_4399LoginByQRCodeFunc = "4399LoginByQRCodeFunc";
	public static final String API_4399UploadPictureFunc = "4399UploadPictureFunc";
	public static final String API_4399Share = "4399Share";

	public static final String API_4399AssiSupportFunc = "4399AssiSupportFunc";

	public static final String API_4399SenselessAccountSetFunc = "4399SenselessAccountSetFunc";

	public static final String API_4399SenselessIsSupportPay = "4399SenselessIsSupportPay";
	public static final String API_4399SenselessGetBindInfo = "4399SenselessGetBindInfo";
	/**
	 * Key for the bind info that goes with API_4399SenselessGetBindInfo.
	 */
	public static final String PARAM_KEY_SENSELESS_GET_BINDINFO = "4399_param_get_bindinfo";

	/**
	 * Parameter keys for sharing, picture upload and QR-code login.
	 */
	public static final String PARAM_KEY_SHARE_TYPE = "4399_param_share_type";
	public static final String PARAM_KEY_SHARE_ITEM_TITLE = "4399_param_share_item_title";
	public static final String PARAM_KEY_SHARE_ITEM_DESC = "4399_param_share_item_desc";
	public static final String PARAM_KEY_SHARE_ITEM_LINK = "4399_param_share_item_link";
	public static final String PARAM_KEY_SHARE_ITEM_IS_ADD_PARMS = "4399_param_share_item_is_add_params";
	public static final String PARAM_KEY_UPLOAD_IS_SHRINK = "4399_param_upload_is_shrink";
	public static final String PARAM_KEY_UPLOAD_PICTURE = "4399_param_upload_picture";
	public static final String PARAM_KEY_SHARE_ITEM_IMAGE_PATH = "4399_param_share_item_image_path";
	public static final String PARAM_KEY_QRC_URL = "4399_param_qrc_url";
	/**
	 * Key under which the list of supported assistant functions is passed.
	 */
	public static final String KEY_ASSI_FUNCS = "4399_api_assi_funcs";

	/**
	 * Ids are grouped by thousands: 1xxx for sharing, 2xxx for notice, picture and customer
	 * service, 3xxx for web pages, 4xxx for hiding the menu and 5xxx for the community circle.
	 */
	public static class AssiFunc {
		public static final int MENU_HIDE = 4001;

		public static final int WEB_USER = 3001;
		public static final int WEB_BBS = 3002;
		public static final int WEB_CHARGE = 3003;
		public static final int WEB_HOME = 3004;
		public static final int WEB_ACTIVITY = 3005;
		public static final int WEB_GIFT = 3006;

		public static final int SHOW_OCS = 2003;
		public static final int SHOW_PIC = 2002;
		public static final int NOTICE = 2001;

		public static final int SHOW_SOCIETY = 5001;
		public static final int SHARE_IMG = 1002;
		public static final int SHARE_GAME = 1001;

		/**
		 * An id outside the listed cases keeps the default label "新东西?" ("something new?"). For
		 * example, 3003 gives "充值" (recharge), while 9999 gives the default.
		 */
		public static String getNameById(int id) {
			String funcName = "新东西?";
			switch (id) {
			case WEB_USER:
				funcName = "个人中心";
				break;
			case WEB_BBS:
				funcName = "论坛";
				break;
			case WEB_CHARGE:
				funcName = "充值";
				break;
			case WEB_HOME:
				funcName = "官网";
				break;
			case WEB_ACTIVITY:
				funcName = "活动";
				break;
			case WEB_GIFT:
				funcName = "礼包";
				break;
			case SHOW_OCS:
				funcName = "客服";
				break;
			case SHOW_PIC:
				funcName = "图片";
				break;
			case NOTICE:
				funcName = "通知";
				break;
			case SHOW_SOCIETY:
				funcName = "圈子";
				break;
			case SHARE_IMG:
				funcName = "分享图片";
				break;
			case SHARE_GAME:
				funcName = "分享游戏";
				break;
			case MENU_HIDE:
				funcName = "隐藏";
				break;
			}

			return funcName;
		}
	}

}
