// Stand-in for the channel SDK (com.youwanuc), which no registry serves: not the real SDK.
package com.youwanuc;

import android.app.Activity;

/** Keeps the last node it was handed. */
public class Extend {
    private static final Extend instance = new Extend();

    private String eventCode;
    private String eventParams;

    public static Extend getInstance() {
        return instance;
    }

    /** The stand-in is no channel: 0. */
    public int getChannelType() {
        return 0;
    }

    public void uploadNode(Activity activity, String eventCode, String eventParams) {
        this.eventCode = eventCode;
        this.eventParams = eventParams;
    }

    public String getEventCode() { return eventCode; }
    public String getEventParams() { return eventParams; }
}
