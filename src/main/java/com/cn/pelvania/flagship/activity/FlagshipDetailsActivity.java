/*
 * Screen for one flagship. The presenter's data arrives in setViewData, which fills the header and
 * follow state and asks for the follow status again. On the first arrival only, it also builds a
 * row of tabs from tabList. Each tab lazily creates its fragment under the tag "tab" + id, and
 * switching tabs shows one fragment and hides the rest. The presenter handles clicks on the follow
 * button and reports the result through addCancelFollow. That method also writes the static follow
 * flag, which fragments read.
 */
package com.cn.pelvania.flagship.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.entity.FlagshipDetailsBean;
import com.cn.pelvania.flagship.fragment.FlagshipActivityFragment;
import com.cn.pelvania.flagship.fragment.FlagshipAnswersFragment;
import com.cn.pelvania.flagship.fragment.FlagshipArticleFragment;
import com.cn.pelvania.flagship.fragment.FlagshipDetailsServiceFragment;
import com.cn.pelvania.flagship.fragment.FlagshipLiveFragment;
import com.cn.pelvania.flagship.fragment.FlagshipMessageFragment;
import com.cn.pelvania.flagship.fragment.FlagshipProgramFragment;
import com.cn.pelvania.flagship.presenter.FlagshipDetailsPresenter;
import com.cn.pelvania.flagship.view.FlagshipDetailsView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 旗舰号详情: header (FLAGSHIP_DETAIL), follow state and follow / unfollow (iv_follow), and the
 * tabs of the flagship's tabList (comma list of tab ids 1-7), each hosting its fragment with the
 * arguments it reads. Extra "flagshipId".
 */
public class FlagshipDetailsActivity extends BaseActivity implements FlagshipDetailsView {
    /**
     * Argument key under which every tab fragment receives the flagship's image.
     */
    public static final String FLAGSHIP_IMAGE = "flagShipImage";
    /** Whether the user follows the open flagship; the activity tab's guess and draw read it. */
    public static boolean follow;
    /** This screen's own follow state, put back into {@link #follow} when it returns to the front. */
    private boolean followed;
    private FlagshipDetailsPresenter presenter;
    private String flagshipId;
    private FlagshipDetailsBean.DataBean mData;
    private ImageView iv_follow;
    private TextView tv_attention_num;
    private LinearLayout ll_tabs;
    private final List<String> tabIds = new ArrayList<>();
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flagship_details);
        initTitle("");
        // Any extra type is accepted and turned into text. A missing extra, or no extras at all,
        // leaves the id null, and the request is still made with it.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("flagshipId");
        flagshipId = id == null ? null : String.valueOf(id);
        // Clears the shared flag so a previously opened flagship's state isn't seen before this
        // one's data arrives.
        follow = false;
        iv_follow = (ImageView) findViewById(R.id.iv_follow);
        tv_attention_num = (TextView) findViewById(R.id.tv_attention_num);
        ll_tabs = (LinearLayout) findViewById(R.id.ll_flagship_tabs);
        presenter = new FlagshipDetailsPresenter(this, this, null);
        // The presenter itself is the click listener, so follow and unfollow logic lives there,
        // not here.
        iv_follow.setOnClickListener(presenter);
        presenter.getFlagshipData(flagshipId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is shared by every instance of this screen, so another flagship opened
        // on top may have changed it. This puts back this screen's own state.
        follow = followed;
    }

    @Override
    public void clickNotData(View view) {
        setNoDataUIVisiable(View.GONE);
        // Retries the same request that onCreate made.
        presenter.getFlagshipData(flagshipId);
    }

    @Override
    public void stopRefreshLoading() {
    }

    @Override
    public void setViewData(FlagshipDetailsBean.DataBean dataBean) {
        // A null result shows the empty view, and tapping that view retries through clickNotData.
        if (dataBean == null) {
            setNoDataUIVisiable(View.VISIBLE);
            return;
        }
        // Recorded before mData is replaced. Later deliveries only refresh the header, so the tabs
        // and their fragments are built once.
        boolean first = mData == null;
        // Must be set before initTabs, because newTab reads mData to build the fragment arguments.
        mData = dataBean;
        initTitle(dataBean.getFlagShipName());
        ((TextView) findViewById(R.id.tv_flagship_name)).setText(dataBean.getFlagShipName());
        ((TextView) findViewById(R.id.tv_flagship_sub_name)).setText(dataBean.getFlagShipSubName());
        ((TextView) findViewById(R.id.tv_flagship_descript)).setText(dataBean.getFlagShipDescript());
        ImageLoaderUtil.displayImage(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_BIGGER, Glide.with(this),
                dataBean.getFlagShipBackImage(), (ImageView) findViewById(R.id.iv_flagship_back));
        ImageLoaderUtil.displayImage(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, Glide.with(this),
                dataBean.getFlagShipImage(), (ImageView) findViewById(R.id.iv_flagship_head), new GlideCircleTransform(this));
        // Shows the follow state and count that came with the details. The follow query below may
        // then correct the icon again.
        addCancelFollow(dataBean.getIsAttention(), dataBean.getAttentionNum());
        presenter.getIsFollow(flagshipId);
        if (first) {
            initTabs(dataBean);
        }
    }

    private void initTabs(FlagshipDetailsBean.DataBean dataBean) {
        // Tab ids index this array as id - 1, so it must hold at least seven names.
        String[] names = getResources().getStringArray(R.array.flagship_tab_names);
        if (!TextUtils.isEmpty(dataBean.getTabList())) {
            // Example: "1, 3,9,x" gives tabIds ["1","3"]. Values are trimmed, and 9 and x fail the
            // one-digit 1-7 pattern and are dropped. A repeated id such as "1,1" is kept twice,
            // and both buttons then share the fragment tagged "tab1".
            for (String tab : dataBean.getTabList().split(",")) {
                String tabId = tab.trim();
                if (tabId.matches("[1-7]")) {
                    tabIds.add(tabId);
                }
            }
        }
        for (int i = 0; i < tabIds.size(); i++) {
            TextView tv = new TextView(this);
            // Example: id "3" shows names[2].
            tv.setText(names[Integer.parseInt(tabIds.get(i)) - 1]);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(30, 0, 30, 0);
            tv.setTag(tabIds.get(i));
            // Copied into a final local so the anonymous listener can capture this tab's position.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            ll_tabs.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // If no valid id is listed, no tab is added and no fragment is shown.
        if (!tabIds.isEmpty()) {
            selectTab(0);
        }
    }

    /** Shows the tab's fragment, made on first selection; the others stay hidden. */
    private void selectTab(int index) {
        // current starts at -1, so the first call always runs. Tapping the tab that is already
        // selected does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabIds.size(); i++) {
            // Child i matches tabIds index i only because initTabs adds one TextView per id, in
            // order, to a row that has no other children.
            TextView tv = (TextView) ll_tabs.getChildAt(i);
            tv.setTextColor(ContextCompat.getColor(this, i == index ? R.color.app_text_red : R.color.app_text_gray));
            // Fragments are found again by tag, so each is created only once. Later selections
            // just show or hide it and keep its state.
            Fragment f = getSupportFragmentManager().findFragmentByTag("tab" + tabIds.get(i));
            if (i == index) {
                if (f == null) {
                    ft.add(R.id.fl_flagship_content, newTab(tabIds.get(i)), "tab" + tabIds.get(i));
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                ft.hide(f);
            }
        }
        // Allows the commit even after the state has been saved, for example when data arrives
        // late, instead of throwing. The cost is that this tab change may not survive a restore.
        ft.commitAllowingStateLoss();
        current = index;
    }

    /**
     * Maps a tab id to its fragment. Any id not listed, which after initTabs's filtering can only
     * be "7", falls to the default.
     */
    private Fragment newTab(String tabId) {
        Fragment fragment;
        switch (tabId) {
            case "1":
                fragment = new FlagshipProgramFragment();
                break;
            case "2":
                fragment = new FlagshipActivityFragment();
                break;
            case "3":
                fragment = new FlagshipDetailsServiceFragment();
                break;
            case "4":
                fragment = new FlagshipMessageFragment();
                break;
            case "5":
                fragment = new FlagshipArticleFragment();
                break;
            case "6":
                fragment = new FlagshipAnswersFragment();
                break;
            default:
                fragment = new FlagshipLiveFragment();
                break;
        }
        // All three arguments go to every kind of tab. A fragment reads only the keys it needs.
        Bundle bundle = new Bundle();
        bundle.putString("flagshipId", flagshipId);
        bundle.putString(FLAGSHIP_IMAGE, mData.getFlagShipImage());
        bundle.putString("flagShipColumnSound", mData.getFlagShipColumnSound());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void notifyDataSetChanged() {
    }

    /**
     * follwStatus 1 = following; follwCount -1 (after the "is followed" query) keeps the count shown.
     */
    @Override
    public void addCancelFollow(int follwStatus, int follwCount) {
        // Example: a status of 1 with a count of 12 shows the cancel icon and a count of 12. A
        // status of 0 with a count of -1 shows the add icon and leaves the count text as it was.
        followed = follwStatus == 1;
        follow = followed;
        iv_follow.setImageResource(follow ? R.drawable.flagship_details_cancel : R.drawable.flagship_details_add);
        if (follwCount >= 0) {
            tv_attention_num.setText(getString(R.string.flagship_attention_num, follwCount));
        }
    }
}
