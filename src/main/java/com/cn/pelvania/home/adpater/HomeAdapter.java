/*
 * Renders the home feed, whose items are mixed objects: a live-program banner, headline cards
 * (program, video or article), hot live or trailer cards, and a list of flagship beans shown as a
 * nested grid. mulitAapterGetItemViewType picks a view type from each item's runtime class,
 * getLayoutId maps that type to a layout, and convert sends the item to the matching bind method.
 * Bind methods fill text, load images through the shared Glide RequestManager, and set click
 * listeners that start activities or call into HomePresenter. Nested RecyclerViews keep the
 * adapter a recycled holder already has and only swap its data. getProgramCountNum sends a count
 * request when the live program is opened, and ignores the result.
 */
package com.cn.pelvania.home.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.ArticleDetails.activity.ArticleDetailActivity;
import com.cn.pelvania.flagship.activity.CommentListActivity;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.flagship.entity.FlagshipDataBean;
import com.cn.pelvania.home.activity.FlagshipListActivity;
import com.cn.pelvania.home.activity.LiveListActivity;
import com.cn.pelvania.home.entity.HomeCommonPagesBean;
import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.cn.pelvania.home.entity.HomeLiveProgramBean;
import com.cn.pelvania.home.presenter.HomePresenter;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.programdetails.activity.ProgramDetailActivity;
import com.dratatec.ui.base.App;
import com.dratatec.ui.constants.AddressEnum;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.glidetransform.GlideRoundTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.MultiItemTypeAdapter;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.http.CallbackImple;
import com.dratatec.ui.http.HttpUtil;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.SharePreferenceUtil;
import com.dratatec.ui.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Items are typed as Object because the feed mixes unrelated bean classes and a raw List in one
 * data list.
 */
public class HomeAdapter extends MultiItemTypeAdapter<Object> {


    /**
     * Set by the constructor and also given to the flagship grid adapter as its listener; several
     * click paths skip their presenter call when it is null.
     */
    private HomePresenter homePresenter;
    /**
     * View type codes; 0 is the fallback for any item that matches no known class, including an
     * empty list.
     */
    private final int ITEM_TYPE_EMPTY = 0;
    private final int ITEM_TYPE_LIVE_PROGRAM = 1;
    private final int ITEM_TYPE_ACTICLE = 2;
    private final int ITEM_TYPE_HOT_LIVE = 3;
    private final int ITEM_TYPE_HOTFLAGSHIP = 4;


    public HomeAdapter(Context mContext, List<Object> mData, RequestManager requestManager, HomePresenter homePresenter) {
        super(mContext, mData, requestManager);
        this.homePresenter = homePresenter;

    }

    @Override
    protected int mulitAapterGetItemViewType(int position, Object resultsEntity) {
        if (resultsEntity instanceof HomeLiveProgramBean) {
            return ITEM_TYPE_LIVE_PROGRAM;
        } else if (resultsEntity instanceof HomeCommonPagesBean.DataBean) {
            return ITEM_TYPE_ACTICLE;
        } else if (resultsEntity instanceof HomeHotLiveBean.DataBean) {
            return ITEM_TYPE_HOT_LIVE;
        } else if (resultsEntity instanceof List) {
            List<FlagshipDataBean> dataBeanList = (List<FlagshipDataBean>) resultsEntity;
            if (dataBeanList.size() > 0 && dataBeanList.get(0) instanceof FlagshipDataBean) {
                return ITEM_TYPE_HOTFLAGSHIP;
            }
        }
        return ITEM_TYPE_EMPTY;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The chained ternary sends any unmatched type, including 0, to item_empty.
        return viewType == ITEM_TYPE_LIVE_PROGRAM ? R.layout.home_live_program_item
                : viewType == ITEM_TYPE_ACTICLE ? R.layout.home_article_item
                : viewType == ITEM_TYPE_HOTFLAGSHIP ? R.layout.home_hot_list
                : viewType == ITEM_TYPE_HOT_LIVE ? R.layout.home_live_item
                : R.layout.item_empty;
    }

    @Override
    public void convert(BaseRecycleHolder holder, Object item, int position) {
        // The type is recomputed from the item, not read from the holder, so it always matches the
        // cast below; ITEM_TYPE_EMPTY matches no branch and binds nothing.
        int type = mulitAapterGetItemViewType(position, item);
        if (type == ITEM_TYPE_LIVE_PROGRAM) {
            bindLiveProgramLayout(holder, (HomeLiveProgramBean) item, position);
        } else if (type == ITEM_TYPE_ACTICLE) {
            bindActicleLayout(holder, (HomeCommonPagesBean.DataBean) item, position);
        }
        //热门旗舰号
        else if (type == ITEM_TYPE_HOTFLAGSHIP) {
            bindHotFlagshipLayout(holder, (List<FlagshipDataBean>) item, position);
        } else if (type == ITEM_TYPE_HOT_LIVE) {
            bindIsLiveLayout(holder, (HomeHotLiveBean.DataBean) item, position);
        }
    }


    //热门旗舰号
    private void bindHotFlagshipLayout(BaseRecycleHolder holder, List<FlagshipDataBean> item, int position) {
        // The section heading is set again on every bind.
        holder.setText(R.id.tv_hot, "热门旗舰号");
        RecyclerView hotRecyclerview = (RecyclerView) holder.getView(R.id.rv_RecyclerView);

        // The grid adapter is built only the first time this holder's nested RecyclerView is
        // bound; later binds of a recycled holder hand the new list to the existing adapter.
        if (hotRecyclerview.getAdapter() == null) {
            // Three columns with both scroll directions turned off, so the grid does not scroll on
            // its own inside the outer list; six flagships lay out as two rows of three.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3) {//创建布局管理器
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            hotRecyclerview.setLayoutManager(layoutManager);
            HomeHotFlagshipAdapter homeHotFlagshipAdapter = new HomeHotFlagshipAdapter(mContext, item, mRequestManager);
            homeHotFlagshipAdapter.setLisenter(homePresenter);
            // Tapping a flagship opens its detail screen with the flagshipId extra.
            homeHotFlagshipAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<FlagshipDataBean>() {
                @Override
                public void onCustomItemClick(FlagshipDataBean item, int position) {
                    Intent intent = new Intent(mContext, FlagshipDetailsActivity.class);
                    intent.putExtra("flagshipId", item.getFlagShipId());
                    mContext.startActivity(intent);
                }
            });
            hotRecyclerview.setAdapter(homeHotFlagshipAdapter);
        } else {
            // This cast depends on this layout's rv_RecyclerView only ever holding a
            // HomeHotFlagshipAdapter.
            HomeHotFlagshipAdapter homeHotFlagshipAdapter = (HomeHotFlagshipAdapter) hotRecyclerview.getAdapter();
            homeHotFlagshipAdapter.setData(item);
        }

        // The listener is replaced on each bind; OnNoDoubleClickListener screens out repeated taps
        // before calling onNodoubleClick.
        holder.getView(R.id.tv_more).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                intent(mContext, FlagshipListActivity.class);
            }
        });
    }

    /*头条*/
    private void bindActicleLayout(BaseRecycleHolder holder, final HomeCommonPagesBean.DataBean item, int position) {
        // getType chooses which group of getters fills the card: 1 uses program fields, 2 video
        // fields, 3 article fields. The play icon shows for 1 and 2 only. Any other value leaves
        // the icon, image and texts of a recycled holder as they were.
        if (item.getType() == 1) {//视频
            holder.getView(R.id.iv_play_icon).setVisibility(View.VISIBLE);
            // A null image URL is passed to the loader as an empty string, and the image is
            // rounded with a radius of 10.
            if (item.getImage() != null) {
                holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND
                        , mRequestManager, item.getImage(), R.id.iv_article, new GlideRoundTransform(mContext, 10));
            } else {
                holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND
                        , mRequestManager, "", R.id.iv_article, new GlideRoundTransform(mContext, 10));
            }
            // Counts go through StringUtils.numFormat and get suffixes meaning views, likes and
            // comments.
            setData(holder, R.id.tv_descript, item.getProgramName(),
                    StringUtils.numFormat(item.getSkanNum()) + "次观看", item.getDisplayTag()
                    , StringUtils.numFormat(item.getPraiseNum()) + "赞", StringUtils.numFormat(item.getCommentNum()) + "评论"
            );
        } else if (item.getType() == 2) {//视频
            holder.getView(R.id.iv_play_icon).setVisibility(View.VISIBLE);
            if (item.getVideoImage() != null) {
                holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND
                        , mRequestManager, item.getVideoImage(), R.id.iv_article, new GlideRoundTransform(mContext, 10));
            } else {
                holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND
                        , mRequestManager, "", R.id.iv_article, new GlideRoundTransform(mContext, 10));
            }
            setData(holder, R.id.tv_descript, item.getVideoName(),
                    StringUtils.numFormat(item.getVideoSkanNum()) + "次观看", item.getDisplayTag()
                    , StringUtils.numFormat(item.getVideoPraiseNum()) + "赞", StringUtils.numFormat(item.getVideoCommentNum()) + "评论"
            );
        } else if (item.getType() == 3) {//文字 阅读
            holder.getView(R.id.iv_play_icon).setVisibility(View.GONE);
            if (item.getArticleImage() != null) {
                holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND
                        , mRequestManager, item.getArticleImage(), R.id.iv_article, new GlideRoundTransform(mContext, 10));
            } else {
                holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_SMALLER_ROUND
                        , mRequestManager, "", R.id.iv_article, new GlideRoundTransform(mContext, 10));
            }
            // Articles use a read-count suffix in place of the view-count suffix used by the two
            // video types.
            setData(holder, R.id.tv_descript, item.getArticleTitle(),
                    StringUtils.numFormat(item.getArticleSkanNum()) + "次阅读", item.getDisplayTag()
                    , StringUtils.numFormat(item.getArticlePraiseNum()) + "赞", StringUtils.numFormat(item.getArticleCommentNum()) + "评论"
            );

        }
        //头像
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, item.getFlagShipImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
        //姓名
        holder.setText(R.id.iv_name, item.getFlagShipName());
        //评论跳转
        holder.getView(R.id.tv_praise_count).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                intent(mContext, CommentListActivity.class);
            }
        });


        // Whole-card click. It uses a plain OnClickListener, so there is no double-tap filtering.
        // The trace engine enter and exit calls wrap the body.
        holder.getView(R.id.ll_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // item is a final captured parameter, so the handler reads the bean bound when the
                // listener was set.
                if (item != null) {
                    Intent intent = null;
                    switch (item.getType()) {
                        case 1://视频
                            // Type 1 checks the clock. If the start time is still ahead it only
                            // shows a not-started toast. Otherwise it opens the program, adding
                            // isLive while the end time is ahead. With start 100 and end 200, now
                            // 150 opens with isLive, and now 250 opens without it.
                            if (item.getStartTime() > App.getInstance().getCurrentTime()) {
                                Toast.makeText(mContext, "节目还未开始", Toast.LENGTH_SHORT).show();
                            } else {
                                intent = new Intent(mContext, ProgramDetailActivity.class);

                                if (item.getEndTime() > App.getInstance().getCurrentTime()) {
                                    intent.putExtra("isLive", true);
                                }
                                // Numeric ids become strings by concatenation; the presenter gets
                                // the type code and the same id string.
                                intent.putExtra("programId", item.getProgramId() + "");
                                if (homePresenter != null) {
                                    homePresenter.activityItemClick(item, 1, item.getProgramId() + "");
                                }
                            }
                            break;
                        case 2://视频
                            intent = new Intent(mContext, ProgramDetailActivity.class);
                            intent.putExtra("programId", item.getVideoId() + "");
                            if (homePresenter != null) {
                                homePresenter.activityItemClick(item, 2, item.getVideoId() + "");
                            }
                            break;
                        case 3://图文
                            intent = new Intent(mContext, ArticleDetailActivity.class);
                            intent.putExtra("articleId", item.getArticleId() + "");
                            if (homePresenter != null) {
                                homePresenter.activityItemClick(item, 3, item.getArticleId() + "");
                            }
                            break;

                    }
                    // intent stays null in the not-started case and for any type other than 1 to
                    // 3, so nothing is launched.
                    if (intent != null) {
                        mContext.startActivity(intent);
                    }

                }
                // Reached on every path, which keeps the trace enter and exit calls paired.
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Shared text setter. It fills the title view given by id, then the fixed play-count, tag,
     * praise and comment views, with the strings taken in that order.
     */
    private void setData(BaseRecycleHolder holder, int tv_descript, String videoName
            , String text, String text2, String text3, String text4
    ) {
        holder.setText(tv_descript, videoName);
        holder.setText(R.id.tv_play_count, text);
//        displayTag名称
        if (TextUtils.isEmpty(text2)) {
            holder.getView(R.id.tv_displayTag).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_displayTag).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_displayTag, text2);
        }
        holder.setText(R.id.tv_praise_count, text3);
        holder.setText(R.id.tv_comment_count, text4);
    }


    /*直播节目*/
    private void bindLiveProgramLayout(BaseRecycleHolder holder, HomeLiveProgramBean item, int position) {
        // data may be null; each use below checks it separately.
        HomeLiveProgramBean.DataBean data = item.getData();

        // A programId of "0" shows the bare name; any other id gets a now-live prefix.
        if (data != null && data.getProgramName() != null) {
            if (data.getProgramId().equals("0")) {
                holder.setText(R.id.tv_live, data.getProgramName());
            } else {
                holder.setText(R.id.tv_live, "正在直播: " + data.getProgramName());
            }
            // Clicking the title: if the end time has passed, it asks the presenter to reload
            // program data and opens nothing. Otherwise it opens the program as live and sends the
            // count request first. If the program has ended and the presenter is null, the tap
            // does nothing.
            holder.getView(R.id.tv_live).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (data.getEndTime() < App.getInstance().getCurrentTime()) {
                        if (homePresenter != null) {
                            homePresenter.getProgramData();
                            return;
                        }
                    } else {
                        Intent intent = new Intent(mContext, ProgramDetailActivity.class);
                        intent.putExtra("programId", data.getProgramId());
                        intent.putExtra("isLive", true);
                        getProgramCountNum(item.getData().getProgramId());
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            // Used when there is no data or no program name. It clears the click listener so a
            // recycled holder does not keep a previous program's handler.
            holder.setText(R.id.tv_live, "广告之后，精彩继续");
            holder.getView(R.id.tv_live).setOnClickListener(null);
        }
        // 背景
        if (data != null && item.getData().getImage() != null) {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.BIG_BG, mRequestManager, data.getImage(), R.id.iv_background);
        } else {
            holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.BIG_BG, mRequestManager, "", R.id.iv_background);
        }
        // Same behaviour as the title click, with an added null check on data because this
        // listener is set even when data is null.
        holder.getView(R.id.iv_background).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (data != null) {
                    if (data.getEndTime() < App.getInstance().getCurrentTime()) {
                        if (homePresenter != null) {
                            homePresenter.getProgramData();
                            return;
                        }
                    } else {
                        Intent intent = new Intent(mContext, ProgramDetailActivity.class);
                        intent.putExtra("programId", data.getProgramId());
                        intent.putExtra("isLive", true);
                        getProgramCountNum(item.getData().getProgramId());
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        // Grid of activity entries under the banner, two columns wide, with the same create-once,
        // then setData pattern as the flagship grid.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_RecyclerView);
        if (data != null && data.getActivityList() != null && data.getActivityList().size() > 0) {

            if (recyclerView.getAdapter() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);//创建布局管理器
                recyclerView.setLayoutManager(layoutManager);
                HomeActionAdapter adapter = new HomeActionAdapter(mContext, data.getActivityList(), mRequestManager);
                recyclerView.setAdapter(adapter);
                adapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<HomeLiveProgramBean.DataBean.ActivityListBean>() {
                    @Override
                    public void onCustomItemClick(HomeLiveProgramBean.DataBean.ActivityListBean item, int position) {
                        // position is the index in the inner activity list, not in the home feed.
                        homePresenter.activityItemClick(item, position);
                    }
                });
            } else {
                HomeActionAdapter adapter = (HomeActionAdapter) recyclerView.getAdapter();
                adapter.setData(data.getActivityList());
            }
        } else {

            // With no activities a fresh empty list is bound, so a recycled holder stops showing
            // the previous program's entries.
            List<HomeLiveProgramBean.DataBean.ActivityListBean> list = new ArrayList<>();
            if (recyclerView.getAdapter() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);//创建布局管理器
                recyclerView.setLayoutManager(layoutManager);
                HomeActionAdapter adapter = new HomeActionAdapter(mContext, list, mRequestManager);
                recyclerView.setAdapter(adapter);
                adapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<HomeLiveProgramBean.DataBean.ActivityListBean>() {
                    @Override
                    public void onCustomItemClick(HomeLiveProgramBean.DataBean.ActivityListBean item, int position) {
                        homePresenter.activityItemClick(item, position);
                    }
                });
            } else {
                HomeActionAdapter adapter = (HomeActionAdapter) recyclerView.getAdapter();
                adapter.setData(list);
            }
        }

    }

    /*是否直播*/
    private void bindIsLiveLayout(BaseRecycleHolder holder, final HomeHotLiveBean.DataBean item, final int position) {
        // Reset to visible on every bind because the trailer branch hides it.
        holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        if (item != null) {
            // Here type is a String: "0" is live, and any other value, including null, is treated
            // as a trailer.
            if ("0".equals(item.getType())) {//直播
                holder.getView(R.id.rl_order).setVisibility(View.GONE);
                holder.getView(R.id.ll_count).setVisibility(View.VISIBLE);
                holder.setImageResource(R.id.iv_is_live, R.drawable.live);
                // Live counts are shown raw, not through numFormat. Passing "" as the tag makes
                // setData hide the tag view.
                setData(holder, R.id.iv_name, item.getFlagShipName(),
                        item.getSkanNum() + "次观看", ""
                        , item.getPraiseNum() + "赞", item.getCommentNum() + "评论"
                );
            } else {//预告
                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                holder.setImageResource(R.id.iv_is_live, R.drawable.trailer);
                holder.setText(R.id.iv_name, item.getFlagShipName());
                // The order button image reflects whether this trailer is already booked.
                if (item.isOrder()) {
                    holder.setImageResource(R.id.iv_order, R.drawable.live_list_already_order);
                } else {
                    holder.setImageResource(R.id.iv_order, R.drawable.live_list_order);
                }
                holder.getView(R.id.rl_order).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_count).setVisibility(View.GONE);
                holder.setText(R.id.tv_appointment, item.getAppointNum() + "次预约");
                // Booking is handed to the presenter with the whole bean; the adapter itself does
                // not change isOrder here.
                holder.getView(R.id.rl_order).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        if (homePresenter != null) {
                            homePresenter.clickOrderItemData(item);
                        }
                    }
                });
            }
            holder.setText(R.id.tv_title, item.getProgramName());
            holder.setText(R.id.tv_content, item.getDescript());
            // Null image URLs are passed as empty strings, as in the headline cards.
            if (item.getFlagShipImage() != null) {
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON,
                        mRequestManager, item.getFlagShipImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));
            } else {
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON,
                        mRequestManager, "", R.id.iv_head_portrait, new GlideCircleTransform(mContext));
            }
            if (item.getProgramImage() != null) {
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.BIG_BG, mRequestManager, item.getProgramImage(), R.id.iv_background);
            } else {
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.BIG_BG, mRequestManager, "", R.id.iv_background);
            }
        }

        /*直播全部事件*/
        holder.getView(R.id.iv_all_live).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                intent(mContext, LiveListActivity.class);
            }
        });
        /*直播点击事件*/
        holder.getView(R.id.iv_background).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if ("0".equals(item.getType())) {//直播
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "直播结束了", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(mContext, LiveActivity.class);
                        intent.putExtra(LiveActivity.PROGRAM_ID, item.getProgramId());
                        intent.putExtra(LiveActivity.ISLIVE, true);
                        intent.putExtra(LiveActivity.TYPE, 2);
                        intent.putExtra(LiveActivity.TITLE, item.getProgramName());
                        intent.putExtra(LiveActivity.PLAYID, item.getSourceUrl());
                        intent.putExtra(LiveActivity.IMAGE, item.getProgramImage());
                        mContext.startActivity(intent);
                        homePresenter.activityItemClick(item, position);
                    }
                } else if ("1".equals(item.getType())) {//预告
                    // For a trailer, the window check uses strict comparisons. With start 100 and
                    // end 200, now 150 opens the stream, now 50 shows the not-started toast and
                    // now 250 shows the ended toast. At exactly 100 or 200 no branch matches and
                    // nothing happens.
                    if (item.getStartTime() < App.getInstance().getCurrentTime()
                            && item.getEndTime() > App.getInstance().getCurrentTime()) {
                        Intent intent = new Intent(mContext, LiveActivity.class);
                        intent.putExtra(LiveActivity.PROGRAM_ID, item.getProgramId());
                        intent.putExtra(LiveActivity.ISLIVE, true);
                        intent.putExtra(LiveActivity.TYPE, 2);
                        intent.putExtra(LiveActivity.TITLE, item.getProgramName());
                        intent.putExtra(LiveActivity.PLAYID, item.getSourceUrl());
                        intent.putExtra(LiveActivity.IMAGE, item.getProgramImage());
                        mContext.startActivity(intent);
                    } else if (item.getStartTime() > App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "节目还未开播，请耐心等待", Toast.LENGTH_SHORT).show();
                    } else if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "直播结束了", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Starts the given activity with no extras.
     */
    private void intent(Context mContext, Class activity) {
        Intent intent = new Intent(mContext, activity);
        mContext.startActivity(intent);
    }


    //上报节目计数
    public void getProgramCountNum(String id) {
        // The endpoint URL is read from shared preferences under the COUNT_NUM key. When it is
        // null or empty no request is sent.
        String url = SharePreferenceUtil.getUrl(AddressEnum.COUNT_NUM.toString());
        if (!TextUtils.isEmpty(url)) {
            // The id goes out with the fixed arguments 3 and 1. The call is queued asynchronously,
            // and both callbacks are empty, so success and failure are both ignored.
            HttpUtil.getInstance().getApiInterface().getProgramCountNum(url, id, 3, 1).
                    enqueue(new CallbackImple<BaseBean>() {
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
