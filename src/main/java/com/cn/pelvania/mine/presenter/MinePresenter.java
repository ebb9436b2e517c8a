/*
 * Runs the profile tab. onClick sends each entry view to its screen, and most account entries go
 * to the view's login flow when no user is logged in. updateMsg chooses the logged-in or guest
 * branch from UserManager, redraws the header and badges, and counts the locally stored collection
 * rows. The logged-in branch fetches user info from the server at most once per 30 seconds unless
 * forceUpdateMsg is set; otherwise it redraws from the values UserManager already holds. Opening
 * the edit, attention or message screen sets forceUpdateMsg, so the next updateMsg fetches fresh
 * info.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.entity.CollectBean;
import com.cn.pelvania.mine.activity.AboutActivity;
import com.cn.pelvania.mine.activity.LiveBookingActivity;
import com.cn.pelvania.mine.activity.MineAttentionActivity;
import com.cn.pelvania.mine.activity.MineCollectActivity;
import com.cn.pelvania.mine.activity.MineMsgActivity;
import com.cn.pelvania.mine.activity.RecordActivity;
import com.cn.pelvania.mine.activity.SettingActivity;
import com.cn.pelvania.mine.activity.UserEditActivity;
import com.cn.pelvania.mine.entity.MineFlagshipUnmBean;
import com.cn.pelvania.mine.entity.MineUnreadMsgNumBean;
import com.cn.pelvania.mine.entity.UserInfoBean;
import com.cn.pelvania.mine.manager.UserInfoManager;
import com.cn.pelvania.mine.model.MineModel;
import com.cn.pelvania.mine.view.MineView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.greendao.gen.CollectBeanDao;
import com.dratatec.ui.greendao.manager.GreenDaoManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class MinePresenter {
    private MineView mView;
    private Context mContext;
    /**
     * This is the wall-clock time in milliseconds of the last user-info fetch. Starting at 0 makes
     * the first logged-in updateMsg always fetch.
     */
    private long mTime = 0;
    /**
     * onClick sets this when a logged-in user opens the edit, attention or message screen. The
     * next logged-in updateMsg then fetches regardless of mTime and clears the flag.
     */
    private boolean forceUpdateMsg = false;
    private MineModel mModel;

    public MinePresenter(Context context, MineView minePresenter) {
        mContext = context;
        mView = minePresenter;
        mModel = new MineModel();
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The collect, live booking, about and setting entries open for guests too. The record
        // entry needs a login but does not set forceUpdateMsg.
        switch (view.getId()) {
            case R.id.fragment_mine_edit_img://更改用户图片
                if (UserManager.getInstance().isUserLogged()) {
                    forceUpdateMsg = true;
                    mContext.startActivity(new Intent(mContext, UserEditActivity.class));
                } else {
                    mView.startLogin();
                }
                break;
            case R.id.fragment_mine_user_photo://点击头像
            case R.id.fragment_mine_user_login_and_register://点击用户名登录注册
            case R.id.fragment_mine_edit://编辑用户
                if (UserManager.getInstance().isUserLogged()) {
                    forceUpdateMsg = true;
                    mContext.startActivity(new Intent(mContext, UserEditActivity.class));
                } else {
                    mView.startLogin();
                }
                break;
            case R.id.fragment_mine_attention://关注
                if (UserManager.getInstance().isUserLogged()) {
                    forceUpdateMsg = true;
                    mContext.startActivity(new Intent(mContext, MineAttentionActivity.class));
                } else {
                    mView.startLogin();
                }
                break;
            case R.id.fragment_mine_collect://收藏
                mContext.startActivity(new Intent(mContext, MineCollectActivity.class));
                break;
            case R.id.fragment_mine_msg://消息
                if (UserManager.getInstance().isUserLogged()) {
                    forceUpdateMsg = true;
                    mContext.startActivity(new Intent(mContext, MineMsgActivity.class));
                } else {
                    mView.startLogin();
                }
                break;
            case R.id.fragment_mine_live_booking://预约直播
                mContext.startActivity(new Intent(mContext, LiveBookingActivity.class));
                break;
            case R.id.fragment_mine_record://中奖记录
                if (UserManager.getInstance().isUserLogged()) {
                    mContext.startActivity(new Intent(mContext, RecordActivity.class));
                } else {
                    mView.startLogin();
                }
                break;
            case R.id.mine_two_about://关于
                mContext.startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.fragment_mine_setting:
                mContext.startActivity(new Intent(mContext, SettingActivity.class));

                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void updateMsg() {
        if (UserManager.getInstance().isUserLogged()) {
            setUserMsg();
        } else {
            setNoLoginUserMsg();
        }
        setCollectNum();
    }

    /**
     * 获取旗舰店留言个数
     */
    public void getMineFlagShipNum() {
        mModel.getFlagshipNum(new BaseListener<MineFlagshipUnmBean>() {

            @Override
            public void onRequestSuccess(MineFlagshipUnmBean response) {
                // The flagship count is shown exactly as returned, and an error shows 0.
                mView.setFlagshipNum(response.getData().getFlagShipNum());
            }

            @Override
            public void onRequestError(Throwable e) {
                mView.setFlagshipNum(0);
            }
        });
    }

    /**
     * 获取未读消息个数
     */
    public void getUnreadMsgNum() {
        mModel.getUnreadMsgNum(new BaseListener<MineUnreadMsgNumBean>() {

            @Override
            public void onRequestSuccess(MineUnreadMsgNumBean response) {
                // The badge is shown only for a positive count, though the count is still passed
                // when the badge is hidden.
                if (response.getData().getMessageNum() > 0) {
                    mView.setUnreadMsgNum(response.getData().getMessageNum(), View.VISIBLE);
                } else {
                    mView.setUnreadMsgNum(response.getData().getMessageNum(), View.GONE);
                }
            }

            @Override
            public void onRequestError(Throwable e) {
                mView.setUnreadMsgNum(0, View.GONE);
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getUserMsg() {
        // The response is saved into UserManager before the header is redrawn from it. On error
        // nothing is redrawn, so the header keeps its previous content.
        UserInfoManager.getInstance().getUserInfo(UserManager.getInstance().getUserId(), new BaseListener<UserInfoBean>() {
            @Override
            public void onRequestSuccess(UserInfoBean response) {
                UserManager.getInstance().saveUserInfo(response, UserManager.getInstance().getUserId());
                setUerBaseMsg();
            }

            @Override
            public void onRequestError(Throwable e) {
            }
        });
    }

    /**
     * 设置收藏文章节目个数
     */
    private void setCollectNum() {
        // Every stored row is loaded only to be counted, and a null result is shown as 0.
        CollectBeanDao collectBeanDao = GreenDaoManager.getInstance().getSession().getCollectBeanDao();
        List<CollectBean> collect = collectBeanDao.loadAll();
        if (collect != null) {
            mView.setCollectNum(collect.size());
        } else {
            mView.setCollectNum(0);
        }
    }

    /**
     * 如果用户已登录的处理
     */

    private void setUserMsg() {
        long time = System.currentTimeMillis();
        // A fetch happens when forced or once at least 30,000 ms have passed. For example, after a
        // fetch at t=100000, a call at 125000 redraws from UserManager, while a call at 130000
        // fetches again.
        if (forceUpdateMsg || time - mTime >= 30 * 1000) {
            getUserMsg();
            forceUpdateMsg = false;
            // mTime is set when the request starts, not when it succeeds, so a failed fetch still
            // holds off the next unforced fetch for 30 seconds.
            mTime = time;
        } else {
            setUerBaseMsg();
        }
        // Badge counts are requested on every logged-in update, whether or not the 30-second
        // window allowed a user-info fetch.
        getMineFlagShipNum();
        getUnreadMsgNum();
        mView.setEditUserVisibile(View.VISIBLE);
        mView.setSexVisibile(View.VISIBLE);
    }

    /**
     * 如果用户没有登录的处理
     */

    private void setNoLoginUserMsg() {
        // The guest state resets every header element that the logged-in branch sets. The edit
        // control becomes INVISIBLE, which keeps its space, while the sex field becomes GONE.
        mView.setFlagshipNum(0);
        mView.setUnreadMsgNum(0, View.GONE);
        mView.setUserName("登录");
        mView.setNoLoginxUerPhoto();
        mView.setUserAddress("", View.GONE);
        mView.setEditUserVisibile(View.INVISIBLE);
        mView.setSexVisibile(View.GONE);
        mView.setWaveVisibile(View.VISIBLE);
    }

    /**
     * 设置用户信息
     */
    private void setUerBaseMsg() {
        // This reads the values cached in UserManager. It runs both after a fresh fetch and when
        // the 30-second window skips fetching.
        mView.setUserName(UserManager.getInstance().getUserName());
        mView.setUserPhoto(UserManager.getInstance().getUserIcon());
        mView.setUserAddress(UserManager.getInstance().getUserAddress(), View.VISIBLE);
        mView.setSex(UserManager.getInstance().getUserSex());
        mView.setWaveVisibile(View.INVISIBLE);
    }

}
