/*
 * Holds one live program entry: an id, a name, a description, an image, a type code, an end time
 * and two source addresses, with getters only.
 */
package com.cn.pelvania.home.entity;

public class HomeSearchLiveItemBean {

    /**
     * A String here but an int in HomeSearchProgramItemBean, so ids from the two cannot be
     * compared directly.
     */
    private String programId;
    private String programName;
    private String descript;
    private String image;
    private int programType;//1常规直播 2未开始 3点播
    private long endTime;
    private String sourceUrl;
    private String sourceMp4;

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getDescript() {
        return descript;
    }

    public String getImage() {
        return image;
    }

    public int getProgramType() {
        return programType;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSourceMp4() {
        return sourceMp4;
    }
}
