/*
 * Shows a ranking page as one RecyclerView built from a mixed list of beans.
 * mulitAapterGetItemViewType maps each bean's class to a view type from 0 to 11, getLayoutId maps
 * that type to a layout, and convert works the type out again, casts the item and hands it to the
 * matching bind method. The four expand/collapse "see more" rows pass their clicks to an
 * OnClickMoreLister registered through setOnClickMoreListe. Ranked entries, and the "see more" row
 * for hot comments, start detail activities themselves. The moreHotNetFreiendsBean field is shared
 * state: it is filled in while types are computed and read later by the hot-comment click handler.
 */
package com.cn.pelvania.rank.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.ArticleDetails.activity.ArticleCommentedReplyDetailsActivity;
import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.ArticleDetails.presenter.ArticleIsAttentionFlagShipPresenter;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.rank.activity.RankCommentDetailActivity;
import com.cn.pelvania.rank.entity.RankFlagShipArticleBean;
import com.cn.pelvania.rank.entity.RankGroupTitleBean;
import com.cn.pelvania.rank.entity.RankHotFlagShipBean;
import com.cn.pelvania.rank.entity.RankHotNetFreiendsBean;
import com.cn.pelvania.rank.entity.RankLangMoreAttentionBean;
import com.cn.pelvania.rank.entity.RankLangMorePraiseContentBean;
import com.cn.pelvania.rank.entity.RankMoreAttentionBean;
import com.cn.pelvania.rank.entity.RankMoreFlagShipArticleBean;
import com.cn.pelvania.rank.entity.RankMoreHotFlagShipBean;
import com.cn.pelvania.rank.entity.RankMoreHotNetFreiendsBean;
import com.cn.pelvania.rank.entity.RankMorePraiseContentBean;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.MultiItemTypeAdapter;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.dratatec.ui.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

/**
 * title：榜单页面适配器
 */
public class RankAdapter extends MultiItemTypeAdapter<Object> {

    /**
     * Holds the most recent RankMoreHotNetFreiendsBean whose view type was computed. It stays null
     * until mulitAapterGetItemViewType has run for such an item, and it is never cleared, so a
     * later list that lacks that bean still sees the old one.
     */
    private RankMoreHotNetFreiendsBean moreHotNetFreiendsBean;


    /**
     * View-type codes returned by mulitAapterGetItemViewType. The names do not match what they
     * select: 1 marks group title rows, 2 hot-comment entries, 3 hot-flagship entries, 4 the
     * hot-flagship "see more" row, 5 most-praised entries and 6 the most-praised "see more" row.
     * Types 7 to 11 are written as bare literals in every method that uses them.
     */
    private final int ITEM_TYPE_EMPTY = 0;// 无数据空view

    private final int ITEM_HOT_FRIENDS_LIST = 1;

    private final int ITEM_POPULAR_FLAGSHIP = 2;

    private final int ITEM_BEST_CONTENT_LIST = 3;

    private final int ITEM_MORE_BEST_CONTENT_LIST = 6;

    private final int ITEM_MOST_ATTENTION_LIST = 4;
    private final int ITEM_BEST_ARTICLE_LIST = 5;

    /**
     * Passes the items and the Glide RequestManager up to the base adapter; bind methods later use
     * that manager as mRequestManager to load images.
     */
    public RankAdapter(Context context, List<Object> listItem, RequestManager requestManager) {
        super(context, listItem, requestManager);
    }


    /**
     * Receives the expand/collapse clicks of the four foldable "see more" rows. The bind methods
     * call it without a null check, so it has to be set through setOnClickMoreListe before any of
     * those rows can be tapped.
     */
    private OnClickMoreLister onClickMoreLister;

    /**
     * Picks the view type from the item's runtime class by checking instanceof in a fixed order.
     * For example, a RankMoreAttentionBean.DataBean gives 7. Any class not listed gives 0, which
     * getLayoutId shows as item_empty and convert leaves unbound.
     */
    @Override
    protected int mulitAapterGetItemViewType(int postion, Object resultsEntity) {
        int layoutId = 0;

        if (resultsEntity instanceof RankGroupTitleBean) {
            layoutId = ITEM_HOT_FRIENDS_LIST;//最上层标题
        } else if (resultsEntity instanceof RankHotNetFreiendsBean.DataBean) {
            layoutId = ITEM_POPULAR_FLAGSHIP;//网友热议榜
        } else if (resultsEntity instanceof RankHotFlagShipBean.DataBean) {
            layoutId = ITEM_BEST_CONTENT_LIST;//热门旗舰榜
        } else if (resultsEntity instanceof RankMoreHotFlagShipBean) {
            layoutId = ITEM_MOST_ATTENTION_LIST;//查看更多热门旗舰号
        } else if (resultsEntity instanceof RankMorePraiseContentBean.DataBean) {
            layoutId = ITEM_BEST_ARTICLE_LIST;//最赞内容榜
        } else if (resultsEntity instanceof RankLangMorePraiseContentBean) {
            layoutId = ITEM_MORE_BEST_CONTENT_LIST;//查看更多最赞内容榜
        } else if (resultsEntity instanceof RankMoreAttentionBean.DataBean) {
            layoutId = 7;//最多关注
        } else if (resultsEntity instanceof RankLangMoreAttentionBean) {
            layoutId = 8;//查看更多最多关注
        } else if (resultsEntity instanceof RankFlagShipArticleBean.DataBean) {
            layoutId = 9;//旗舰号最赞文章列表
        } else if (resultsEntity instanceof RankMoreFlagShipArticleBean) {
            layoutId = 10;//查看更多文章
        } else if (resultsEntity instanceof RankMoreHotNetFreiendsBean) {
            // Side effect of computing the type: the bean is cached so the hot-comment entry rows
            // can pass its full list to RankCommentDetailActivity. It only works if the type of
            // this "see more" item has been computed before an entry row is clicked.
            moreHotNetFreiendsBean = (RankMoreHotNetFreiendsBean) resultsEntity;
            layoutId = 11;//查看更多网友热议
        }

        return layoutId;
    }

    /**
     * The argument is a view type from mulitAapterGetItemViewType, not an adapter position; each
     * branch compares it against the type codes. Any unmatched value keeps the item_empty default.
     */
    @Override
    protected int getLayoutId(int postion) {
        int layoutId = R.layout.item_empty;

        if (postion == ITEM_TYPE_EMPTY) {
            layoutId = R.layout.item_empty;
        } else if (postion == ITEM_HOT_FRIENDS_LIST) {//标题
            layoutId = R.layout.rank_top_bar_model;
        } else if (postion == ITEM_POPULAR_FLAGSHIP) {//网友热议榜
            layoutId = R.layout.item_recyleview_rank_net_friends_list;
        } else if (postion == ITEM_BEST_CONTENT_LIST) {//热门旗舰榜
            layoutId = R.layout.item_rank_hot_flagship_list;
        } else if (postion == ITEM_MOST_ATTENTION_LIST) {//查看更多热门旗舰号
            layoutId = R.layout.rank_see_more_content;
        } else if (postion == ITEM_BEST_ARTICLE_LIST) {//最赞内容榜
            layoutId = R.layout.item_recyleview_rank_more_praise_list;
        } else if (postion == ITEM_MORE_BEST_CONTENT_LIST) {//查看更多最赞内容榜
            layoutId = R.layout.rank_see_more_content;
        } else if (postion == 7) {//最多关注
            layoutId = R.layout.item_recyleview_rank_more_praise_list;
        } else if (postion == 8) {//查看更多最多关注
            layoutId = R.layout.rank_see_more_content;
        } else if (postion == 9) {//旗舰号最赞文章列表
            layoutId = R.layout.item_recyleview_rank_more_praise_list;
        } else if (postion == 10 || postion == 11) {//查看更多文章、查看更多网友热议
            layoutId = R.layout.rank_see_more_content;
        }
        return layoutId;
    }

    /**
     * Installs a custom span lookup only when the RecyclerView uses a GridLayoutManager; any other
     * layout manager is left unchanged.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            //标题、网友热议榜、热门旗舰榜占3格，其余占5格
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // getItemViewType is called again on every span query, so types 1, 2 and 3
                    // take 3 spans. For example, a RankLangMorePraiseContentBean row is type 6 and
                    // falls through to 5 spans.
                    int type = getItemViewType(position);
                    switch (type) {
                        case ITEM_HOT_FRIENDS_LIST:
                        case ITEM_POPULAR_FLAGSHIP:
                        case ITEM_BEST_CONTENT_LIST:
                            return 3;
                    }
                    // Every other type, including empty rows and "see more" rows, takes 5 spans.
                    return 5;
                }
            });
        }
    }

    /**
     * Works the view type out again from the item instead of reading the holder's type, then casts
     * the item to the class that produced that type. The casts therefore cannot fail, because the
     * type was derived from an instanceof check on the same object. Type 0 matches no branch and
     * is left blank.
     */
    @Override
    public void convert(BaseRecycleHolder holder, Object item, int position) {
        //根据不同的类型展示不同的样式
        int mulitAapterGetItemViewType = mulitAapterGetItemViewType(position, item);
        if (mulitAapterGetItemViewType == ITEM_HOT_FRIENDS_LIST) {
            bindAllItemTittleLayout(holder, (RankGroupTitleBean) item, position);
        } else if (mulitAapterGetItemViewType == ITEM_POPULAR_FLAGSHIP) {
            bindActicleLayout(holder, (RankHotNetFreiendsBean.DataBean) item, position);
        } else if (mulitAapterGetItemViewType == ITEM_BEST_CONTENT_LIST) {
            bindHotFlagShipContentLayout(holder, (RankHotFlagShipBean.DataBean) item, position);
        } else if (mulitAapterGetItemViewType == ITEM_MOST_ATTENTION_LIST) {
            bindRankMoreHotFlagShipBeanLayout(holder, (RankMoreHotFlagShipBean) item, position);
        } else if (mulitAapterGetItemViewType == ITEM_BEST_ARTICLE_LIST) {
            bindMorePraiseContentLayout(holder, (RankMorePraiseContentBean.DataBean) item, position);
        } else if (mulitAapterGetItemViewType == ITEM_MORE_BEST_CONTENT_LIST) {
            bindLangMorePraiseContentLayout(holder, (RankLangMorePraiseContentBean) item, position);
        } else if (mulitAapterGetItemViewType == 7) {
            bindMoreAttentionLayout(holder, (RankMoreAttentionBean.DataBean) item, position);
        } else if (mulitAapterGetItemViewType == 8) {
            bindRankLangMoreAttentionBeanLayout(holder, (RankLangMoreAttentionBean) item, position);
        } else if (mulitAapterGetItemViewType == 9) {
            bindFlagShipActicleLayout(holder, (RankFlagShipArticleBean.DataBean) item, position);
        } else if (mulitAapterGetItemViewType == 10) {
            bindRankMoreFlagShipArticleBeanLayout(holder, (RankMoreFlagShipArticleBean) item, position);
        } else if (mulitAapterGetItemViewType == 11) {
            bindMoreHotNetFriendsLayout(holder, (RankMoreHotNetFreiendsBean) item, position);
        }
    }

    /**
     * 全部分类标题
     */
    private void bindAllItemTittleLayout(BaseRecycleHolder holder, RankGroupTitleBean item, int position) {
        // The title is written only when it is non-null, so a recycled holder whose new title is
        // null keeps the previous row's text.
        if (item.getGroupTitle() != null) {
            holder.setText(R.id.tv_rank_model_tittle, item.getGroupTitle());
        }
    }

    /**
     * The hot-comment "see more" row cannot fold open. It always shows the same label and opens
     * the comment detail screen on the first page.
     */
    private void bindMoreHotNetFriendsLayout(BaseRecycleHolder holder, final RankMoreHotNetFreiendsBean item, int position) {
        holder.setText(R.id.tv_rank_more_see_item, "查看网友热议榜");
        holder.getView(R.id.rl_rank_see_more_content).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {

                enterProgramDetailActivity(item);

            }
        });
    }

    /**
     * When the bean is open, the up arrow and "收起" show that tapping will collapse the list; when
     * it is closed, the down arrow and the list's own label show it will expand. The listener
     * decides what changes, and it rebinds the row so the text stays in step with isOpen().
     */
    private void bindRankMoreHotFlagShipBeanLayout(BaseRecycleHolder holder, final RankMoreHotFlagShipBean item, final int position) {
        ImageView ivRankMoreContentIsopenIcon = (ImageView) holder.getView(R.id.iv_rank_more_content_isopen_icon);
        if (item.isOpen()) {
            ivRankMoreContentIsopenIcon.setImageResource(R.drawable.rank_more_show_up);
            holder.setText(R.id.tv_rank_more_see_item, "收起");
        } else {
            ivRankMoreContentIsopenIcon.setImageResource(R.drawable.rank_more_show_down);
            holder.setText(R.id.tv_rank_more_see_item, "查看热门旗舰号");
        }
        // The position is taken at bind time and passed to the listener so it can insert or remove
        // rows next to this one. If rows shift without this row being rebound, the value goes
        // stale.
        holder.getView(R.id.rl_rank_see_more_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMoreLister.clickRankMoreHotFlagShipData(item, position);
            }
        });
    }

    /**
     * Same fold-toggle binding as the hot-flagship row, but for the flagship-article list; clicks
     * go to clickMoreFlagShipArticleData.
     */
    private void bindRankMoreFlagShipArticleBeanLayout(BaseRecycleHolder holder, final RankMoreFlagShipArticleBean item, final int position) {
        ImageView ivRankMoreContentIsopenIcon = (ImageView) holder.getView(R.id.iv_rank_more_content_isopen_icon);
        if (item.isOpen()) {
            ivRankMoreContentIsopenIcon.setImageResource(R.drawable.rank_more_show_up);
            holder.setText(R.id.tv_rank_more_see_item, "收起");
        } else {
            ivRankMoreContentIsopenIcon.setImageResource(R.drawable.rank_more_show_down);
            holder.setText(R.id.tv_rank_more_see_item, "查看旗舰文章榜");
        }
        holder.getView(R.id.rl_rank_see_more_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMoreLister.clickMoreFlagShipArticleData(item, position);
            }
        });
    }

    /**
     * Same fold-toggle binding for the most-followed list; clicks go to clickMoreAttentionData.
     */
    private void bindRankLangMoreAttentionBeanLayout(BaseRecycleHolder holder, final RankLangMoreAttentionBean item, final int position) {
        ImageView ivRankMoreContentIsopenIcon = (ImageView) holder.getView(R.id.iv_rank_more_content_isopen_icon);
        if (item.isOpen()) {
            ivRankMoreContentIsopenIcon.setImageResource(R.drawable.rank_more_show_up);
            holder.setText(R.id.tv_rank_more_see_item, "收起");
        } else {
            ivRankMoreContentIsopenIcon.setImageResource(R.drawable.rank_more_show_down);
            holder.setText(R.id.tv_rank_more_see_item, "查看最多关注榜");
        }
        holder.getView(R.id.rl_rank_see_more_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMoreLister.clickMoreAttentionData(item, position);
            }
        });
    }

    /**
     * Same fold-toggle binding for the most-praised list; clicks go to clickMoreData.
     */
    private void bindLangMorePraiseContentLayout(BaseRecycleHolder holder, final RankLangMorePraiseContentBean item, final int position) {
        ImageView ivRankMoreContentIsopenIcon = (ImageView) holder.getView(R.id.iv_rank_more_content_isopen_icon);
        if (item.isOpen()) {
            ivRankMoreContentIsopenIcon.setImageResource(R.drawable.rank_more_show_up);
            holder.setText(R.id.tv_rank_more_see_item, "收起");
        } else {
            ivRankMoreContentIsopenIcon.setImageResource(R.drawable.rank_more_show_down);
            holder.setText(R.id.tv_rank_more_see_item, "查看最赞内容榜");
        }
        holder.getView(R.id.rl_rank_see_more_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMoreLister.clickMoreData(item, position);
            }
        });
    }

    /**
     * 网友热议榜条目
     */
    private void bindActicleLayout(BaseRecycleHolder holder, final RankHotNetFreiendsBean.DataBean item, int position) {
        //进入详情页面的点击事件
        holder.getView(R.id.ll_rank_hot_net_Friends_enter_detail).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                //进入详情页面
                Intent intent = new Intent(mContext, ArticleCommentedReplyDetailsActivity.class);
                // The comment id is turned into a String before being put in the extras, so
                // ArticleCommentedReplyDetailsActivity is given a String extra.
                intent.putExtra("commentId", "" + item.getCommentId());
                mContext.startActivity(intent);
            }
        });
        //进入详情页面的点击事件
        holder.getView(R.id.tv_item_rank_hot_friends_article_tittle).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                //进入详情页面
                Intent intent = new Intent(mContext, RankCommentDetailActivity.class);
                // The title click needs the cached "see more" bean with at least one entry,
                // because the whole list is passed as a Serializable extra. If that bean is null
                // or empty, the tap does nothing.
                if (moreHotNetFreiendsBean != null && moreHotNetFreiendsBean.getData() != null && moreHotNetFreiendsBean.getData().size() > 0) {
                    intent.putExtra("RankMoreHotNetFreiendsBean", (Serializable) moreHotNetFreiendsBean.getData());
                    int number = item.getNumber();
                    // Turns the row's rank into the tab to open: rank 3 gives "2" and rank 2 gives
                    // "1". Rank 1, or any rank above 3, gives "0". The value is passed as a
                    // String.
                    if (item.getNumber() == 3) {
                        intent.putExtra("selectedPage", "2");
                    } else if (item.getNumber() == 2) {
                        intent.putExtra("selectedPage", "1");
                    } else {
                        intent.putExtra("selectedPage", "0");
                    }
                    mContext.startActivity(intent);
                }
            }
        });
        // The rank number is concatenated with an empty string so the int is shown as text.
        // Comment text, praise count, article title and flagship name are filled in the rows below
        // it.
        holder.setText(R.id.tv_item_rank_hot_friends_left, item.getNumber() + "");
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getUserImage(), R.id.iv_item_rank_hot_friends_icon_user, new GlideCircleTransform(mContext));
        holder.setText(R.id.tv_item_rank_hot_friends_left1, item.getCommentContent());
        String numFormat = StringUtils.numFormat(item.getCommentPraiseNum());
        holder.setText(R.id.tv_item_rank_hot_friends_like_number, numFormat);
        holder.setText(R.id.tv_item_rank_hot_friends_article_tittle, item.getArticleTitle());
        holder.setText(R.id.tv_item_rank_hot_friends_flagship_name, item.getFlagShipName());

    }

    /**
     * Opens RankCommentDetailActivity on the first page ("0") with the bean's full entry list. If
     * the bean or its data is null or empty, it does nothing.
     */
    private void enterProgramDetailActivity(RankMoreHotNetFreiendsBean item) {
        Intent intent = new Intent(mContext, RankCommentDetailActivity.class);
        if (item != null && item.getData() != null && item.getData().size() > 0) {
            intent.putExtra("RankMoreHotNetFreiendsBean", (Serializable) item.getData());
            intent.putExtra("selectedPage", "0");
            mContext.startActivity(intent);
        }
    }

    /**
     * The holder and item are final because both click handlers below need them: one opens
     * FlagshipDetailsActivity with the flagship id as a String, the other toggles follow.
     */
    private void bindHotFlagShipContentLayout(final BaseRecycleHolder holder, final RankHotFlagShipBean.DataBean item, int position) {
        holder.setText(R.id.tv_item_rank_hot_friends_left, item.getNumber() + "");
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getFlagShipImage(), R.id.iv_rank_hot_flagship_icon, new GlideCircleTransform(mContext));
        holder.setText(R.id.tv_rank_flagship_name, item.getFlagShipName());
        // The subtitle joins the sub-name, a middle dot, the formatted follower count and "人关注"
        // into one line.
        holder.setText(R.id.tv_rank_hot_flagship_dsc, item.getFlagShipSubName() + "·" + StringUtils.numFormat(item.getAttentionNum()) + "人关注");
        holder.getView(R.id.rl_hot_flagship_enter_detail).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                //进入详情页面
                Intent intent = new Intent(mContext, FlagshipDetailsActivity.class);
                intent.putExtra("flagshipId", item.getFlagShipId() + "");
                mContext.startActivity(intent);
            }
        });
        // The follow button's background is chosen from getIsAttention at bind time: 0 shows the
        // add drawable and any other value shows the cancel drawable. It only changes when this
        // row is rebound.
        if (item.getIsAttention() == 0) {
            holder.getView(R.id.rl_rank_hot_flagship_attention).setBackgroundResource(R.drawable.flagship_details_add);
        } else {
            holder.getView(R.id.rl_rank_hot_flagship_attention).setBackgroundResource(R.drawable.flagship_details_cancel);
        }
        holder.getView(R.id.rl_rank_hot_flagship_attention).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                attentionFlagShip(R.id.rl_rank_hot_flagship_attention, holder, item);
            }
        });
    }

    /**
     * A user who is not logged in is sent to LoginActivity and nothing else happens. For a
     * logged-in user, a new presenter is created on each tap and handed the button view so it can
     * act on it.
     */
    private void attentionFlagShip(int rId, final BaseRecycleHolder holder, final RankHotFlagShipBean.DataBean item) {
        boolean userLogged = UserManager.getInstance().isUserLogged();
        if (!userLogged) {
            Intent loginIntent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(loginIntent);
        } else {
            ArticleIsAttentionFlagShipPresenter articleIsAttentionFlagShipPresenter = new ArticleIsAttentionFlagShipPresenter(mContext);
            // The request is the opposite of the current state: getIsAttention 0 sends 1 to
            // follow, and anything else sends 0 to unfollow.
            if (item.getIsAttention() == 0) {
                articleIsAttentionFlagShipPresenter.getFollow(1, item, holder.getView(rId));
            } else {
                articleIsAttentionFlagShipPresenter.getFollow(0, item, holder.getView(rId));
            }
        }
    }

    /**
     * Binds a most-praised entry: rank, article title, flagship name, formatted praise count and
     * circular flagship icon. Types 7 and 9 use the same layout and view ids and bind the same
     * fields.
     */
    private void bindMorePraiseContentLayout(BaseRecycleHolder holder, final RankMorePraiseContentBean.DataBean item, int position) {
        holder.setText(R.id.tv_item_rank_hot_friends_left, item.getNumber() + "");
        holder.setText(R.id.tv_item_rank_hot_friends_left1, item.getArticleTitle());
        holder.setText(R.id.tv_item_rank_hot_friends_comment_number, item.getFlagShipName());
        String numFormat = StringUtils.numFormat(item.getArticlePraiseNum());

        holder.setText(R.id.tv_item_rank_hot_friends_like_number, numFormat);
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getFlagShipImage(), R.id.iv_item_rank_hot_friends_lable, new GlideCircleTransform(mContext));
        holder.getView(R.id.ll_rank_more_praise_content_enter_detail).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                //进入详情页面
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                // The statistics call is queued before the detail screen starts, but it runs
                // asynchronously, so navigation neither waits for it nor depends on it.
                getArticleCountNum(item.getArticleId() + "");
                intent.putExtra("articleId", "" + item.getArticleId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Binds a most-followed entry with the same fields and view ids as
     * bindMorePraiseContentLayout, read from RankMoreAttentionBean.DataBean.
     */
    private void bindMoreAttentionLayout(BaseRecycleHolder holder, final RankMoreAttentionBean.DataBean item, int position) {
        holder.setText(R.id.tv_item_rank_hot_friends_left, item.getNumber() + "");
        holder.setText(R.id.tv_item_rank_hot_friends_left1, item.getArticleTitle());
        holder.setText(R.id.tv_item_rank_hot_friends_comment_number, item.getFlagShipName());
        String numFormat = StringUtils.numFormat(item.getArticlePraiseNum());
        holder.setText(R.id.tv_item_rank_hot_friends_like_number, numFormat);
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getFlagShipImage(), R.id.iv_item_rank_hot_friends_lable, new GlideCircleTransform(mContext));
        holder.getView(R.id.ll_rank_more_praise_content_enter_detail).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                //进入详情页面
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                getArticleCountNum(item.getArticleId() + "");
                intent.putExtra("articleId", "" + item.getArticleId());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Binds a flagship-article entry with the same fields, layout ids and click flow as
     * bindMorePraiseContentLayout, read from RankFlagShipArticleBean.DataBean.
     */
    private void bindFlagShipActicleLayout(BaseRecycleHolder holder, final RankFlagShipArticleBean.DataBean item, int position) {
        holder.setText(R.id.tv_item_rank_hot_friends_left, item.getNumber() + "");
        holder.setText(R.id.tv_item_rank_hot_friends_left1, item.getArticleTitle());
        holder.setText(R.id.tv_item_rank_hot_friends_comment_number, item.getFlagShipName());
        String numFormat = StringUtils.numFormat(item.getArticlePraiseNum());
        holder.setText(R.id.tv_item_rank_hot_friends_like_number, numFormat);
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getFlagShipImage(), R.id.iv_item_rank_hot_friends_lable, new GlideCircleTransform(mContext));
        holder.getView(R.id.ll_rank_more_praise_content_enter_detail).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                //进入详情页面
                Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                getArticleCountNum(item.getArticleId() + "");
                intent.putExtra("articleId", "" + item.getArticleId());
                mContext.startActivity(intent);

            }
        });


    }


    /**
     * onclick
     */
    public interface OnClickMoreLister {
        /**
         * Called with the "see more" bean and its adapter position when the hot-flagship row is
         * tapped. Each of these four callbacks belongs to one foldable row type; the hot-comment
         * "see more" row has no callback here.
         */
        void clickRankMoreHotFlagShipData(RankMoreHotFlagShipBean item, int position);


        /**
         * Fired by the most-praised "see more" row (type 6).
         */
        void clickMoreData(RankLangMorePraiseContentBean item, int position);

        /**
         * Fired by the most-followed "see more" row (type 8).
         */
        void clickMoreAttentionData(RankLangMoreAttentionBean item, int position);

        /**
         * Fired by the flagship-article "see more" row (type 10).
         */
        void clickMoreFlagShipArticleData(RankMoreFlagShipArticleBean item, int position);

    }


    /**
     * Registers the listener used by every fold-toggle row. Calling it again replaces the previous
     * listener.
     */
    public void setOnClickMoreListe(OnClickMoreLister onClickMoreListe) {
        this.onClickMoreLister = onClickMoreListe;
    }


    /**
     * 文章统计上报
     */
    public void getArticleCountNum(String id) {
        // The statistics endpoint is read from preferences under the ARTICLE_STATISTICS key, not
        // from a constant.
        String url = SharePreferenceUtil.getUrl(AddressEnum.ARTICLE_STATISTICS.toString());
        // TextUtils.isEmpty is true for both null and "", so when no URL is stored, no request is
        // made and nothing is reported.
        if (!TextUtils.isEmpty(url)) {
            Call<BaseBean> call = HttpUtil.getInstance().getApiInterface().getArticleCountNum(url, id, 1, 1);
            // The request runs asynchronously with the article id and two fixed arguments of 1.
            // Both callbacks are empty, so success and failure have no effect on the UI.
            call.enqueue(new CallbackImple<BaseBean>() {
                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                }

                @Override
                public void onError(Call<BaseBean> call, Throwable t) {
                }
            });
        }
    }
}
