/*
 * Shows a mixed list of search results in one RecyclerView, where the class of each element picks
 * its row type: program, live, flagship, user, article or section title.
 * mulitAapterGetItemViewType maps the class to a type code, getLayoutId maps that code to a
 * layout, and convert maps it again to one of the search* binders, which casts the item and fills
 * the layout. Title rows use the string set by setContent and open HomeSearchMoreActivity from
 * their 查看全部 (view all) link. Flagship follow clicks go to the FollowLisneter passed to the
 * constructor.
 */
package com.cn.pelvania.home.adpater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.home.activity.HomeSearchCategoryActivity;
import com.cn.pelvania.home.activity.HomeSearchMoreActivity;
import com.cn.pelvania.home.entity.HomeSearchAritcleItemBean;
import com.cn.pelvania.home.entity.HomeSearchFlagshipItemBean;
import com.cn.pelvania.home.entity.HomeSearchLiveItemBean;
import com.cn.pelvania.home.entity.HomeSearchProgramItemBean;
import com.cn.pelvania.home.entity.HomeSearchTitleBean;
import com.cn.pelvania.home.entity.HomeSearchUserItemBean;
import com.cn.pelvania.home.view.FollowLisneter;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.glidetransform.GlideRoundTransform;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.MultiItemTypeAdapter;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class HomeSearchItemAdapter extends MultiItemTypeAdapter<Object> {
    /**
     * Type codes shared by the view-type lookup, the layout lookup and convert; the switch in
     * searchTitle compares them with the title bean's title type.
     */
    private static final int ITEM_TYPE_PROGRAM = 1;
    private static final int ITEM_TYPE_LIVE = 2;
    private static final int ITEM_TYPE_FLAGSHIP = 3;
    private static final int ITEM_TYPE_USER = 4;
    private static final int ITEM_TYPE_ARTICLE = 5;
    private static final int ITEM_TYPE_TITLE = 6;

    private FollowLisneter lisneter;

    /**
     * String from setContent, shown in the 全部 title and sent to HomeSearchMoreActivity; the click
     * handler reads it when clicked, not when the row is bound.
     */
    private String content;

    public HomeSearchItemAdapter(Context context, List<Object> list, RequestManager manager, FollowLisneter lisneter) {
        super(context, list, manager);
        this.lisneter = lisneter;
    }

    @Override
    protected int mulitAapterGetItemViewType(int position, Object o) {
        if (o instanceof HomeSearchProgramItemBean) {
            return ITEM_TYPE_PROGRAM;
        } else if (o instanceof HomeSearchLiveItemBean) {
            return ITEM_TYPE_LIVE;
        } else if (o instanceof HomeSearchFlagshipItemBean) {
            return ITEM_TYPE_FLAGSHIP;
        } else if (o instanceof HomeSearchUserItemBean) {
            return ITEM_TYPE_USER;
        } else if (o instanceof HomeSearchAritcleItemBean) {
            return ITEM_TYPE_ARTICLE;
        } else if (o instanceof HomeSearchTitleBean) {
            return ITEM_TYPE_TITLE;
        }
        // Any other class yields 0, and convert binds nothing for 0.
        return 0;
    }

    public void setData(List<Object> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object item, int position) {
        // Recomputes the type from the item's class, so each cast below matches the instanceof
        // test that picked it.
        int type = mulitAapterGetItemViewType(position, item);

        if (type == ITEM_TYPE_PROGRAM) {//1 节目
            searchProgram(holder, (HomeSearchProgramItemBean) item, position);

        } else if (type == ITEM_TYPE_LIVE) {//2 直播
            searchLive(holder, (HomeSearchLiveItemBean) item, position);
        } else if (type == ITEM_TYPE_FLAGSHIP) {//3 旗舰号
            searchFlagship(holder, (HomeSearchFlagshipItemBean) item, position);
        } else if (type == ITEM_TYPE_USER) {//4 用户
            searchUser(holder, (HomeSearchUserItemBean) item, position);
        } else if (type == ITEM_TYPE_ARTICLE) {//5 文章
            searchAritcle(holder, (HomeSearchAritcleItemBean) item, position);
        } else if (type == ITEM_TYPE_TITLE) {//6 标题
            searchTitle(holder, (HomeSearchTitleBean) item, position);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Programs and live items share one layout, which is why searchProgram and searchLive
        // write to the same view ids.
        if (viewType == ITEM_TYPE_PROGRAM || viewType == ITEM_TYPE_LIVE) {//1 节目, 2 直播
            return R.layout.search_program_item;
        } else if (viewType == ITEM_TYPE_FLAGSHIP) {//3 旗舰号
            return R.layout.activity_flagship_list_item;
        } else if (viewType == ITEM_TYPE_USER) {//4 用户
            return R.layout.search_user_item;
        } else if (viewType == ITEM_TYPE_ARTICLE) {//5 文章
            return R.layout.search_article_item;
        } else if (viewType == ITEM_TYPE_TITLE) {//6 标题
            return R.layout.home_hot_title;
        }
        return 0;
    }

    private void searchProgram(BaseRecycleHolder holder, final HomeSearchProgramItemBean item, final int position) {
        holder.setText(R.id.iv_name, item.getProgramName());
        holder.setText(R.id.tv_common, item.getProgramDescript());
        // Loads a rounded image, with 10 passed as the GlideRoundTransform argument.
        holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND, mRequestManager, item.getImage(), R.id.iv_program, new GlideRoundTransform(mContext, 10));
    }

    private void searchLive(BaseRecycleHolder holder, HomeSearchLiveItemBean item, int position) {
        holder.setText(R.id.iv_name, item.getProgramName());
        holder.setText(R.id.tv_common, item.getDescript());
        holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND, mRequestManager, item.getImage(), R.id.iv_program, new GlideRoundTransform(mContext, 10));


    }

    private void searchFlagship(BaseRecycleHolder holder, final HomeSearchFlagshipItemBean item, final int position) {
        holder.setText(R.id.tv_name, item.getFlagShipName());
        holder.setText(R.id.tv_content, item.getFlagShipDescript());
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getFlagShipImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        // Hands the item to the constructor's FollowLisneter; the icon set below reflects
        // isAttention only as of this bind, so it changes once the caller updates the item and the
        // row is rebound.
        holder.getView(R.id.iv_follow).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View view) {

                lisneter.setAddOrCancelFollow(item);
            }
        });
        // This default icon covers isAttention values other than 0 and 1 on a recycled row.
        holder.setImageResource(R.id.iv_follow, R.drawable.add_follow);
        if (item.getIsAttention() == 0) {
            holder.setImageResource(R.id.iv_follow, R.drawable.add_follow);
        } else if (item.getIsAttention() == 1) {
            holder.setImageResource(R.id.iv_follow, R.drawable.cancel_follow);
        }

    }

    private void searchUser(BaseRecycleHolder holder, HomeSearchUserItemBean item, int position) {
        holder.setText(R.id.iv_name, item.getUserName());
        holder.setText(R.id.tv_address, item.getAddress());
        // A null image URL skips loading and clears the recycled image.
        if (item.getUserImage() != null)
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getUserImage(), R.id.iv_article, new GlideCircleTransform(mContext));
        else
            ((ImageView) holder.getView(R.id.iv_article)).setImageDrawable(null);
        // Sex "0" shows the female icon and "1" shows the boy icon.
        if ("0".equals(item.getSex())) {
            holder.setImageResource(R.id.iv_boy, R.drawable.female);
        } else if ("1".equals(item.getSex())) {
            holder.setImageResource(R.id.iv_boy, R.drawable.boy);

        }
    }

    private void searchAritcle(BaseRecycleHolder holder, final HomeSearchAritcleItemBean item, int position) {
        holder.setText(R.id.iv_name, item.getFlagShipName());
        holder.setText(R.id.tv_content, item.getTitle());
        // The publish time is formatted by TimeUtil.getStandardDate before display.
        String date = TimeUtil.getStandardDate(item.getArticlePublishTime());

        holder.setText(R.id.tv_time, date);
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getFlagShipImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND, mRequestManager, item.getArticleImage(), R.id.iv_article, new GlideRoundTransform(mContext, 10));


    }

    private void searchTitle(final BaseRecycleHolder holder, HomeSearchTitleBean item, int position) {
        // Made visible first because an earlier 全部 title bound to this recycled row may have
        // hidden it.
        holder.getView(R.id.tv_more).setVisibility(View.VISIBLE);
        // With a null title type the switch is skipped, and only the 查看全部 link below is set up.
        if (item.get_title_type() != null) {
            switch (item.get_title_type()) {
                case ITEM_TYPE_PROGRAM://节目
                    holder.setText(R.id.tv_hot, "节目");
                    break;
                case ITEM_TYPE_LIVE://直播

                    holder.setText(R.id.tv_hot, "直播");
                    break;
                case ITEM_TYPE_FLAGSHIP:
                    holder.setText(R.id.tv_hot, "旗舰号");

                    break;
                case ITEM_TYPE_USER:
                    holder.setText(R.id.tv_hot, "用户");

                    break;
                case ITEM_TYPE_ARTICLES:
                    holder.setText(R.id.tv_hot, "文章");

                    break;
                case ITEM_TYPE_ALL:
                    // Wraps content in Chinese quotes, so content 茶 gives 全部“茶”, and a content
                    // that was never set gives 全部“null”; the more link is hidden for this title.
                    holder.setText(R.id.tv_hot, "全部“" + content + "”");

                    holder.getView(R.id.tv_more).setVisibility(View.GONE);


                    break;

            }
        }

        holder.setText(R.id.tv_more, "查看全部");
        holder.getView(R.id.tv_more).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View view) {
                Intent intent = new Intent(mContext, HomeSearchMoreActivity.class);

                // The category sent as SEARCH_TYPE is the label text currently in tv_hot, such as
                // 节目, not a numeric type code.
                intent.putExtra(HomeSearchCategoryActivity.SEARCH_TYPE, ((TextView) holder.getView(R.id.tv_hot)).getText().toString());

                intent.putExtra("content", content);
                mContext.startActivity(intent);
            }
        });


    }

    /**
     * Needs to be called before title rows are bound, since searchTitle reads content to build the
     * 全部 label.
     */
    public void setContent(String content) {
        this.content = content;
    }


}
