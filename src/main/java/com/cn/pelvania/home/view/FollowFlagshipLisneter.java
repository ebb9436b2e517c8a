/*
 * Callback for toggling the follow state of a flagship data item.
 */
package com.cn.pelvania.home.view;

import com.cn.pelvania.flagship.entity.FlagshipDataBean;

public interface FollowFlagshipLisneter {

    void setAddOrCancelFollow(FlagshipDataBean item);

}
