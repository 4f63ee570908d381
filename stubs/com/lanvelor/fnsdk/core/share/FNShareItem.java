// Stand-in for the FN SDK core's share module (not here): a thing to share, and where it went.
package com.lanvelor.fnsdk.core.share;

public class FNShareItem {
    /** The channel it was shared to, once shared. */
    public String shareTo;

    String imagePath;
}
