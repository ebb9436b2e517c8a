/*
 * Serializable description of one item to play. It holds how to locate it (playType with playId),
 * whether it is live, program live or a replay, and its title and image. It also holds a program
 * id, a like count, and a channel entry name and image. Every field has a plain getter and setter
 * with no checks.
 */
package com.dratatec.ui.video.polyv;

import java.io.Serializable;

public class VideoPlayEntiy implements Serializable {

    public static final int PLAY_TYPE_ID = 1;//通过点播id播放
    public static final int PLAY_TYPE_URL = 2;//通过点播播放地址播放

    /**
     * Defaults to PLAY_TYPE_ID; setPlayType can switch it to PLAY_TYPE_URL, but it accepts any
     * int.
     */
    private int playType = PLAY_TYPE_ID;
    private String playId;

    /**
     * Separate from playType, with no constants defined for it here; it defaults to 0.
     */
    private int type;

    /**
     * imgUrl and programId start as empty strings, while playId, title, flagName and flagImag
     * start as null.
     */
    private String imgUrl = "";
    private boolean isLive;
    private String title;

    private boolean isProgramLive = false;
    private boolean isSelfVod = false;//是否是回看
    private String programId = "";//追播 视频id
    private long likeNum = 0;//点赞数据
    private String flagName;//频道入口名称
    private String flagImag;//频道入口的图片

    public int getType() {
        return type;
    }

    public boolean isSelfVod() {
        return isSelfVod;
    }

    public void setSelfVod(boolean selfVod) {
        isSelfVod = selfVod;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFlagName() {
        return flagName;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public String getFlagImag() {
        return flagImag;
    }

    public void setFlagImag(String flagImag) {
        this.flagImag = flagImag;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Returns "" until set; VodVideoDataListAdapter treats an empty value as no current program.
     */
    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public boolean isProgramLive() {
        return isProgramLive;
    }

    public void setProgramLive(boolean programLive) {
        isProgramLive = programLive;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }
}
