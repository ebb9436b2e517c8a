/*
 * Shows the hot net-friend comments passed in the Intent as swipeable pages, starting at the page
 * named by an extra.
 */
package com.cn.pelvania.rank.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.rank.adapter.HotNetFriendsPagerAdapter;
import com.cn.pelvania.rank.entity.RankHotNetFreiendsBean;
import com.dratatec.ui.base.BaseActivity;

import java.util.List;

/**
 * 网友热议榜: the net-friend comments of the rank tab as pages, opened on page "selectedPage".
 */
public class RankCommentDetailActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_comment_detail);
        initTitle(getString(R.string.rank_comment_detail_title));
        // The extra holds a list of RankHotNetFreiendsBean.DataBean, which is why that class is
        // Serializable; the cast can't be checked, hence the suppressed warning.
        List<RankHotNetFreiendsBean.DataBean> data =
                (List<RankHotNetFreiendsBean.DataBean>) getIntent().getSerializableExtra("RankMoreHotNetFreiendsBean");
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_rank_comment_detail);
        viewPager.setAdapter(new HotNetFriendsPagerAdapter(this, data));
        // selectedPage arrives as a decimal string; "2" opens the third page, since pages count
        // from 0.
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("selectedPage")));
    }
}
