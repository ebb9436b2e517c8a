// Stand-in for the Polyv live SDK's slice-message base: the EVENT name its subclasses set.
package com.easefun.polyvsdk.live.chat.ppt;

public class PolyvLiveOnSliceParent {
    public String EVENT;
}
