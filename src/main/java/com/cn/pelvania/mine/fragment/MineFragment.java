/*
 * Shows the user's profile tab. It binds the layout's views, sends every click to a MinePresenter,
 * and exposes setters the presenter calls to fill in counts, name, address, photos, the sex icon
 * and visibility. initPage must run before any click or onResume, because both use the presenter
 * that initView creates, and the setters use the views it binds. Both photo views load through one
 * Glide RequestManager tied to this fragment, and every resume asks the presenter to refresh the
 * message data.
 */
package com.cn.pelvania.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.mine.presenter.MinePresenter;
import com.cn.pelvania.mine.view.MineView;
import com.dratatec.ui.base.TabHostBaseFragment;
import com.dratatec.ui.customview.CustomTextView;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class MineFragment extends TabHostBaseFragment implements View.OnClickListener, MineView {

    private CustomTextView mFlagshipNum;
    private CustomTextView mUnreadMsgNum;
    private CustomTextView mUserName;
    private CustomTextView mCollectNum;
    private CustomTextView mUserAddress;
    private CustomTextView mUserEditTv;
    private ImageView mHeadPhoto;
    private ImageView mHeadPhotoBg;
    private ImageView mUserEditIv;
    private View mHeadPhotoTransparent;

    private MinePresenter mPresenter;
    private RequestManager mManager;
    private ImageView iv_wave;
    private ImageView iv_sex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initPage() {
        // Views and the presenter must exist before listeners are attached, because onClick
        // forwards straight to mPresenter.
        initView();
        initListener();
    }

    /**
     * 初始化视图
     */
    public void initView() {
        mFlagshipNum = (CustomTextView) mContentView.findViewById(R.id.mine_one_flagship_num);
        mUnreadMsgNum = (CustomTextView) mContentView.findViewById(R.id.mine_two_unread_msg_num);
        mUserName = (CustomTextView) mContentView.findViewById(R.id.fragment_mine_user_login_and_register);
        mUserAddress = (CustomTextView) mContentView.findViewById(R.id.fragment_mine_user_address);
        mCollectNum = (CustomTextView) mContentView.findViewById(R.id.mine_one_collect_num);
        mUserEditTv = (CustomTextView) mContentView.findViewById(R.id.fragment_mine_edit);
        mHeadPhoto = (ImageView) mContentView.findViewById(R.id.fragment_mine_user_photo);
        iv_wave = (ImageView) mContentView.findViewById(R.id.iv_wave);
        iv_sex = (ImageView) mContentView.findViewById(R.id.iv_sex);
        mHeadPhotoBg = (ImageView) mContentView.findViewById(R.id.mine_one_head_photo_bg);
        mHeadPhotoTransparent = mContentView.findViewById(R.id.mine_one_head_photo_bg_transparent);
        mUserEditIv = (ImageView) mContentView.findViewById(R.id.fragment_mine_edit_img);
        // The presenter gets this fragment as its view, so it drives the setters below; onClick
        // and onResume both need it, which makes initView a precondition for them.
        mPresenter = new MinePresenter(getActivity(), this);

        // Bound to this fragment so image loads follow its lifecycle; the avatar and its
        // background share it.
        mManager = Glide.with(this);
    }

    /**
     * 初始化监听器
     */
    public void initListener() {
        // All eleven clickable ids go to the same onClick, each passing its own view on to the
        // presenter.
        mContentView.findViewById(R.id.fragment_mine_edit).setOnClickListener(this);
        mContentView.findViewById(R.id.fragment_mine_edit_img).setOnClickListener(this);
        mContentView.findViewById(R.id.fragment_mine_user_photo).setOnClickListener(this);
        mContentView.findViewById(R.id.fragment_mine_user_login_and_register).setOnClickListener(this);
        mContentView.findViewById(R.id.fragment_mine_attention).setOnClickListener(this);
        mContentView.findViewById(R.id.fragment_mine_setting).setOnClickListener(this);
        mContentView.findViewById(R.id.fragment_mine_collect).setOnClickListener(this);
        mContentView.findViewById(R.id.fragment_mine_msg).setOnClickListener(this);
        mContentView.findViewById(R.id.fragment_mine_live_booking).setOnClickListener(this);
        mContentView.findViewById(R.id.mine_two_about).setOnClickListener(this);
        mContentView.findViewById(R.id.fragment_mine_record).setOnClickListener(this);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The trace engine's enter and exit calls bracket the presenter dispatch, so any added
        // click handling belongs between them.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        mPresenter.onClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void startLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void setFlagshipNum(int num) {
        // Appending an empty string turns the int into its decimal text, e.g. 12 becomes "12".
        mFlagshipNum.setText(num + "");
    }

    @Override
    public void setUnreadMsgNum(int num, int visibile) {
        mUnreadMsgNum.setText(num + "");
        // visibile goes straight to setVisibility, so callers pass View.VISIBLE, View.INVISIBLE or
        // View.GONE.
        mUnreadMsgNum.setVisibility(visibile);
    }

    @Override
    public void setUserPhoto(String photoUrl) {
        Activity activity = getActivity();
        // Skips the load when the fragment has no activity or it is finishing, since the circle
        // transform needs the activity and getResources needs an attached fragment.
        if (activity != null && !activity.isFinishing()) {
            // Makes the overlay half-transparent and shows the background image, undoing what
            // setNoLoginxUerPhoto sets.
            mHeadPhotoTransparent.setBackgroundColor(getResources().getColor(R.color.mine_photo_bg_half_transparent));
            mHeadPhotoBg.setVisibility(View.VISIBLE);
            // The same URL is loaded twice: circle-cropped into the avatar and uncropped into the
            // background behind the overlay.
            ImageLoaderUtil.displayImage(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON,
                    mManager, photoUrl, mHeadPhoto, new GlideCircleTransform(activity));
            ImageLoaderUtil.displayImage(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mManager, photoUrl, mHeadPhotoBg);
        }
    }

    @Override
    public void setNoLoginxUerPhoto() {
        // Logged-out state: the logo replaces the avatar, the overlay takes the page background
        // color, and the background photo is removed from layout.
        mHeadPhoto.setImageDrawable(getResources().getDrawable(R.drawable.iv_logo));
        mHeadPhotoTransparent.setBackgroundColor(getResources().getColor(R.color.app_mine_bg));
        mHeadPhotoBg.setVisibility(View.GONE);
    }

    @Override
    public void setUserName(String name) {
        mUserName.setText(name);
    }

    @Override
    public void setUserAddress(String address, int visibile) {
        mUserAddress.setText(address);
        mUserAddress.setVisibility(visibile);
    }

    @Override
    public void setCollectNum(int num) {
        mCollectNum.setText(num + "");
    }

    @Override
    public void setEditUserVisibile(int visibile) {
        mUserEditTv.setVisibility(visibile);
        mUserEditIv.setVisibility(visibile);
    }

    @Override
    public void setSex(String sex) {
        // "0" selects the female icon and "1" the boy icon; null or any other value leaves the
        // current icon as it is, and hiding it is left to setSexVisibile.
        if ("0".equals(sex)) {
            iv_sex.setImageDrawable(getResources().getDrawable(R.drawable.female));
        } else if ("1".equals(sex)) {
            iv_sex.setImageDrawable(getResources().getDrawable(R.drawable.boy));
        }
    }

    @Override
    public void setSexVisibile(int visibile) {
        iv_sex.setVisibility(visibile);
    }

    @Override
    public void setWaveVisibile(int visibile) {
        iv_wave.setVisibility(visibile);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the message data is refreshed whenever the
        // tab becomes visible again.
        mPresenter.updateMsg();
    }
}
