/*
 * Carries one pay SDK result to a listener: an int type and data text set at construction, plus a
 * message that only the setter fills.
 */
package cn.uc.paysdk.face.commons;

/**
 * 支付SDK的调用结果: 类型, 消息和数据 (JSON)。
 */
public class Response {
    private int type;
    private String message;
    private String data;

    public Response(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }
}
