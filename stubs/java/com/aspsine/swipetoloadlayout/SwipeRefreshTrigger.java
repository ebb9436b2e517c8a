// Stand-in for SwipeToLoadLayout's header refresh callback.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
