/*
 * Plain holder for one list entry: id, display name, image and source address as strings, plus
 * start and end times as longs, each reached through a getter and setter pair with no checks or
 * conversion.
 */
package com.dratatec.ui.video.vod;

/**
 * One row of the "more videos" list, filled by VodVideoPlayPresenter.
 */
public class VodVideoListBean {

    private String programId;
    private String programName;
    private String image;
    private String sourceUrl;
    /**
     * The unit is not fixed here; the setters store whatever the caller gives, and an unset value
     * reads as 0.
     */
    private long startTime;
    private long endTime;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
