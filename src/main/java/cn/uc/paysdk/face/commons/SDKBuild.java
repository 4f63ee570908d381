package cn.uc.paysdk.face.commons;

/**
 * SDK版本号定义。
 */
public interface SDKBuild {
    /** SDK版本信息 */
    public static final String VERSION = "4.9.0";
}
