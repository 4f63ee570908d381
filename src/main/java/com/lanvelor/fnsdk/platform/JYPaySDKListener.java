/*
 * Turns pay SDK callbacks into messages on the supplied Handler. Response type 100 posts what=1.
 * Type 101 posts a message chosen by errcode. SDK errors post what=-2 with a text in obj.
 */
package com.lanvelor.fnsdk.platform;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付回调监听
 *
 */
public class JYPaySDKListener implements SDKCallbackListener {
    private static final String TAG = "JYPaySDKListener";

    /**
     * Every message is built fresh and sent through this handler, so it is handled on that
     * handler's thread.
     */
    private Handler mHandler;

    public JYPaySDKListener(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onErrorResponse(SDKError error) {
        handleErrResp(error);
    }

    @Override
    public void onSuccessful(int errcode, Response response) {
        // Responses of any other type post nothing.
        if (response.getType() == 100) {
            Message msg = new Message();
            msg.what = 1;
            mHandler.sendMessage(msg);
            Log.d(TAG, "支付初始化成功，可以调用支付接口了");
        } else if (response.getType() == 101) {
            // The response message is overwritten with "00" before its data is read.
            response.setMessage("00");
            handlePayResp(response);

            // errcode 0 and 3 post what=-2 with a text; 1, 2 and 4 post what 3, 4 and 5. Any other
            // errcode posts nothing.
            if (errcode == 0) {
                String fail = "通用错误，用户操作失败";
                Message msg = new Message();
                msg.what = -2;
                msg.obj = fail;
                mHandler.sendMessage(msg);
            } else if (errcode == 1) {
                Message msg = new Message();
                msg.what = 3;
                mHandler.sendMessage(msg);
            } else if (errcode == 2) {
                Message msg = new Message();
                msg.what = 4;
                mHandler.sendMessage(msg);
            } else if (errcode == 3) {
                String fail = "SID验证失败，需重新登录";
                Message msg = new Message();
                msg.what = -2;
                msg.obj = fail;
                mHandler.sendMessage(msg);
            } else if (errcode == 4) {
                Message msg = new Message();
                msg.what = 5;
                mHandler.sendMessage(msg);
            }
        }
    }

    private void handlePayResp(Response response) {
        try {
            // Only non-empty data is parsed; malformed JSON is caught and printed.
            if (!TextUtils.isEmpty(response.getData())) {
                JSONObject rootObject = new JSONObject(response.getData());

                rootObject.optString("CP_ORDER_ID");
                rootObject.optString("TRADE_ID");
                rootObject.optString("PAY_MONEY");
                rootObject.optString("PAY_TYPE");
                rootObject.optString("ORDER_STATUS");
                rootObject.optString("ORDER_FINISH_TIME");
                rootObject.optString("PRO_NAME");
                rootObject.optString("EXT_INFO");
                rootObject.optString("ATTACH_INFO");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleErrResp(SDKError error) {
        String errorHint =  error.getMessage();
        
        // A null or empty message is replaced by a default. The code is appended after a space,
        // e.g. an empty message with code 10 becomes "SDK occur error! 10".
        if (TextUtils.isEmpty(errorHint)) {
            errorHint = "SDK occur error!";
        }

        String errorMsg = errorHint  + " " + error.getCode();
        Message msg = new Message();
        msg.what = -2;
        msg.obj = errorMsg;
        mHandler.sendMessage(msg);
    }
}
