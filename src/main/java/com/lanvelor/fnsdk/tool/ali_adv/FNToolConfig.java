/*
 * Static plugin identity values, plus the app id and slot ids that FNToolAdapter passes into every
 * NGA load request.
 */
package com.lanvelor.fnsdk.tool.ali_adv;

/*
插件基本信息，不要修改
 */
public class FNToolConfig {

	/*
	插件参数配置
	 */
	public static  String fn_pluginId = "66";
	public static  String fn_pluginTag = "ali_adv";
	public static  String pluginKey = "0";
	

	/*
	自定义参数
	 */
	public static  String APP_ID = "YOUR_APP_ID";

	public static  String insertPauseId = "YOUR_INSERT_PAUSE_ID";
	public static  String insertBalanceId = "YOUR_INSERT_BALANCE_ID";
	// --------------AV----------------------
	public static  String videoId = "YOUR_VIDEO_ID";

}
