/*
 * Holds a user id, activity id and option id given at construction, and getData sends them through
 * ProgramDetailsParticipateActivityModel. Both listener methods are empty, so the reply and any
 * error are dropped.
 */
package com.cn.pelvania.programdetails.presenter;

import com.cn.pelvania.programdetails.model.ProgramDetailsParticipateActivityModel;
import com.dratatec.ui.base.BaseListener;

import java.util.List;

public class ProgramDetailsParticipateActivityPresenter {
    private String userId;
    private String activityId;
    private String optionId;

    public ProgramDetailsParticipateActivityPresenter(String userId, String activityId, String optionId) {
        this.userId = userId;
        this.activityId = activityId;
        this.optionId = optionId;
    }

    /**
     * Builds a new model each time it is called, so calling it again sends the same three ids once
     * more.
     */
    public void getData() {
        ProgramDetailsParticipateActivityModel model = new ProgramDetailsParticipateActivityModel(new BaseListener<List<Object>>() {
            @Override
            public void onRequestError(Throwable value) {

            }

            @Override
            public void onRequestSuccess(List<Object> value) {

            }
        });
        model.getParticipateActivityData(userId, activityId, optionId);
    }

}
