/*
 * Fetches one page of the flagship list from the common-pages endpoint and reports the result to
 * the BaseListener given at construction.
 */
package com.cn.pelvania.home.model;

import android.content.Context;
import android.text.TextUtils;

import com.cn.pelvania.flagship.entity.FlagshipListBean;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.LogUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;

import retrofit2.Call;

public class FlagshipDataModel {
    private BaseListener baseListener;
    private Context mContext;

    public FlagshipDataModel(Context context, BaseListener<FlagshipListBean> baseListener){
        this.baseListener=baseListener;
        this.mContext=context;
    }

    /**
     * 分页获取列表
     * type     类型
     * page	    页数
     * pageSize	每页数量
     */
    public void getFlagshipData(int type, int page, int pageSize) {
        String url = SharePreferenceUtil.getUrl(AddressEnum.INDEX_PAGES_COMMON_PAGES.toString());
        // The endpoint comes from stored settings; when it is missing the method returns without
        // calling the listener, so a caller waiting for a callback gets none.
        if (TextUtils.isEmpty(url)){
            return;
        }
        // The request sends the current user id along with type, page and pageSize.
        HttpUtil.getInstance().getApiInterface().getHotFlagshipList(url,type, UserManager.getInstance().getUserId(),page, pageSize).enqueue(new CallbackImple<FlagshipListBean>() {
            @Override
            public void onError(Call<FlagshipListBean> call, Throwable t) {
                LogUtil.i("获取失败");
                baseListener.onRequestError(t);
            }

            @Override
            public void onSuccess(Call<FlagshipListBean> call, FlagshipListBean response) {
                LogUtil.i("获取成功");
                // Only error code 1001 with non-null data passes the response on. Any other reply
                // still goes to onRequestSuccess, but with null, so the listener must handle a
                // null result.
                if(response.getErrorCode()==1001&&response.getData()!=null){
                    baseListener.onRequestSuccess(response);
                }else {
                    baseListener.onRequestSuccess(null);
                }
            }
        });

    }

}
