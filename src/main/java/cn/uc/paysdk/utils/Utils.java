/*
 * Static helpers for the pay SDK. They check required string extras on a pay Intent, clear stale
 * SDK files after the host app is reinstalled, and copy a '&'-separated key=value pay string into
 * Intent extras. handleReplaceInstall reads the installed entry.xml version through
 * SDKUpgradeCtrl.getEntryVersion and removes files through SDKUpgradeCtrl.delete.
 * translateJSPayInfo splits the string and passes each pair to translateCodeIntent.
 */
package cn.uc.paysdk.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.uc.paysdk.common.utils.NativeApi;
import cn.uc.paysdk.common.utils.VersionUtil;
import cn.uc.paysdk.face.commons.SDKBuild;
import cn.uc.paysdk.log.Logger;
import cn.uc.paysdk.upgrade.SDKUpgradeCtrl;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 工具类
 * 
 */
public class Utils {
	private static final String TAG = "Utils";
	private static final String IMAGE_PATH = "images/pay.png";
	private Utils() {}
	
	/**
	 * Check invalid params, in payIntent.
	 * @return Return invalid param name.
	 */
	public static String checkInvalidParams(Intent intent, String reqType, List<String> params) {
		String name = null;
		
		// params holds triples of extra key, display name and error code. Integer division drops a
		// trailing incomplete group, e.g. 7 entries check 2 triples.
		for (int i = 0; i < params.size() / 3; i++) {
			String key = params.get(i * 3);
			name = params.get(i * 3 + 1);
			String errCode = params.get(i * 3 + 2);
			
			// The first extra that is missing or empty stops the scan. Its error code is logged
			// through Logger.markFail and its name is returned; null means every triple passed.
			if (!intent.hasExtra(key)) {
				Logger.markFail(reqType, errCode, "");
				
				return name;
			}
			
			if (TextUtils.isEmpty(intent.getStringExtra(key))) {
				Logger.markFail(reqType, errCode, "");
				
				return name;
			}
		    
			SDKLog.d(TAG, "检查参数是否为空->key:"+ key + " name:" + name);
		}
		return null;
    }
	
	/**
	 * 处理覆盖安装
	 * @param context 当前activity
	 */
	public static void handleReplaceInstall(Context context) {
		String filePath = context.getFilesDir().getAbsolutePath() 
				+ File.separator + SDKUpgradeCtrl.ASSETS_UCPAYSDK;
		String xmlPath = filePath +  File.separator 
				+ SDKUpgradeCtrl.jarFoldername + File.separator 
				+ SDKUpgradeCtrl.ENTRY_XML;
		String imgPath = context.getFilesDir().getAbsolutePath() 
				+ File.separator + IMAGE_PATH;
		
		// 删除图片文件 images/pay.png
		File imgFile = new File(imgPath);
		// The images/pay.png copy is removed on every call, whatever the versions are.
		if (imgFile.exists()) {
			imgFile.delete();
		}
		
		// 获取xml版本
		String version = SDKUpgradeCtrl.getEntryVersion(xmlPath);
		
		// With no readable version only the native library is removed. If the built-in version is
		// higher than the extracted one (e.g. 4.9.0 against 4.8.0), the whole UCPaySDK folder and
		// the library are deleted. An equal or higher extracted version keeps both.
		if (TextUtils.isEmpty(version)) {
			// 无版本信息，直接删除so文件
			SDKUpgradeCtrl.delete(NativeApi.getSoFullPath(context));
		} else if (VersionUtil.versionCompare(SDKBuild.VERSION, version) > 0) {
			// 版本小于当前版本
			SDKUpgradeCtrl.delete(filePath);	// 通过删除文件夹方式达到覆盖安装
			SDKUpgradeCtrl.delete(NativeApi.getSoFullPath(context));	// 同时删除so文件
		}
	}
	
	

	private static void translateCodeIntent(String originCodeIntent, Intent intent) {
		// Only exact key=value pairs are used. "a=b=c" splits into 3 parts and "a=" into 1,
		// because trailing empty strings are dropped, so both are ignored.
		String[] arrKeyValue = originCodeIntent.split("\\=");
		
		if (arrKeyValue.length == 2) {
			// Keys match case-insensitively; order_id, prd_name and order_amt are renamed to
			// cp_order_id, product_name and order_amount, and unknown keys are ignored.
			if (arrKeyValue[0].equalsIgnoreCase("game_id")) {
				intent.putExtra("game_id", arrKeyValue[1]);
			} else if (arrKeyValue[0].equalsIgnoreCase("order_id")) {
				intent.putExtra("cp_order_id", arrKeyValue[1]);
			} else if (arrKeyValue[0].equalsIgnoreCase("user_id")) {
				intent.putExtra("user_id", arrKeyValue[1]);
			} else if (arrKeyValue[0].equalsIgnoreCase("prd_name")) {
				try {
					// A malformed percent escape throws IllegalArgumentException, which is caught,
					// leaving product_name unset.
					intent.putExtra("product_name", URLDecoder.decode(arrKeyValue[1], "UTF-8"));
				} catch (UnsupportedEncodingException | IllegalArgumentException e) {
					e.printStackTrace();
				}
			} else if (arrKeyValue[0].equalsIgnoreCase("order_amt")) {
				intent.putExtra("order_amount", arrKeyValue[1]);
			} else if (arrKeyValue[0].equalsIgnoreCase("notify_url")) {
				intent.putExtra("notify_url", arrKeyValue[1]);
			} else if (arrKeyValue[0].equalsIgnoreCase("attach_info")) {
				intent.putExtra("attach_info", arrKeyValue[1]);
			}
		}
	}
	
	/**提取参数**/
	public static void translateJSPayInfo(String originPayCode, Intent intent) {
		if (!TextUtils.isEmpty(originPayCode)) {
			// Empty segments, such as those produced by "&&", are skipped.
			String[] codeIntentList = originPayCode.split("\\&");
			
			for (String codeIntent : codeIntentList) {
				if (!TextUtils.isEmpty(codeIntent)) {
					translateCodeIntent(codeIntent, intent);
				}
			}
		}
    }
}
