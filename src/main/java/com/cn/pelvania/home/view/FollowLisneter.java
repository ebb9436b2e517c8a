/*
 * Callbacks for toggling follow on a search flagship item and for opening one category's full
 * search results.
 */
package com.cn.pelvania.home.view;

import com.cn.pelvania.home.entity.HomeSearchBean;
import com.cn.pelvania.home.entity.HomeSearchFlagshipItemBean;

public interface FollowLisneter {

    void setAddOrCancelFollow(HomeSearchFlagshipItemBean item);

    void setSearchCategroyAllData(HomeSearchBean dataBean, String categoryName);

}
