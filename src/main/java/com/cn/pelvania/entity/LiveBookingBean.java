/*
 * Plain data holder for one live-broadcast booking, filled by its constructor or setters, with no
 * checks of its own. Because it is Serializable, a whole booking can travel as one Intent or
 * Bundle extra.
 */
package com.cn.pelvania.entity;

import java.io.Serializable;

/**
 * 直播预约实体 (starttime/endtime: 毫秒时间戳文本)
 */
public class LiveBookingBean implements Serializable {
    private String id;
    private String title;
    private String img;
    /**
     * Kept as text, like the two times below it. Callers that need a number must parse it and deal
     * with empty or non-numeric values themselves.
     */
    private String praiseNum;
    private String sourceUrl;
    private String starttime;
    private String endtime;

    /**
     * Parameter order matches the field order. All seven parameters are Strings, so swapped
     * arguments are not caught at compile time.
     */
    public LiveBookingBean(String id, String title, String img, String praiseNum, String sourceUrl, String starttime, String endtime) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.praiseNum = praiseNum;
        this.sourceUrl = sourceUrl;
        this.starttime = starttime;
        this.endtime = endtime;
    }

    /**
     * Leaves all fields null until the setters fill them.
     */
    public LiveBookingBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
