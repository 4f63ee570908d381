/*
 * Public static, non-final strings hold the FN SDK game, platform and tag ids plus the channel
 * client id and key.
 */
package com.lanvelor.fnsdk.platform;

/*
渠道基本信息，不要修改
 */
public class FNConfig {

	/*
	FN SDK 参数配置
	 */
	public static  String fn_gameId = "YOUR_GAME_ID";
	public static  String fn_platformId = "YOUR_PLATFORM_ID";
	public static  String fn_platformTag = "YOUR_PLATFORM_TAG";

	/*
	4399 SDK 参数配置
	 */
	public static  String clientId = "YOUR_CLIENT_ID";
	public static  String clientKey = "YOUR_CLIENT_KEY";

}
