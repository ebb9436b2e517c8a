/*
 * Holds one program entry with an id, a name, a description, an image and a start and end time,
 * with getters only.
 */
package com.cn.pelvania.home.entity;

public class HomeSearchProgramItemBean {

    /**
     * An int here, while HomeSearchLiveItemBean and HomeProgramListBean keep programId as a
     * String, so comparing across them needs a conversion.
     */
    private int programId;
    private String programName;
    private String programDescript;
    private String image;
    private long programStartTime;
    private long programEndTime;

    public int getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getProgramDescript() {
        return programDescript;
    }

    public String getImage() {
        return image;
    }

    public long getProgramStartTime() {
        return programStartTime;
    }

    public long getProgramEndTime() {
        return programEndTime;
    }
}
