package cn.uc.paysdk.face.commons;

/**
 * 支付SDK回调接口。
 */
public interface SDKCallbackListener {
    /** 调用失败 */
    void onErrorResponse(SDKError error);

    /** 调用成功, response.getType() 说明是哪个调用 (100 初始化, 101 支付) */
    void onSuccessful(int errcode, Response response);
}
