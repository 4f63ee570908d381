/*
 * Application subclass that, on creation, initializes the NGASDK library only when its factory
 * class can be loaded. hasAliAdvPlugin probes for that class by name. invokeAliAdvPlugin reads
 * APP_ID by reflection from FNToolConfig and passes it to the NGASDK init call with a callback
 * that only logs the outcome.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Application;
import android.content.Intent;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import com.lanvelor.fnsdk.core.LogUtil;

/**
 * 自定义Application示例
 * 
 * 使用时在AndroidManifest里面增加
 * <application
 * 	    ...
 *      android:name="com.lanvelor.fnsdk.platform.FNApplication"
 *      ...
 * </application>
 *
 */
public class FNApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate(); 

        if (hasAliAdvPlugin()) {
            invokeAliAdvPlugin();
        }
    }


    private boolean hasAliAdvPlugin() {
        boolean hasAliAdvPlugin = false;
        try {
            // When the class is absent, Class.forName throws ClassNotFoundException, which the
            // catch below handles, leaving the result false.
            Class<?> aliAdvClass = Class.forName("cn.sirius.nga.NGASDKFactory");
            if (aliAdvClass != null) {
                hasAliAdvPlugin = true;
                LogUtil.i("Has aliAdvClass");
            } else {
                LogUtil.i("No aliAdvClass");
            }
        } catch (Exception ex) {
            LogUtil.i("No aliAdvClass2");
        }
        return hasAliAdvPlugin;
    }

    private void invokeAliAdvPlugin() {
        try {
            // Any failure here, such as a null launch intent or a missing class or field, is
            // caught by the outer catch and init is skipped.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            LogUtil.i("launch intent activity: " + intent.getComponent().getClassName());
            Class.forName(intent.getComponent().getClassName());
            Class<?> toolConfigClass = Class.forName("com.lanvelor.fnsdk.tool.ali_adv.FNToolConfig");
            // APP_ID is read as a static field (null receiver) and cast to String.
            String appId = (String) toolConfigClass.getDeclaredField("APP_ID").get(null);
            LogUtil.i("APP_ID: " + appId);

            // The Application itself is passed as the context.
            NGASDKFactory.getNGASDK().init(this, appId, new NGASDK.InitCallback() {
                @Override
                public void success() {
                    LogUtil.i("fnsdk, uc dj application init success");
                }

                @Override
                public void fail(Throwable throwable) {
                    LogUtil.i("fnsdk, uc dj application init failed");
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
