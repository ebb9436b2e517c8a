/*
 * Binds the activity cards of a detail screen, one RecyclerView row per activity item, and picks
 * the layout and binder from the item's activity type: lottery, guess, vote, collection, praise,
 * external link, or an empty row for anything else. Each binder first clears the recycled row's
 * listeners. It then sets labels, colours and buttons from the isEnd, isAttention, isReward and
 * isReceive flags, fills nested option or winner lists through child adapters, and opens dialogs
 * through ShowCardDialog. User actions leave the adapter through the optional
 * OnclickVoteCompleteListener, through the presenter handed to child adapters, or by starting
 * other activities. The lottery path keeps state: its button stores the item in luckDrawData and
 * registers this adapter for accelerometer events. A strong shake then vibrates and posts
 * SENSOR_SHAKE to the handler, which closes the dialog and reports luckDrawData to the listener
 * until setPhoneShakeClose unregisters.
 */
package com.cn.pelvania.flagship.adpater;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.flagship.activity.CollectListActivity;
import com.cn.pelvania.flagship.activity.ExternalConnectionActivity;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.flagship.activity.RuleDescriptionActivity;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.cn.pelvania.flagship.entity.WinningBean;
import com.cn.pelvania.flagship.presenter.FlagshipDetailsActivityPresenter;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.activity.ReceivePrizesActivity;
import com.cn.pelvania.programdetails.view.ShowCardDialog;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.CustomTextView;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.glidetransform.GlideRoundTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.MultiItemTypeAdapter;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;
import com.dratatec.ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;


public class FlagshipDetailsActivityAdapter extends MultiItemTypeAdapter<FlagshipDetailsActivityBean.DataBean> implements SensorEventListener {

    /**
     * Orientation codes read only by setWonderfulScreenAdapter: TYPEHORIZTOTAL selects a
     * horizontal list and any other value, such as TYPEVERTICAL, a vertical one.
     */
    private final int TYPEHORIZTOTAL = 1;
    private final int TYPEVERTICAL = 0x2;
    /**
     * Created in the constructor with no explicit Looper, so it runs on the thread that builds the
     * adapter; the sensor callback posts SENSOR_SHAKE here, and the dialog and listener work
     * happen in handleMessage.
     */
    Handler handler;
    private int mInterval = 2000;
    /**
     * The lottery item the current shake session belongs to. The prize button stores it just
     * before registering for sensor events, and both onSensorChanged and the handler read it. It
     * stays null until the first lottery join, so sensor events must not arrive before that
     * assignment.
     */
    private FlagshipDetailsActivityBean.DataBean luckDrawData;

    /**
     * The single optional outward listener, replaced by setOnclickVoteCompleteListener. Every call
     * site checks it for null, so with no listener set the vote, guess, collection, share and
     * shake actions do nothing beyond their local checks.
     */
    private OnclickVoteCompleteListener clickListemer;
    /**
     * View-type codes. Apart from ITEM_TYPE_EMPTY they equal the activityType values carried by
     * each item, because mulitAapterGetItemViewType returns a matched type unchanged; 0 is also
     * the fallback for any unknown type.
     */
    private final int ITEM_TYPE_EMPTY = 0;
    private final int ITEM_TYPE_ACTIVITY_PRIZE = 3;//奖品抽奖
    private final int ITEM_TYPE_GUESS = 2;//竞猜
    private final int ITEM_TYPE_VOTE = 1;//投票
    private final int ITEM_TYPE_COLLECT = 4;//征集活动
    private final int ITEM_TYPE_APPRECIATE = 5;//点赞
    private final int ITEM_TYPE_EXTERNAL_CONNECTION = 6;//外链
    /**
     * The message code the sensor callback sends to the handler when a shake passes the threshold;
     * it is the only code handleMessage acts on.
     */
    private static final int SENSOR_SHAKE = 10;
    /**
     * Passed to child adapters as their click or vote listener: the vote dialog's checkbox adapter
     * gets it as given, and the praise list gets it only when it is non-null and the item has not
     * ended.
     */
    private  FlagshipDetailsActivityPresenter flagshipDetailsActivityPresenter;
    /**
     * Both are fetched in setPhoneShake and stay null until the first lottery join. Until then
     * setPhoneShakeClose does nothing because of its null check.
     */
    private  SensorManager sensorManager;
    private  Vibrator vibrator;


    /**
     * Hands the context, data list and Glide RequestManager to MultiItemTypeAdapter, which the
     * binders below read as mContext, mData and mRequestManager. It also builds the shake handler
     * and keeps the presenter for child adapters.
     */
    public FlagshipDetailsActivityAdapter(FlagshipDetailsActivityPresenter flagshipDetailsActivityPresenter, Context mContext, List<FlagshipDetailsActivityBean.DataBean> mData, RequestManager requestManager) {
        super(mContext, mData, requestManager);
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SENSOR_SHAKE:

                        // The shake dialog is closed before the listener runs, so the listener
                        // sees a screen with no shake card and can show its own result.
                        ShowCardDialog.hideDialog(FlagshipDetailsActivityAdapter.this.mContext);
                        if (clickListemer != null) {
                            clickListemer.clickRefreshLuckDrawItemData(luckDrawData);

                        }
                        break;
                }
            }

        };
        // May be null. bindPraiseLayout checks it before passing it to a child adapter, while
        // showVoteCheckBoxDialong passes it as it is.
        this.flagshipDetailsActivityPresenter=flagshipDetailsActivityPresenter;
    }

    /**
     * Maps an item's activityType to a view type. Types 1 to 6 map to themselves and anything else
     * maps to ITEM_TYPE_EMPTY; for example 7, 0 or -1 all give 0 and so use the empty layout.
     */
    @Override
    protected int mulitAapterGetItemViewType(int position, FlagshipDetailsActivityBean.DataBean resultsEntity) {
        int type = resultsEntity.getActivityType();
        if (type == ITEM_TYPE_ACTIVITY_PRIZE) {
            return ITEM_TYPE_ACTIVITY_PRIZE;
        } else if (type == ITEM_TYPE_GUESS) {
            return ITEM_TYPE_GUESS;
        } else if (type == ITEM_TYPE_VOTE) {
            return ITEM_TYPE_VOTE;
        } else if (type == ITEM_TYPE_COLLECT) {
            return ITEM_TYPE_COLLECT;
        } else if (type == ITEM_TYPE_APPRECIATE) {
            return ITEM_TYPE_APPRECIATE;
        } else if (type == ITEM_TYPE_EXTERNAL_CONNECTION) {
            return ITEM_TYPE_EXTERNAL_CONNECTION;
        } else {
            return ITEM_TYPE_EMPTY;
        }

    }

    /**
     * Guess (2) and vote (1) share one layout, so their binders must reset the same views. Each
     * other type has its own layout, and unknown types fall back to item_empty.
     */
    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == ITEM_TYPE_ACTIVITY_PRIZE) {
            return R.layout.flagship_details_activity_prize;
        } else if (viewType == ITEM_TYPE_GUESS || viewType == ITEM_TYPE_VOTE) {
            return R.layout.flagship_details_activity_vote;
        } else if (viewType == ITEM_TYPE_COLLECT) {
            return R.layout.flagship_details_activity_collect;
        } else if (viewType == ITEM_TYPE_APPRECIATE) {
            return R.layout.flagship_details_activity_praise;
        } else if (viewType == ITEM_TYPE_EXTERNAL_CONNECTION) {
            return R.layout.flagship_details_activity_connection;
        } else {
            return R.layout.item_empty;
        }
    }


    /**
     * Called for each row. The view type is recomputed from the item rather than taken from the
     * holder, so it always matches the layout chosen by getLayoutId for the same item.
     */
    @Override
    public void convert(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean item, int position) {
        int type = mulitAapterGetItemViewType(position, item);
        // Runs before the type dispatch, so every row, the empty type included, gets the share
        // click wired to the listener.
        bindShare(holder, item, position);//分享
        if (type == ITEM_TYPE_ACTIVITY_PRIZE) {//活动抽奖
            bindPrizeLayout(holder, item, position);
        } else if (type == ITEM_TYPE_GUESS) {//竟猜
            bindVoteLayout(holder, item, position);
        } else if (type == ITEM_TYPE_VOTE) {//投票
            bindActivityVoteLayout(holder, item, position);
        } else if (type == ITEM_TYPE_COLLECT) {//征集活动
            bindCollectLayout(holder, item, position);
        } else if (type == ITEM_TYPE_APPRECIATE) {//点赞
            bindPraiseLayout(holder, item, position);
        } else if (type == ITEM_TYPE_EXTERNAL_CONNECTION) {//外链
            bindExternalConnectionLayout(holder, item, position);
        }

    }

    /**
     * Sets the share button's click to pass this row's item to shareData. OnNoDoubleClickListener
     * wraps the click, so a quick second tap is not reported twice.
     */
    private void bindShare(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean item, int position) {
        holder.getView(R.id.rl_share).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (clickListemer != null) {
                    clickListemer.shareData(item);
                }
            }
        });
    }

    /**
     * Binds a vote row (type 1). The state comes from isEnd and isAttention, each read as 0 or 1.
     * Open and not yet voted shows up to three selectable options; the other states show up to
     * three options with progress bars. A pair outside these four combinations leaves only the
     * reset state applied above the branches.
     */
    private void bindActivityVoteLayout(BaseRecycleHolder holder, final FlagshipDetailsActivityBean.DataBean item, int position) {
        int joinNum = item.getJoinNum();
        String endTime = TimeUtil.convertTimeMillis(item.getEndTime());
        holder.setText(R.id.tv_title, item.getTitle());// 标题
        holder.setText(R.id.tv_comment, joinNum + "人参与 " + endTime + "结束 ");//人参与  结束时间
        // Recycled holders keep the listeners of the item they showed before, so both clickable
        // views are cleared here and each state branch sets only the ones it needs. Without this a
        // vote row could act on a different item.
        holder.getView(R.id.tv_VoteButton).setOnClickListener(null);
        holder.getView(R.id.tv_text).setOnClickListener(null);
        holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);

        holder.getView(R.id.tv_ruleDescription).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (TextUtils.isEmpty(item.getRules())) {
                    ToastUtil.shortToast(mContext, "没有规则说明");
                } else {
                    Intent intent = new Intent(mContext, RuleDescriptionActivity.class);
                    intent.putExtra("rules", item.getRules());
                    mContext.startActivity(intent);
                }
            }
        });

        // Both option lists start hidden and each branch shows exactly one. The checkbox list is
        // swipe_target and the progress list is swipe_target1.
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.swipe_target);
        mRecyclerView.setVisibility(View.GONE);
        RecyclerView swipe_target1 = (RecyclerView) holder.getView(R.id.swipe_target1);
        swipe_target1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getImage())) {
            holder.getView(R.id.iv_vote_checkbox_imageview).setVisibility(View.VISIBLE);
            holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.LONG_ICON, mRequestManager, item.getImage(), R.id.iv_vote_checkbox_imageview, new GlideRoundTransform(mContext, 5));

        } else {
            holder.getView(R.id.iv_vote_checkbox_imageview).setVisibility(View.GONE);
        }
        // The prize strip belongs to the guess rewarded state in this shared layout, so a vote row
        // always hides it.
        holder.getView(R.id.ll_typePrize).setVisibility(View.GONE);
        // Open and not yet voted. The end time is checked again at click time, because the row may
        // have been bound before the activity's end passed.
        if (item.getIsEnd() == 0 && item.getIsAttention() == 0) {//开始 未参与
            holder.setText(R.id.tv_text, "查看全部选项>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                    } else {
                        showVoteCheckBoxDialong(item, "投票");
                    }
                }
            });
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "投票中");
            holder.setText(R.id.tv_state, date);//投票中
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);

            holder.setText(R.id.tv_VoteButton, "投票");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
            mRecyclerView.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            // With more than three options the row shows only the first three (subList is a view
            // of the item's list) and the button opens the dialog with all options. For example,
            // with five options the row shows options 1 to 3 and the dialog shows all five.
            if (mList != null && mList.size() > 3) {
                List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList1 = mList.subList(0, 3);
                setItemVoteAdapter(mRecyclerView, mContext, mList1, mRequestManager);
                holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                            Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                        } else {
                            showVoteCheckBoxDialong(item, "投票");
                        }
                    }
                });
            } else {
                // With three options or fewer, all of them are already in the row, so the button
                // skips the dialog and reports the item straight to clickRefreshLuckDrawItemData.
                // A null option list also lands here and is passed on as null.
                setItemVoteAdapter(mRecyclerView, mContext, mList, mRequestManager);
                holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                            Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                        } else {
                            if (clickListemer != null) {
                                clickListemer.clickRefreshLuckDrawItemData(item);
                            }
                        }
                    }
                });

            }
        } else if (item.getIsEnd() == 0 && item.getIsAttention() == 1) {//开始 已参与
            // Open and already voted. The text opens a dialog with the full option list and
            // progress bars; the joined option id is passed so the child adapter can mark the
            // user's choice.
            holder.setText(R.id.tv_text, "已参加 请等待结果");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    showProgressBarDialong(holder, item, null, item.getJoinOptionId(), "投票完成");
                }
            });
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "投票中");
            holder.setText(R.id.tv_state, date);//投票中
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);

            holder.setText(R.id.tv_VoteButton, "已参与");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            swipe_target1.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList1 = mList.subList(0, 3);
                // Votes have no right answer, so the right-option id is always null for this type;
                // only the joined option id is passed.
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList1, mRequestManager, null, item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            }

        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 0) {//已结束 未参与
            // Ended without voting. tv_text keeps the null listener from the reset above, so here
            // the text is a message only.
            holder.setText(R.id.tv_text, "已结束，下次早点来吧");
            holder.setText(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);

            holder.setText(R.id.tv_VoteButton, "投票");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            swipe_target1.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList1 = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList1, mRequestManager, null, item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            }

        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1) {
            // Ended after voting. The text reopens the full result dialog, and the row shows the
            // first three options with progress bars.
            holder.setText(R.id.tv_text, "查看投票结果>");
            holder.setText(R.id.tv_state, "已结束");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    showProgressBarDialong(holder, item, null, item.getJoinOptionId(), "投票完成");
                }
            });
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);

            holder.setText(R.id.tv_VoteButton, "已参与");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            swipe_target1.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList1 = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList1, mRequestManager, null, item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            }

        }

    }

    /**
     * Binds a guess row (type 2). It reads the same state flags as the vote binder but adds a
     * follow gate for joining and, once ended, compares the user's joined option id with the
     * comma-separated right-option ids. When rewarded it shows the prize strip and only the
     * winning options.
     */
    private void bindVoteLayout(BaseRecycleHolder holder, final FlagshipDetailsActivityBean.DataBean item, int position) {
        int joinNum = item.getJoinNum();
        String endTime = TimeUtil.convertTimeMillis(item.getEndTime());
        holder.setText(R.id.tv_title, item.getTitle());// 标题
        holder.setText(R.id.tv_comment, joinNum + "人参与 " + endTime + "结束 ");//人参与  结束时间
        holder.getView(R.id.tv_VoteButton).setOnClickListener(null);
        holder.getView(R.id.tv_text).setOnClickListener(null);
        // The vote binder shares this layout, so the picture is set on every bind.
        if (!TextUtils.isEmpty(item.getImage())) {
            holder.getView(R.id.iv_vote_checkbox_imageview).setVisibility(View.VISIBLE);
            holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.LONG_ICON, mRequestManager, item.getImage(), R.id.iv_vote_checkbox_imageview, new GlideRoundTransform(mContext, 5));
        } else {
            holder.getView(R.id.iv_vote_checkbox_imageview).setVisibility(View.GONE);
        }

        holder.getView(R.id.tv_ruleDescription).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_ruleDescription).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {

                if (TextUtils.isEmpty(item.getRules())) {
                    ToastUtil.shortToast(mContext, "没有规则说明");
                } else {
                    Intent intent = new Intent(mContext, RuleDescriptionActivity.class);
                    intent.putExtra("rules", item.getRules());
                    mContext.startActivity(intent);
                }

            }
        });

        holder.getView(R.id.ll_typePrize).setVisibility(View.GONE);
        // Open and not yet guessed. Both the text and the button check the end time at click time
        // and then the follow gate before anything opens.
        if (item.getIsEnd() == 0 && item.getIsAttention() == 0) {//开始 未参与
            holder.setText(R.id.tv_text, "查看全部选项>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                    } else {
                        // The follow gate: when getJoinUserType() is 1, joining needs the static
                        // FlagshipDetailsActivity.follow flag to be true; otherwise a toast asks
                        // the user to follow first. Join types other than 1 pass straight through.
                        if (item.getJoinUserType() == 1 && !FlagshipDetailsActivity.follow) {//没有关注
                            ToastUtil.shortToast(mContext, "请关注旗舰号再参与此活动");
                        } else {
                            showVoteCheckBoxDialong(item, "竞猜");
                        }

                    }
                }
            });
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "竞猜中");
            holder.setText(R.id.tv_state, date);//竞猜中
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);

            holder.setText(R.id.tv_VoteButton, "确定");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.swipe_target);
            mRecyclerView.setVisibility(View.VISIBLE);
            RecyclerView swipe_target1 = (RecyclerView) holder.getView(R.id.swipe_target1);
            swipe_target1.setVisibility(View.GONE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            // More than three options: the row lists the first three and the button opens the
            // full-choice dialog with the guess label.
            if (mList != null && mList.size() > 3) {
                List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList1 = mList.subList(0, 3);
                setItemVoteAdapter(mRecyclerView, mContext, mList1, mRequestManager);
                holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                            Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                        } else {
                            if (item.getJoinUserType() == 1 && !FlagshipDetailsActivity.follow) {
                                ToastUtil.shortToast(mContext, "请关注旗舰号再参与此活动");
                            } else {
                                showVoteCheckBoxDialong(item, "竞猜");
                            }
                        }
                    }
                });
            } else {
                setItemVoteAdapter(mRecyclerView, mContext, mList, mRequestManager);
                holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                            Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                        } else {
                            // With three options or fewer the button reports the item directly.
                            // Here the follow gate is checked only inside the listener null check,
                            // so without a listener nothing happens, not even the follow toast.
                            if (clickListemer != null) {
                                if (item.getJoinUserType() == 1 && !FlagshipDetailsActivity.follow) {
                                    ToastUtil.shortToast(mContext, "请关注旗舰号再参与此活动");
                                } else {
                                    clickListemer.clickRefreshLuckDrawItemData(item);
                                }
                            }
                        }
                    }
                });
            }
        } else if (item.getIsEnd() == 0 && item.getIsAttention() == 1) {//开始 已参与
            // Open and already guessed. No right answer is known yet, so null goes to the progress
            // adapter together with the user's joined option id.
            holder.setText(R.id.tv_text, "查看全部选项>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    showProgressBarDialong(holder, item, null, item.getJoinOptionId(), "竞猜完成，请等待结果");
                }
            });
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "竞猜中");
            holder.setText(R.id.tv_state, date);//竞猜中
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);

            holder.setText(R.id.tv_VoteButton, "已参与");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            RecyclerView swipe_target = (RecyclerView) holder.getView(R.id.swipe_target);
            swipe_target.setVisibility(View.GONE);

            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.swipe_target1);
            mRecyclerView.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList1 = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(mRecyclerView, mContext, mList1, mRequestManager, null, item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(mRecyclerView, mContext, mList, mRequestManager, null, item.getJoinOptionId());

            }

        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 0) {//已结束 未参与

            // Ended without guessing. The right-option ids are now passed to the progress list and
            // to the dialog, so the result view has the answers.
            holder.setText(R.id.tv_state, "已结束");
            holder.setText(R.id.tv_text, "查看全部选项>");

            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    showProgressBarDialong(holder, item, item.getRightOptionId(), item.getJoinOptionId(), "竞猜完成，请等待结果");
                }
            });
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);

            holder.setText(R.id.tv_VoteButton, "确定");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.swipe_target1);
            RecyclerView swipe_target = (RecyclerView) holder.getView(R.id.swipe_target);
            swipe_target.setVisibility(View.GONE);

            mRecyclerView.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList1 = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(mRecyclerView, mContext, mList1, mRequestManager, item.getRightOptionId(), item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(mRecyclerView, mContext, mList, mRequestManager, item.getRightOptionId(), item.getJoinOptionId());

            }
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 0) {//已结束 已参与
            // Ended, guessed and not rewarded: the text tells whether the guess matched.
            holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            int state = 0;
            if (!TextUtils.isEmpty(item.getRightOptionId())) {
                // A match needs one comma-separated token to equal the joined id exactly. For
                // example, right "12,15" with joined "15" gives state 1, while joined "1" gives no
                // match, because comparison is whole-string equality and not prefix matching.
                String[] strs = item.getRightOptionId().split(",");
                if (strs != null && strs.length > 0) {
                    for (int i = 0; i < strs.length; i++) {
                        if (TextUtils.equals(strs[i], item.getJoinOptionId())) {//恭喜你，猜对了
                            state = 1;

                        }
                    }
                }

            }
            if (state == 1) {
                holder.setText(R.id.tv_text, "恭喜你，猜对了");
            } else {
                holder.setText(R.id.tv_text, "很遗憾，未猜中！查看竞猜结果>");
            }
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    showProgressBarDialong(holder, item, item.getRightOptionId(), item.getJoinOptionId(), "竞猜完成，请等待结果");
                }
            });
            holder.setText(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setText(R.id.tv_VoteButton, "已参与");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.swipe_target1);
            RecyclerView swipe_target = (RecyclerView) holder.getView(R.id.swipe_target);
            swipe_target.setVisibility(View.GONE);

            mRecyclerView.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList1 = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(mRecyclerView, mContext, mList1, mRequestManager, item.getRightOptionId(), item.getJoinOptionId());

            } else {
                setItemVoteressBarProgAdapter(mRecyclerView, mContext, mList, mRequestManager, item.getRightOptionId(), item.getJoinOptionId());

            }
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 1) {//已结束 已参与 已奖励
            // Ended, guessed and rewarded: the prize strip shows a win or a loss, the button
            // reflects whether the prize was collected, and the list shows only the right options.
            holder.getView(R.id.ll_typePrize).setVisibility(View.VISIBLE);
            int state = 0;
            if (!TextUtils.isEmpty(item.getRightOptionId())) {
                String[] strs = item.getRightOptionId().split(",");
                if (strs != null && strs.length > 0) {
                    for (int i = 0; i < strs.length; i++) {
                        if (TextUtils.equals(strs[i], item.getJoinOptionId())) {//恭喜你，猜对了
                            state = 1;

                        }
                    }
                }

            }
            if (state == 1) {
                holder.setText(R.id.tv_prize_title, "恭喜你，猜对了");
                // Any non-zero isReceive counts as already collected. The button still opens the
                // prize screen in both cases, because the listener below is set for every winner.
                if (item.getIsReceive() != 0) {
                    holder.setText(R.id.tv_VoteButton, "已领奖");
                    holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
                } else {
                    holder.setText(R.id.tv_VoteButton, "领取奖品");
                    holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);

                }
                holder.setImageResource(R.id.iv_image, R.drawable.wining_icon);

                // The prize screen gets the activity id as "postId" plus type 2. The lottery and
                // external-link prize buttons send only "postId".
                holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        Intent intent = new Intent(mContext, ReceivePrizesActivity.class);
                        intent.putExtra("postId", item.getActivityId());
                        intent.putExtra("type", 2);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // A losing guess sets no button listener, so the null from the reset keeps the
                // button inert.
                holder.setImageResource(R.id.iv_image, R.drawable.not_wining_icon);
                holder.setText(R.id.tv_prize_title, "很遗憾未猜对，欢迎继续参与");
                holder.setText(R.id.tv_VoteButton, "已参加");
                holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            }

            holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_text, "查看竞猜结果>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    showProgressBarDialong(holder, item, item.getRightOptionId(), item.getJoinOptionId(), "竞猜完成，请等待结果");
                }
            });

            holder.setText(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.swipe_target1);
            RecyclerView swipe_target = (RecyclerView) holder.getView(R.id.swipe_target);
            swipe_target.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            // Builds the list of winning options by keeping each option whose optionId equals a
            // right-option token. For example, with options 1 to 4 and right "2,4" the list is [2,
            // 4]; an empty right-option string keeps none.
            if (mList != null && mList.size() > 1) {
                List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mListWin = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (!TextUtils.isEmpty(item.getRightOptionId())) {
                        String[] strs = item.getRightOptionId().split(",");
                        if (strs != null && strs.length > 0) {
                            for (int y = 0; y < strs.length; y++) {
                                if (TextUtils.equals(strs[y], mList.get(i).getOptionId())) {
                                    mListWin.add(mList.get(i));
                                }
                            }
                        }

                    }

                }
                // At most three winning options show in the row; the full option list is still
                // reachable through tv_text.
                if (mListWin.size() > 3) {
                    mListWin = mListWin.subList(0, 3);
                    setItemVoteressBarProgAdapter(mRecyclerView, mContext, mListWin, mRequestManager, item.getRightOptionId(), item.getJoinOptionId());

                } else {
                    setItemVoteressBarProgAdapter(mRecyclerView, mContext, mListWin, mRequestManager, item.getRightOptionId(), item.getJoinOptionId());
                }
            }
        }

    }

    /**
     * Gives the view a new vertical LinearLayoutManager and a new checkbox adapter on every call,
     * replacing whatever it held, so a recycled row never shows the options of an earlier item.
     * Images load through the adapter's shared mRequestManager.
     */
    private void setItemVoteAdapter(RecyclerView mRecyclerView, Context mContext, List<FlagshipDetailsActivityBean.DataBean.OptionListBean> optionListBean, RequestManager with) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ActivityVoteCheckBoxAdapter adapter = new ActivityVoteCheckBoxAdapter(mContext, optionListBean, mRequestManager);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Opens the full-choice dialog for a vote or guess. It fills title, participant count,
     * formatted end time and rule link, labels the confirm button with the given title, and lists
     * every option with checkboxes. Confirming closes the dialog and reports the item to
     * clickRefreshLuckDrawItemData.
     */
    private void showVoteCheckBoxDialong(final FlagshipDetailsActivityBean.DataBean dataBean, String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_program_details_vote_card_checkbox, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        TextView tvVoteCheckboxTittleTheme = view.findViewById(R.id.tv_vote_checkbox_tittle_theme);
        TextView tvVoteCheckboxTittleThemeDsc = view.findViewById(R.id.tv_vote_checkbox_tittle_theme_dsc);
        TextView tv_ruleDescription = view.findViewById(R.id.tv_ruleDescription);
        tvVoteCheckboxTittleTheme.setText(dataBean.getTitle());
        int joinNum = dataBean.getJoinNum();
        String endTime = TimeUtil.convertTimeMillis(dataBean.getEndTime());
        tvVoteCheckboxTittleThemeDsc.setText(joinNum + "人参与 " + endTime + "结束 ");
        tv_ruleDescription.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (TextUtils.isEmpty(dataBean.getRules())) {
                    ToastUtil.shortToast(mContext, "没有规则说明");
                } else {
                    Intent intent = new Intent(mContext, RuleDescriptionActivity.class);
                    intent.putExtra("rules", dataBean.getRules());
                    mContext.startActivity(intent);
                }

            }
        });
        TextView tvVoteCheckboxConfirm = view.findViewById(R.id.tv_vote_checkbox_confirm);
        tvVoteCheckboxConfirm.setText(title);
        ShowCardDialog.showDialog(mContext, view);
        // Unlike the row, which stops at three, the dialog gets the item's complete option list.
        ActivityVoteCheckBoxAdapter adapter = new ActivityVoteCheckBoxAdapter(mContext, dataBean.getOptionList(), mRequestManager);
        setWonderfulScreenAdapter(adapter, mRecyclerView, TYPEVERTICAL);
        // Checkbox choices in the dialog are reported to the presenter, and the confirm click then
        // hands the whole item to the listener.
        adapter.setOnclickVoteCompleteListener(flagshipDetailsActivityPresenter);
        view.findViewById(R.id.tv_vote_checkbox_confirm).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // The dialog closes before the listener runs, and it closes even when no listener
                // is set.
                ShowCardDialog.hideDialog(mContext);
                if (clickListemer != null) {
                    clickListemer.clickRefreshLuckDrawItemData(dataBean);

                }
            }
        });

    }

    /**
     * Shows a results dialog with every option of the item and progress bars. It passes right and
     * joined ids through to the child adapter, and rightOptionId is null for votes and for guesses
     * that have not ended.
     */
    private void showProgressBarDialong(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean dataBean, String rightOptionId, String joinOptionId, String title) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_program_details_vote_card_progressbar, null);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        TextView tvVoteOrGuessing = view.findViewById(R.id.tv_vote_or_guessing);
        List<FlagshipDetailsActivityBean.DataBean.OptionListBean> list = dataBean.getOptionList();
        tvVoteOrGuessing.setText(title);
        ShowCardDialog.showDialog(mContext, view);
        setItemVoteressBarProgAdapter(mRecyclerView, mContext, list, mRequestManager, rightOptionId, joinOptionId);
    }


    /**
     * Like setItemVoteAdapter but with the progress-bar adapter, built new on each call with the
     * right and joined option ids. Either id may be null, and the callers above pass null for the
     * right id whenever no answer applies.
     */
    private void setItemVoteressBarProgAdapter(RecyclerView mRecyclerView, Context mContext, List<FlagshipDetailsActivityBean.DataBean.OptionListBean> optionList, RequestManager with, String rightOptionId, String joinOptionId) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ActivityVoteProgressBarAdapter adapter = new ActivityVoteProgressBarAdapter(mContext, optionList, mRequestManager, rightOptionId, joinOptionId);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Callbacks the host screen implements. clickRefreshLuckDrawItemData receives vote and guess
     * submissions and successful shakes, clickRefreshSolicitationItemData receives collection
     * joins, and shareData receives share taps.
     */
    public interface OnclickVoteCompleteListener {
        void clickRefreshLuckDrawItemData(FlagshipDetailsActivityBean.DataBean item);

        void clickRefreshSolicitationItemData(FlagshipDetailsActivityBean.DataBean item);

        void shareData(FlagshipDetailsActivityBean.DataBean item);
    }

    /**
     * Shows the full winner list in a card dialog titled with the given text. It needs
     * getWinningListBean() to be non-null, and every caller checks that and its data before
     * calling.
     */
    private void showLuckDrawDialong(FlagshipDetailsActivityBean.DataBean dataBean, String title) {
        View card = View.inflate(mContext, R.layout.item_program_detail_wonderful_screen_card, null);
        ShowCardDialog.showDialog(mContext, card);
        CustomTextView tv_title = card.findViewById(R.id.tv_program_detail_wonderful_screen_tittle);
        tv_title.setText(title);
        RecyclerView mRecyclerView = card.findViewById(R.id.mRecyclerView);
        ActivityLuckDrawAdapter adapter = new ActivityLuckDrawAdapter(mContext, dataBean.getWinningListBean().getData(), mRequestManager);
        setWonderfulScreenAdapter(adapter, mRecyclerView, TYPEVERTICAL);
    }

    /**
     * Binds a collection row (type 4). The button joins only while the activity is open. Below it,
     * the first submitted entry is previewed, and tv_text always opens the full entry list.
     */
    private void bindCollectLayout(BaseRecycleHolder holder, final FlagshipDetailsActivityBean.DataBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());// 标题
        holder.setText(R.id.tv_comment, item.getDescript());//描述
        holder.getView(R.id.tv_ruleDescription).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_ruleDescription).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {

                if (TextUtils.isEmpty(item.getRules())) {
                    ToastUtil.shortToast(mContext, "没有规则说明");
                } else {
                    Intent intent = new Intent(mContext, RuleDescriptionActivity.class);
                    intent.putExtra("rules", item.getRules());
                    mContext.startActivity(intent);
                }

            }
        });

        // Cleared first so that an ended row, which sets no listener, cannot keep a join handler
        // from an earlier open item.
        holder.getView(R.id.tv_VoteButton).setOnClickListener(null);
        // Open: joining is refused if the end time has passed by click time; otherwise the item
        // goes to clickRefreshSolicitationItemData. There is no follow gate for this type.
        if (item.getIsEnd() == 0) {//开始
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "征集中");
            holder.setText(R.id.tv_state, date);//征集中
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);

            holder.setText(R.id.tv_VoteButton, "立即参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
            holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (clickListemer != null) {
                            clickListemer.clickRefreshSolicitationItemData(item);
                        }
                    }
                }
            });

        } else if (item.getIsEnd() == 1) {//结束
            // Ended: only the label changes, to not joined or joined depending on isAttention; the
            // button stays inert.
            holder.setText(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            if (item.getIsAttention() == 0) {
                holder.setText(R.id.tv_VoteButton, "未参与");
                holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            } else if (item.getIsAttention() == 1) {
                holder.setText(R.id.tv_VoteButton, "已参与");
                holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);

            }

        }

        // Previews only the first join entry: name, text, praise count with the praise suffix, and
        // a circular avatar that is hidden when the user has no image.
        if (item.getJoinItems() != null && item.getJoinItems().size() > 0) {
            holder.getView(R.id.ll_background).setVisibility(View.VISIBLE);
            FlagshipDetailsActivityBean.DataBean.JoinItemsBean userInfo = item.getJoinItems().get(0);
            holder.setText(R.id.iv_name, userInfo.getUserName());
            holder.setText(R.id.tv_details, userInfo.getCommentContent());
            holder.setText(R.id.iv_appreciate, userInfo.getPraiseNum() + "赞");
            if (!TextUtils.isEmpty(userInfo.getUserImage())) {
                holder.getView(R.id.iv_head_portrait).setVisibility(View.VISIBLE);
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager, userInfo.getUserImage(), R.id.iv_head_portrait, new GlideCircleTransform(mContext));

            } else {
                holder.getView(R.id.iv_head_portrait).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfo.getImage())) {
                // The entry image field can hold several comma-separated URLs, and only the first
                // is shown. For example, "a.jpg,b.jpg" shows a.jpg.
                String[] strs = userInfo.getImage().split(",");
                if (strs != null && strs.length > 0) {
                    holder.getView(R.id.iv_article).setVisibility(View.VISIBLE);
                    holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_SQUARE, mRequestManager, strs[0], R.id.iv_article);

                } else {
                    holder.getView(R.id.iv_article).setVisibility(View.GONE);
                }


            } else {
                holder.getView(R.id.iv_article).setVisibility(View.GONE);
            }

            holder.setText(R.id.tv_text, "查看更多" + item.getJoinNum() + "条征集");

        } else {
            // With no entries the preview block is hidden and its texts are cleared, so a recycled
            // row shows none of the previous item's entry.
            holder.getView(R.id.ll_background).setVisibility(View.GONE);
            holder.setText(R.id.iv_name, "");
            holder.setText(R.id.tv_details, "");
            holder.setText(R.id.iv_appreciate, "");

            holder.setText(R.id.tv_text, "暂无征集");
        }

        // Set in every state, including empty and ended, so the full entry list for the activity
        // id can always be opened.
        holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, CollectListActivity.class);
                intent.putExtra("activityId", item.getActivityId());//查看更多
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Binds an external-link row (type 6). The state branches set only labels and colours; the
     * single click handler set at the end decides, at click time, between the prize screen, the
     * end-time refusal, login, or opening the link.
     */
    private void bindExternalConnectionLayout(BaseRecycleHolder holder, final FlagshipDetailsActivityBean.DataBean item, int position) {
        int joinNum = item.getJoinNum();
        holder.setText(R.id.tv_title, item.getTitle());// 标题
        holder.setText(R.id.tv_comment, joinNum + "人参与 ");
        holder.getView(R.id.tv_ruleDescription).setVisibility(View.GONE);
        // Hidden first and shown only with an image URL, so a recycled row never keeps a stale
        // picture.
        holder.getView(R.id.iv_vote_checkbox_imageview).setVisibility(View.GONE);
        if(!TextUtils.isEmpty(item.getImage())){
            holder.getView(R.id.iv_vote_checkbox_imageview).setVisibility(View.VISIBLE);
            holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.LONG_ICON, mRequestManager, item.getImage(), R.id.iv_vote_checkbox_imageview, new GlideRoundTransform(mContext, 5));

        }
        holder.getView(R.id.tv_VoteButton).setOnClickListener(null);
        // The prize strip and tv_text start visible. The ended-without-joining branch hides the
        // strip, and both open branches hide tv_text.
        holder.getView(R.id.ll_typePrize).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);

        // Open and not joined: the remarks title is forced visible because the shared view may
        // have been hidden while showing another item.
        if (item.getIsEnd() == 0 && item.getIsAttention() == 0) {//活动中 未参加
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "活动中");
            holder.setText(R.id.tv_state, date);//活动中
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);

            holder.setText(R.id.tv_VoteButton, "立即参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
            holder.getView(R.id.tv_prize_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_prize_title, item.getRemarks());
            holder.setText(R.id.tv_prize_title1, item.getDescript());
            holder.getView(R.id.tv_text).setVisibility(View.GONE);
        } else if (item.getIsEnd() == 0 && item.getIsAttention() == 1) {//活动中 已参加
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "活动中");
            holder.setText(R.id.tv_state, date);//活动中
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_text).setVisibility(View.GONE);

            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "已参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            holder.setText(R.id.tv_prize_title, item.getRemarks());
            holder.setText(R.id.tv_prize_title1, item.getDescript());

        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 0) {//活动结束 已参加 未中奖
            holder.setText(R.id.tv_state, "已结束");//已结束
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setText(R.id.tv_VoteButton, "已参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            holder.setText(R.id.tv_prize_title, item.getRemarks());
            holder.setText(R.id.tv_prize_title1, item.getDescript());

        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 1) {//活动结束 已参加 已中奖
            holder.setText(R.id.tv_state, "已结束");//已结束
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            if (item.getIsReceive() != 0) {
                holder.setText(R.id.tv_VoteButton, "已领奖");
                holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            } else {
                holder.setText(R.id.tv_VoteButton, "领取奖品");
                holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);

            }
            holder.setText(R.id.tv_prize_title, item.getRemarks());
            holder.setText(R.id.tv_prize_title1, item.getDescript());

            holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                }
            });
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 0) {//活动结束 未参加
            holder.setText(R.id.tv_state, "已结束");//已结束
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setText(R.id.tv_VoteButton, "未参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            // Ended without joining hides the prize strip entirely, since there is no result to
            // show.
            holder.getView(R.id.ll_typePrize).setVisibility(View.GONE);
        }

        // This replaces any listener set in the branches above, so every external-link state ends
        // with this handler. An ended, joined and rewarded item opens the prize screen; otherwise a
        // past end time is refused first, then a user who is not logged in
        // goes to LoginActivity. ExternalConnectionActivity opens only when getExternalLink() is
        // non-empty.
        holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 1) {
                    // An ended, joined and rewarded item opens the prize screen even after the end
                    // time, because this check comes before the end-time check.
                    Intent intent = new Intent(mContext, ReceivePrizesActivity.class);
                    intent.putExtra("postId", item.getActivityId());
                    mContext.startActivity(intent);
                } else if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                    Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                } else {
                    if (!UserManager.getInstance().isUserLogged()) {//没有登陆，先登陆
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(mContext, ExternalConnectionActivity.class);
                        if(!TextUtils.isEmpty(item.getExternalLink())){
                            intent.putExtra("url", item.getExternalLink());
                            mContext.startActivity(intent);
                        }else{
                            ToastUtil.shortToast(mContext,"活动地址为空");
                        }

                    }

                }
            }
        });

    }


    /**
     * Binds a praise row (type 5). A horizontal list of options is built once per row view and
     * refreshed on later binds. Taps reach the presenter only while the activity is open.
     */
    private void bindPraiseLayout(BaseRecycleHolder holder, final FlagshipDetailsActivityBean.DataBean item, int position) {
        holder.setText(R.id.tv_title, item.getTitle());// 标题
        holder.setText(R.id.tv_comment, item.getDescript());//描述
        holder.getView(R.id.tv_ruleDescription).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_ruleDescription).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (TextUtils.isEmpty(item.getRules())) {
                    ToastUtil.shortToast(mContext, "没有规则说明");
                } else {
                    Intent intent = new Intent(mContext, RuleDescriptionActivity.class);
                    intent.putExtra("rules", item.getRules());
                    mContext.startActivity(intent);
                }
            }
        });

        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.swipe_target);
        List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
        // The first bind on this view creates the layout manager and adapter, and later binds
        // reuse them. The cast in the else branch holds because this view type always uses the
        // praise layout, and only this branch sets its adapter.
        if (mRecyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);
            if (mList != null) {
                // Each option gets a copy of the activity id and end time, which changes the
                // item's own option objects; the child adapter reads them from the option.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setActivityId(item.getActivityId());
                    mList.get(i).setEndTime(item.getEndTime());
                }
            }
            ActivityPraiseAdapter adapter = new ActivityPraiseAdapter(mContext, mList, mRequestManager);
            mRecyclerView.setAdapter(adapter);
            // Ended items get a null listener, so taps on an ended praise list do nothing. A
            // recycled row from an open item has its presenter listener removed this way.
            if(flagshipDetailsActivityPresenter!=null&&item.getIsEnd()!=1){
                adapter.setOnCustomItemClickListener(flagshipDetailsActivityPresenter);

            }else{
                adapter.setOnCustomItemClickListener(null);

            }
        } else {
            ActivityPraiseAdapter adapter = (ActivityPraiseAdapter) mRecyclerView.getAdapter();
            if(flagshipDetailsActivityPresenter!=null&&item.getIsEnd()!=1){
                adapter.setOnCustomItemClickListener(flagshipDetailsActivityPresenter);
            }else{
                adapter.setOnCustomItemClickListener(null);
            }
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setActivityId(item.getActivityId());
                    mList.get(i).setEndTime(item.getEndTime());
                }
            }
            // Reuse path: the listener is updated, the same id and end-time copy is made, and the
            // existing adapter receives the new list.
            adapter.setData(mList);
        }


        // Only the state badge depends on isEnd here; values other than 0 or 1 leave the previous
        // badge text in place.
        if (item.getIsEnd() == 0) {//开始
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "集赞中");
            holder.setText(R.id.tv_state, date);//集赞中
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
        } else if (item.getIsEnd() == 1) {//结束
            holder.setText(R.id.tv_state, "已结束");//已结束
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
        }


    }

    /**
     * Binds a lottery row (type 3). The joined or rewarded state picks the icon, the button and
     * the winner-list link. The open, not-joined button starts the shake flow.
     */
    private void bindPrizeLayout(BaseRecycleHolder holder, final FlagshipDetailsActivityBean.DataBean item, int position) {
        int rewardNum = item.getRewardNum();//奖品个数
        int joinNum = item.getJoinNum();//参与人数
        String endTime = TimeUtil.convertTimeMillis(item.getEndTime());
        holder.setText(R.id.tv_title, item.getTitle());// 标题
        // The summary joins participant count, formatted draw time and number of prizes. For
        // example, joinNum 120 and rewardNum 3 give "120人参与 <end time>开奖 3个中奖名额".
        holder.setText(R.id.tv_comment, joinNum + "人参与 " + endTime + "开奖 " + rewardNum + "个中奖名额");//人参与  结束时间
        holder.getView(R.id.tv_ruleDescription).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_ruleDescription).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                if (TextUtils.isEmpty(item.getRules())) {
                    ToastUtil.shortToast(mContext, "没有规则说明");
                } else {
                    Intent intent = new Intent(mContext, RuleDescriptionActivity.class);
                    intent.putExtra("rules", item.getRules());
                    mContext.startActivity(intent);
                }
            }
        });
        // Resets the remarks title and button listener. The open, not-joined branch shows the
        // title again, and the rewarded branch sets its own listener.
        holder.getView(R.id.tv_prize_title).setVisibility(View.GONE);
        holder.getView(R.id.tv_VoteButton).setOnClickListener(null);

        holder.getView(R.id.ll_typePrize).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
        // Open and not joined: the button checks the end time, then the follow gate, then starts
        // the shake flow.
        if (item.getIsEnd() == 0 && item.getIsAttention() == 0) {//开始 未参加
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "抽奖中");
            holder.setText(R.id.tv_state, date);//抽奖中
            holder.setImageResource(R.id.iv_image, R.drawable.luck_draw_shake);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);

            holder.setText(R.id.tv_VoteButton, "立即参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
            holder.getView(R.id.tv_prize_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_prize_title, item.getRemarks());
            holder.setText(R.id.tv_prize_title1, "立即摇一摇 参与抽奖吧");
            holder.getView(R.id.tv_text).setVisibility(View.GONE);
            holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                    } else {
                        if (item.getJoinUserType() == 1 && !FlagshipDetailsActivity.follow) {
                            ToastUtil.shortToast(mContext, "请关注旗舰号再参与此活动");
                        } else {
                            // isEnd is always 0 in this branch, so the shake dialog keeps its
                            // default prompt and not the joined text.
                            showShakeParticpateDialog(item.getIsEnd(), "抽奖");
                            // luckDrawData must be set before setPhoneShake registers the
                            // listener, because onSensorChanged reads it on the first event;
                            // swapping the two lines could dereference a null item.
                            luckDrawData = item;
                            setPhoneShake();
                        }
                    }

                }
            });


        } else if (item.getIsEnd() == 0 && item.getIsAttention() == 1) {//开始 已参加
            // Open and already joined: the joined icon shows, tv_text is hidden and the button has
            // no listener.
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "抽奖中");
            holder.setText(R.id.tv_state, date);//抽奖中
            holder.setImageResource(R.id.iv_image, R.drawable.complete_luck_draw);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));

            holder.getView(R.id.tv_text).setVisibility(View.GONE);
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "已参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);

            holder.setText(R.id.tv_prize_title1, "成功参与抽奖，请等待结果");

        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 0) {//结束 已参加 未中奖
            // Ended, joined and not won: the winner-list link opens the dialog only when the list
            // and its data are non-null, and otherwise shows a toast.
            holder.setText(R.id.tv_state, "已结束");
            holder.setImageResource(R.id.iv_image, R.drawable.not_wining_icon);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setText(R.id.tv_VoteButton, "已参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            holder.setText(R.id.tv_prize_title1, "很遗憾未中奖，欢迎继续参与");
            holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_text, "查看中奖名单>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getWinningListBean() != null && item.getWinningListBean().getData() != null) {
                        showLuckDrawDialong(item, "中奖名单");
                    } else {
                        ToastUtil.shortToast(mContext, "无中奖名单");
                    }
                }
            });

        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 1) {//结束 已参加 中奖
            // Ended and won: any non-zero isReceive shows the collected label, but the button
            // opens the prize screen either way.
            holder.setText(R.id.tv_state, "已结束");//已结束
            holder.setImageResource(R.id.iv_image, R.drawable.wining_icon);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            if (item.getIsReceive() != 0) {
                holder.setText(R.id.tv_VoteButton, "已领奖");
                holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            } else {
                holder.setText(R.id.tv_VoteButton, "领取奖品");
                holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);

            }
            holder.setText(R.id.tv_prize_title1, "恭喜中奖");

            holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    // Only "postId" is sent here, unlike the guess prize button, which also sends
                    // type 2.
                    Intent intent = new Intent(mContext, ReceivePrizesActivity.class);
                    intent.putExtra("postId", item.getActivityId());
                    mContext.startActivity(intent);
                }
            });
            holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_text, "查看中奖名单>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getWinningListBean() != null && item.getWinningListBean().getData() != null) {
                        showLuckDrawDialong(item, "中奖名单");
                    } else {
                        ToastUtil.shortToast(mContext, "无中奖名单");
                    }
                }
            });


        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 0) {//结束 未参加
            // Ended without joining: the prize strip is hidden and up to three winners show inline
            // in mRecyclerView. The link still opens the full list.
            holder.setText(R.id.tv_state, "已结束");//已结束
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setText(R.id.tv_VoteButton, "未参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            holder.getView(R.id.ll_typePrize).setVisibility(View.GONE);
            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
            if (item.getWinningListBean() != null && item.getWinningListBean().getData() != null) {
                List<WinningBean> winningList = item.getWinningListBean().getData();
                // A list of more than three winners is cut to a subList view of its first three
                // for the row; the dialog later reads the full list from the item again.
                if (winningList.size() > 3) {
                    winningList = winningList.subList(0, 3);
                }
                ActivityLuckDrawAdapter adapter = new ActivityLuckDrawAdapter(mContext, winningList, mRequestManager);
                setWonderfulScreenAdapter(adapter, mRecyclerView, TYPEVERTICAL);

            }
            holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_text, "查看中奖名单>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getWinningListBean() != null && item.getWinningListBean().getData() != null) {
                        showLuckDrawDialong(item, "中奖名单");
                    } else {
                        ToastUtil.shortToast(mContext, "无中奖名单");
                    }
                }
            });
        }
    }

    /**
     * TYPEHORIZTOTAL gives a horizontal list and any other value a vertical one. Every call in this
     * class passes TYPEVERTICAL.
     */
    private void setWonderfulScreenAdapter(BaseAdapter adapter, RecyclerView mRecyclerView, int type) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        if (type == TYPEHORIZTOTAL) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Fetches the sensor and vibrator services and registers this adapter for accelerometer events
     * at the normal rate. Registration stays in place until setPhoneShakeClose runs.
     */
    private void setPhoneShake() {
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (sensorManager != null) {// 注册监听器
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Unregisters this adapter from all sensors it was registered for. Public so the host can stop
     * shake detection, and a no-op before the first lottery join.
     */
    public void setPhoneShakeClose() {
        if (sensorManager != null) {// 取消监听器
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Shows the shake card. A non-zero isEnd switches it to the joined icon and a "joined <type>,
     * wait for result" line; 0 keeps the layout's own prompt.
     */
    public void showShakeParticpateDialog(int isEnd, String type) {
        View view = View.inflate(mContext, R.layout.shake_card, null);
        ImageView ivShakeIcon = view.findViewById(R.id.iv_shake_icon);
        TextView tvShakeDsc = view.findViewById(R.id.tv_shake_dsc);
        if (isEnd != 0) {
            ivShakeIcon.setImageResource(R.drawable.complete_luck_draw);
            tvShakeDsc.setText("成功参与" + type + "，请等待结果");
        }
        ShowCardDialog.showDialog(mContext, view);

    }

    /**
     * Starts the given activity class from the given context with no extras.
     */
    private void intent(Context mContext, Class Activity) {
        Intent intent = new Intent(mContext, Activity);
        mContext.startActivity(intent);
    }


    /**
     * Replaces any earlier listener; passing null turns every listener callback into a no-op,
     * because all call sites check for null.
     */
    public void setOnclickVoteCompleteListener(OnclickVoteCompleteListener clickListener) {
        this.clickListemer = clickListener;
    }

    private long LastTime;

    /**
     * Fires once per successful shake for the current lottery item. When any axis exceeds the
     * threshold and the item's canHttp flag is still false, it sets the flag, vibrates for 200 ms
     * and posts SENSOR_SHAKE so the handler closes the dialog and reports the item.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int sensorType = sensorEvent.sensor.getType();
        //values[0]:X轴，values[1]：Y轴，values[2]：Z轴
        float[] values = sensorEvent.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        // Threshold in m/s² on any single axis. Gravity alone gives about 9.8, so the phone lying
        // still never triggers. For example, x = 20.3 triggers, while x = 12 with y = 9.8 does
        // not, because the axes are not summed.
        int medumValue = 19;
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // canHttp acts as a one-shot gate per item: it becomes true on the first strong shake
            // and nothing here sets it back, so later shakes for the same item are ignored while
            // the listener stays registered.
            if (!luckDrawData.isCanHttp()) {
                if ((Math.abs(x) > medumValue || Math.abs(y) > medumValue || Math.abs(z) > medumValue)) {
                    luckDrawData.setCanHttp(true);
                    vibrator.vibrate(200);
                    // The handler does the UI and listener work; the sensor callback only sets the
                    // flag, vibrates and posts the message.
                    Message msg = new Message();
                    msg.what = SENSOR_SHAKE;
                    handler.sendMessage(msg);
                }
            }
        }


    }
    /**
     * Required by SensorEventListener; accuracy changes do not affect shake detection here.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
