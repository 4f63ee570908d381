/*
 * Installs a staged SDK upgrade inside the app's files directory. A new SDK tree placed under
 * files/ucpaysdk/temp/UCPaySDK replaces files/UCPaySDK when its entry.xml version is higher than
 * the installed one. The constructor builds every path from the activity's files directory.
 * getEntryVersion parses an entry.xml and yields an empty string when the file is absent or
 * unparsable, and getVersion then falls back to SDKBuild.VERSION. checkDownloaded compares the two
 * versions and swaps the folders, and its finally block always removes the temp folder.
 */
package cn.uc.paysdk.upgrade;

import android.app.Activity;
import android.text.TextUtils;

import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.common.utils.VersionUtil;
import cn.uc.paysdk.dex.JarEntryParser;
import cn.uc.paysdk.face.commons.SDKBuild;
import cn.uc.paysdk.setting.SdkPreference;
import cn.uc.paysdk.utils.SDKLog;

import java.io.File;

public class SDKUpgradeCtrl {
    private static final String TAG = "SDKUpgradeCtrl";
    public static final String jarFoldername = "jars"; //jar路径 /jars下
    public static final String ENTRY_XML = "entry.xml";
    private static final String TEMP_FOLDER = "temp";// 临时文件路径
    private static final String ucpaysdk = "ucpaysdk";
    public static final String ASSETS_UCPAYSDK = "UCPaySDK";
    private final String mTempEntryXmlPath;   // 临时entry.xml文件路径
    private final String mTempFolder;     // 临时文件路径 // /d/d/ucpaysdk/temp
    private final String mTempSDKFolder; // 临时SDK文件夹路径 // /d/d/ucpaysdk/temp/UCPaySDK
    private final String mFilesEntryXmlPath; // 内置存储里面的entry文件的路径
    private final String mFilesSDKFolder; // 内置存储里面的SDK文件的路径
    /**
     * Static, so it is shared by every instance in the process. It is set only after a check that
     * found the temp folder and finished without an exception, and reset when an exception occurs.
     */
    private static boolean isCheckUpgrade = false;   // 是否检查过更新
    
    /**
     * 构造函数
     * @param activity
     */
    public SDKUpgradeCtrl(Activity activity) {
        // With a files directory of /data/data/pkg/files this gives
        // /data/data/pkg/files/ucpaysdk/temp, and the staged tree is expected at
        // .../temp/UCPaySDK/jars/entry.xml.
        mTempFolder = activity.getFilesDir() + File.separator +  ucpaysdk + File.separator + TEMP_FOLDER;
        mTempSDKFolder = mTempFolder + File.separator + ASSETS_UCPAYSDK;
        mTempEntryXmlPath = mTempSDKFolder +  File.separator + jarFoldername + File.separator + ENTRY_XML;
        // The installed tree sits directly under the files directory, outside ucpaysdk/temp, so
        // moving the staged tree here takes it out of the folder the finally block deletes.
        mFilesSDKFolder = activity.getFilesDir().getAbsolutePath() + File.separator + ASSETS_UCPAYSDK;  // /d/d/UCPaySDK
        mFilesEntryXmlPath = mFilesSDKFolder + File.separator + jarFoldername + File.separator + ENTRY_XML;  // /d/d/UCPaySDK/jars/entry.xml
    }
    
    /**
     * 删除文件或者文件夹
     * @param path 文件路径
     */
    public static void delete(String path) {
        // A null or empty path is ignored.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            
            if (file == null || !file.exists()) {
                return;
            }
            
            // Children are removed first because File.delete only removes a directory once it is
            // empty.
            if (file.isDirectory()) {
                for (File childFile : file.listFiles()) {
                    delete(childFile.toString());
                }
            }
            
            file.delete();
        }
    }
    
    /**
     * 获取entry.xml文件版本号
     * @param xmlPath entry.xml文件路径
     * @return 版本号
     */
    public static String getEntryVersion(String xmlPath) {
        // The empty string stands for "no version"; callers test it with TextUtils.isEmpty.
        String version = "";
        
        if (new File(xmlPath).exists()) {
            final JarEntryParser jarEntryParser = new JarEntryParser();
            
            // Throwable is caught so any parse failure yields "" instead of propagating to the
            // caller.
            try {
                jarEntryParser.parser(xmlPath);
                version = jarEntryParser.getVE();
            } catch (Throwable e) {
                e.printStackTrace();
                SDKLog.e(TAG, 5027, "xml parse失败：" + xmlPath + " error:" + e.getMessage());
            }
        }
        
        return version;
    }
    
    /**
     * 获取SDK版本，entry.xml中无版本号时返回内置版本
     */
    public String getVersion() {
        String version = getEntryVersion(mFilesEntryXmlPath);
        // An installed tree with no readable version reports the built-in SDKBuild.VERSION.
        return (TextUtils.isEmpty(version)) ? SDKBuild.VERSION : version;
    }
    
    /**
     * 是否有下载
     */
    public void checkDownloaded() {
        try {
            // Even on this early return the finally block still runs and deletes the temp folder.
            if (isCheckUpgrade) {
                // 如果检查过，则直接返回
                SDKLog.d(TAG, "已经检查升级信息!不需要再检查!");
                return;
            }
            
            String version = getEntryVersion(mFilesEntryXmlPath);
            // CommonVars.SDK_VERSION is only raised, never lowered, by the installed entry.xml
            // version.
            if (!TextUtils.isEmpty(version) && VersionUtil.versionCompare(version, CommonVars.SDK_VERSION) > 0) {
                CommonVars.SDK_VERSION = version;
            }
            
            // 临时文件夹不存在则没有新版本
            if (!new File(mTempFolder).exists()) {
                // This return leaves isCheckUpgrade false, so a later call checks again.
                SDKLog.d(TAG, "jar文件夹不存在, 不需要做文件夹替换操作");
                return;
            }
            
            String newVersion = getEntryVersion(mTempEntryXmlPath);
            SDKLog.d(TAG, "检查版本, 当前版本号:" + version + ",新版本号:" + newVersion);
            // A swap happens only for a non-empty staged version that compares higher, e.g. staged
            // 4.9.1 against installed 4.9.0.
            if (!TextUtils.isEmpty(newVersion) && VersionUtil.versionCompare(newVersion, version) > 0) {
                SDKLog.d(TAG, "新版本号，大于当前版本号，执行文件夹重命名操作");
                // 旧的sdk文件夹先移入临时文件夹(随它删除), 重命名失败时移回
                File oldSDKFolder = new File(mTempFolder, "old" + ASSETS_UCPAYSDK);
                // The current tree is moved under the temp folder, so the finally block removes it
                // together with the staging area unless it is restored below.
                new File(mFilesSDKFolder).renameTo(oldSDKFolder);
                // 删除旧的sdk文件夹
                delete(mFilesSDKFolder);
                // 重命名文件夹, 从 /d/d/ucpaysdk/temp/UCPaySDK 移动到 /d/d/UCPaySDK
                boolean result = new File(mTempSDKFolder).renameTo(new File(mFilesSDKFolder));
                SDKLog.d(TAG, "重命名文件夹" + (result ? "成功" : "失败") + " src:" + mTempSDKFolder + "  dest" + mFilesSDKFolder);
                // On success the SDK preferences are cleared and the new version is recorded for
                // the rest of the process.
                if (result) {
                    // 清除SDK SharedPreferences数据
                    SdkPreference.clearData();
                    // 更新当前SDK版本
                    CommonVars.SDK_VERSION = newVersion;
                } else {
                    // The old tree is moved back before the finally block deletes the temp folder
                    // that holds it.
                    oldSDKFolder.renameTo(new File(mFilesSDKFolder));
                }
            }
            
            isCheckUpgrade = true;
        } catch (Exception e) {
            SDKLog.e(TAG, 5026, "检查升级失败!" + e.getMessage());
            // Reset so the next call retries the whole check.
            isCheckUpgrade = false;
        } finally {
            // 删除升级用的临时文件夹
            delete(mTempFolder);
        }
    }
    
}
