/*
 * Describes the header of one group in the ranking screen. It holds a title, a "more" label, a
 * url, a background value, a showMore flag and a GROUP_TITLE_TYPE that says which of the five
 * sections the header belongs to. The members are plain getters and setters, so an unset type is
 * null and showMore is false.
 */
package com.cn.pelvania.rank.entity;

public class RankGroupTitleBean {

    /**
     * Five constants, one for each ranking section: hot net friends, hot flagships, more praised
     * articles, more attention and flagship article ranking. Code that switches on this value must
     * handle all five, and must also handle null when no type has been set.
     */
    public enum GROUP_TITLE_TYPE {
        //热点网友
        GROUP_TITLE_TYPE_HOT_NETFRIENDS,
        //热点旗舰
        GROUP_TITLE_TYPE_HOT_FLAGSHIP,
        //更多点赞文章
        GROUP_TITLE_TYPE_MORE_PRISE_ARTICLE,
        //更多关注
        GROUP_TITLE_TYPE_MORE_ATTENTION,
        //旗舰文章排行
        GROUP_TITLE_TYPE_FLAGSHIP_ARTICLE,

    }

    public GROUP_TITLE_TYPE getGroup_title_type() {
        return group_title_type;
    }

    public void setGroup_title_type(GROUP_TITLE_TYPE group_title_type) {
        this.group_title_type = group_title_type;
    }

    /**
     * Returns false unless setShowMore(true) has been called, because a boolean field starts as
     * false.
     */
    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    private String groupTitle;
    /**
     * The field and its accessors are spelled groupMoreTile. Any code that looks up this property
     * by name must use that exact spelling.
     */
    private String groupMoreTile;
    private String url;
    private GROUP_TITLE_TYPE group_title_type;
    /**
     * Kept as a String. Nothing in this class parses or checks it.
     */
    private String groupTitleBackground;

    private boolean showMore;

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getGroupMoreTile() {
        return groupMoreTile;
    }

    public void setGroupMoreTile(String groupMoreTile) {
        this.groupMoreTile = groupMoreTile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGroupTitleBackground() {
        return groupTitleBackground;
    }

    public void setGroupTitleBackground(String groupTitleBackground) {
        this.groupTitleBackground = groupTitleBackground;
    }
}
