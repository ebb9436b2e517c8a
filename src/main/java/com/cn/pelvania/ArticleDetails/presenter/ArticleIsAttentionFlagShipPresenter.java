/*
 * Follows or unfollows a flag ship and shows the outcome in the UI and in the bean behind it.
 * getCommentReplyListData serves the article detail screen and writes 3002 or 3001 into the
 * article's data, the same values ArticleDetailPresenter uses. getFollow serves the hot flag ship
 * ranking and writes 1 or 0 instead. Both send the type as text with the flag ship id through
 * ArticleIsAttentionFlagShipModel, and both change views only on a non-null response.
 */
package com.cn.pelvania.ArticleDetails.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleIsAttentionFlagShipBean;
import com.cn.pelvania.ArticleDetails.model.ArticleIsAttentionFlagShipModel;
import com.cn.pelvania.rank.entity.RankHotFlagShipBean;
import com.dratatec.ui.base.BaseListener;

public class ArticleIsAttentionFlagShipPresenter {

    private TextView tVFlagshipAttention;

    /**
     * Toasts in both methods are shown through this context.
     */
    public ArticleIsAttentionFlagShipPresenter(Context mContext) {
        this.mContext = mContext;
    }


    public ArticleIsAttentionFlagShipPresenter() {

    }

    private Context mContext;

    /**
     * Type 0 unfollows and type 1 follows; view and view2 are two buttons that get the same
     * background. Example: after a successful follow, both show flagship_details_cancel and the
     * bean holds 3002. Any other type is sent but changes nothing on return.
     */
    public void getCommentReplyListData(final int type, final ArticleDetailsBean articleDetailsBean, final View view, final View view2) {
        final ArticleIsAttentionFlagShipModel articleIsAttentionFlagShipModel = new ArticleIsAttentionFlagShipModel(new BaseListener<ArticleIsAttentionFlagShipBean>() {
            @Override
            public void onRequestSuccess(ArticleIsAttentionFlagShipBean response) {
                // A null response leaves the buttons and isAttention as they were and shows no
                // toast.
                if (response != null) {
                    switch (type) {
                        case 0://取消关注
                            Toast.makeText(mContext, "取消旗舰号关注成功", Toast.LENGTH_SHORT).show();
                            view.setBackgroundResource(R.drawable.flagship_details_add);
                            view2.setBackgroundResource(R.drawable.flagship_details_add);
                            articleDetailsBean.getData().setIsAttention(3001);
                            break;
                        case 1:
                            view.setBackgroundResource(R.drawable.flagship_details_cancel);
                            view2.setBackgroundResource(R.drawable.flagship_details_cancel);
                            articleDetailsBean.getData().setIsAttention(3002);
                            Toast.makeText(mContext, "关注旗舰号成功", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onRequestError(Throwable t) {
                // On failure only a toast is shown; the buttons and bean keep their previous
                // state.
                switch (type) {
                    case 0://取消关注
                        Toast.makeText(mContext, "取消旗舰号关注失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(mContext, "关注旗舰号失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        // The flag ship id is read from the bean's data, so articleDetailsBean and its data must
        // be non-null before calling.
        articleIsAttentionFlagShipModel.collectFlagShip("" + type, "" + articleDetailsBean.getData().getFlagShipId());
    }


    /**
     * Same flow for one ranking entry with a single button. The bean's isAttention becomes 1 after
     * following and 0 after unfollowing, rather than the 3002/3001 values of the article screen.
     */
    public void getFollow(final int type, final RankHotFlagShipBean.DataBean bean, final View view2) {
        final ArticleIsAttentionFlagShipModel articleIsAttentionFlagShipModel = new ArticleIsAttentionFlagShipModel(new BaseListener<ArticleIsAttentionFlagShipBean>() {
            @Override
            public void onRequestSuccess(ArticleIsAttentionFlagShipBean response) {
                if (response != null) {
                    switch (type) {
                        case 0://取消关注
                            Toast.makeText(mContext, "取消旗舰号关注成功", Toast.LENGTH_SHORT).show();
                            view2.setBackgroundResource(R.drawable.flagship_details_add);
                            bean.setIsAttention(0);

                            break;
                        case 1:
                            view2.setBackgroundResource(R.drawable.flagship_details_cancel);
                            bean.setIsAttention(1);
                            Toast.makeText(mContext, "关注旗舰号成功", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }

            @Override
            public void onRequestError(Throwable t) {
                switch (type) {
                    case 0://取消关注
                        Toast.makeText(mContext, "取消旗舰号关注失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(mContext, "关注旗舰号失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        // Only the type and flag ship id are sent; no user id is passed here, unlike
        // collectFlagShip in ArticleDetailPresenter.
        articleIsAttentionFlagShipModel.collectFlagShip("" + type, "" + bean.getFlagShipId());
    }

}
