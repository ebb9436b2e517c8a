/*
 * Requests a count bean from the count endpoint using four fixed string arguments. On code 1001 it
 * appends the bean to a list and passes that list to the listener.
 */
package com.cn.pelvania.programdetails.model;

import com.cn.pelvania.programdetails.entity.ProgramDetailsPraiseSharePlayerBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ProgramDetailsPraiseSharePlayerModel {

    /**
     * Never cleared, so repeated calls deliver a list that still holds earlier responses.
     */
    private List<Object> data ;

    BaseListener listener;

    public ProgramDetailsPraiseSharePlayerModel(BaseListener<List<Object>> listener) {
        this.data = new ArrayList<>();
        this.listener = listener;
    }

    public void getPraiseSharePlayerData() {
        String url = SharePreferenceUtil.getUrl(AddressEnum.COUNT_NUM.toString());

        // The four arguments are fixed literals, so this request takes no input from the caller.
        HttpUtil.getInstance().getApiInterface().getProgramDetailsPraiseSharePlayer(url, "1", "3", "2", "1")
                .enqueue(new CallbackImple<ProgramDetailsPraiseSharePlayerBean>() {
                    @Override
                    public void onError(Call<ProgramDetailsPraiseSharePlayerBean> call, Throwable t) {
                        // Failures are only logged; the listener is not notified.
                        LogUtil.i("获取点赞 分享 播放视屏的数据失败"+t);

                    }

                    @Override
                    public void onSuccess(Call<ProgramDetailsPraiseSharePlayerBean> call, ProgramDetailsPraiseSharePlayerBean response) {
                        LogUtil.i("获取点赞 分享 播放视屏的数据成功");
                        // A null body or a code other than 1001 produces no callback at all.
                        if (response != null) {
                            if(response.getErrorCode() == 1001){
                                data.add(response);
                                listener.onRequestSuccess(data);
                            }
                        }
                    }
                });
    }
}
