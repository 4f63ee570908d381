/*
 * Holds an error code and message, both fixed at construction and only read back through getters.
 */
package cn.uc.paysdk.face.commons;

/**
 * 支付SDK的错误: 错误码和错误信息。
 */
public class SDKError {
    private int code;
    private String message;

    public SDKError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
