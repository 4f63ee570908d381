/*
 * Labels that AdvAli passes to SsjjFNLogManager.recordEvent: the plugin tag as id, an ad type and
 * an event name. All of them are mutable static fields.
 */
package com.lanvelor.fnsdk.tool.ali_adv;

public class EventString {
    public static String id = FNToolConfig.fn_pluginTag;
    public static String insert_pause = "insertPause";
    public static String insert_balance = "insertBalance";
    public static String video = "video";

    public static String event_invoke = "invoke";
    public static String event_show = "show";
    public static String event_close = "close";
    public static String event_click = "click";
    public static String event_videofinish = "videoFinish";
}
