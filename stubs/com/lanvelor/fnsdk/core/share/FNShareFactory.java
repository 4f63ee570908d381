// Stand-in for the FN SDK core's share module (not here): makes share items.
package com.lanvelor.fnsdk.core.share;

public class FNShareFactory {
    public static FNShareItem createImage(String path) {
        FNShareItem item = new FNShareItem();
        item.imagePath = path;
        return item;
    }
}
