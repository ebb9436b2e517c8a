package com.cn.pelvania.programdetails.adapter;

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
import com.cn.pelvania.ArticleDetails.entity.ArticleIsAttentionFlagShipBean;
import com.cn.pelvania.ArticleDetails.model.ArticleIsAttentionFlagShipModel;
import com.cn.pelvania.flagship.activity.CollectListActivity;
import com.cn.pelvania.flagship.activity.ExternalConnectionActivity;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.flagship.activity.RuleDescriptionActivity;
import com.cn.pelvania.flagship.adpater.ActivityLuckDrawAdapter;
import com.cn.pelvania.flagship.adpater.ActivityPraiseAdapter;
import com.cn.pelvania.flagship.adpater.ActivityVoteCheckBoxAdapter;
import com.cn.pelvania.flagship.adpater.ActivityVoteProgressBarAdapter;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.cn.pelvania.flagship.entity.WinningBean;
import com.cn.pelvania.flagship.model.FlagshipDetailsLiveModel;
import com.cn.pelvania.live.activity.LiveActivity;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.programdetails.activity.ProgrameAllCommentListActivity;
import com.cn.pelvania.programdetails.activity.ReceivePrizesActivity;
import com.cn.pelvania.programdetails.entity.ProgramDetailsBasicInformationBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsComentedBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsComentedTittleBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsLivingBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsOldShowBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsWonderfulScreenBean;
import com.cn.pelvania.programdetails.presenter.ParticiPateSolicitationPresenter;
import com.cn.pelvania.programdetails.presenter.ProgramDetailLiveOrderPresenter;
import com.cn.pelvania.programdetails.view.ShowCardDialog;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.CustomTextView;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.glidetransform.GlideRoundTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.MultiItemTypeAdapter;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.third.share.ShareManager;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;
import com.dratatec.ui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the list adapter and the accelerometer listener. While a lottery shake is pending,
 * SensorManager holds this adapter instance itself, so sensor callbacks read the same luckDrawData
 * and clickListemer fields that the bind methods set.
 */
public class ProgramDetailsAdapter extends MultiItemTypeAdapter<Object> implements SensorEventListener {

    /**
     * TYPEHORIZTOTAL and TYPEVERTICAL only choose the orientation in setWonderfulScreenAdapter.
     * TYPEVERTICAL's value 2 also appears as a viewType test in getLayoutId, where it shares its
     * value with ITEM_FIVE_ACTIVITY.
     */
    private final int TYPEHORIZTOTAL = 1;//水平滚动
    private final int TYPEVERTICAL = 2;//垂直滚动
    /**
     * Returned for any class the mapper does not know, and for an activity bean whose activityType
     * is outside 1 to 6. getLayoutId maps it to item_empty, and convert binds nothing for it.
     */
    private final int ITEM_TYPE_EMPTY = 0;//为空的item
    //顶部视频信息
    private final int ITEM_PROGRAM_BASIC_INFORMATION = 1;
    //五个活动相关信息
    private final int ITEM_FIVE_ACTIVITY = 2;
    //精彩现场
    private final int ITEM_WONDERFUL_SCREEN = 3;
    //往期回顾
    private final int ITEM_OLD_SHOW = 4;
    //直播
    private final int ITEM_LIVING = 5;
    //评论
    private final int ITEM_COMENTED = 6;
    /**
     * Activity card view types take the values 7 to 11 and 13. The value 12 is used as a bare
     * literal for the comment-title row, in three methods. A new type must avoid 12 and be added
     * to mulitAapterGetItemViewType, getLayoutId and convert together.
     */
    private final int ITEM_TYPE_ACTIVITY_PRIZE = 9;//活动：抽奖
    private final int ITEM_TYPE_GUESS = 8;//活动：竞猜
    private final int ITEM_TYPE_VOTE = 7;//活动：投票
    private final int ITEM_TYPE_COLLECT = 10;//活动：征集/招募
    private final int ITEM_TYPE_APPRECIATE = 11;//活动：集赞
    private final int ITEM_TYPE_EXTERNAL_CONNECTION = 13;//活动：外联
    /**
     * Used only as Message.what between onSensorChanged and handler. It shares the value 10 with
     * ITEM_TYPE_COLLECT, but the two are never compared with each other.
     */
    private static final int SENSOR_SHAKE = 10;
    /**
     * Holds the lottery bean whose shake is pending. It is assigned in the lottery button handler
     * before the sensor listener is registered, and it is read both by onSensorChanged and by the
     * handler that submits it.
     */
    private FlagshipDetailsActivityBean.DataBean luckDrawData;
    /**
     * Both the sensor manager and the vibrator are fetched again each time setPhoneShake runs.
     * setPhoneShakeClose unregisters only if a manager was obtained here.
     */
    private SensorManager sensorManager;
    private Vibrator vibrator;
    private int activityType;
    /**
     * Receives every submit and item-tap callback from this adapter. Some paths test it for null
     * and do nothing; the highlight and past-episode tap handlers call it directly, so it must be
     * set before those rows can be tapped.
     */
    private OnclickVoteCompleteListener clickListemer;
    private int optionId = 0;//投票选择的id
    /**
     * Created on the first live or replay tap and reused afterwards to report a view count.
     */
    public FlagshipDetailsLiveModel flagshipDataModel;
    private ParticiPateSolicitationPresenter particiPateSolicitationPresenter;
    /**
     * Passed to the full-comment-list screen from the comment-title row.
     */
    private String programId;//节目id
    /**
     * Comes from the constructor's last argument. It is handed to ActivityPraiseAdapter as its
     * item-click listener and to ActivityVoteCheckBoxAdapter as its vote-complete listener.
     */
    private ParticiPateSolicitationPresenter ParticiPateSolicitationPresenter;
    /**
     * Gates the guess and lottery buttons when joinUserType is 1. It stays false until the header
     * row binds with isAttention 3002, or until a follow request succeeds.
     */
    public boolean follow;//是否关注了旗舰号  true关注  false否

    /**
     * The two presenter parameters arrive separately: the second argument fills the lowercase
     * field and the last fills the capitalized one. The list data and RequestManager go to the
     * base adapter.
     */
    public ProgramDetailsAdapter(String programId, ParticiPateSolicitationPresenter particiPateSolicitationPresenter,
                                 Context context, List<Object> data,
                                 RequestManager requestManager,
                                 com.cn.pelvania.programdetails.presenter.ParticiPateSolicitationPresenter ParticiPateSolicitationPresenter) {
        // The base adapter receives mContext, the backing list and mRequestManager, which every
        // bind method here reads.
        super(context, data, requestManager);
        this.particiPateSolicitationPresenter = particiPateSolicitationPresenter;
        this.programId = programId;
        this.ParticiPateSolicitationPresenter = ParticiPateSolicitationPresenter;
        // The follow gate starts closed, so until the header row is bound, a follower-only guess
        // or lottery shows the please-follow toast.
        follow = false;
    }

    /**
     * Decides the row type from the item alone; the position is not used. For example, a DataBean
     * with activityType 2 yields ITEM_TYPE_GUESS (8), a ProgramDetailsOldShowBean yields 4, and a
     * String yields 0.
     */
    @Override
    protected int mulitAapterGetItemViewType(int position, Object object) {
        // Starts at the empty type, so anything that matches no branch falls through to
        // item_empty.
        int type = ITEM_TYPE_EMPTY;
        if (object instanceof ProgramDetailsBasicInformationBean) {
            type = ITEM_PROGRAM_BASIC_INFORMATION;
        } else {
            if (object instanceof FlagshipDetailsActivityBean.DataBean) {
                // Activity beans are told apart by activityType: 1 vote, 2 guess, 3 lottery, 4
                // call for entries, 5 like collection, 6 external link. Any other value keeps type
                // 0.
                int activityType = ((FlagshipDetailsActivityBean.DataBean) object).getActivityType();
                if (activityType == 3) {//抽奖
                    type = ITEM_TYPE_ACTIVITY_PRIZE;
                } else if (activityType == 2) {//竞猜
                    type = ITEM_TYPE_GUESS;
                } else if (activityType == 1) {//投票
                    type = ITEM_TYPE_VOTE;
                } else if (activityType == 4) {//征集/招募
                    type = ITEM_TYPE_COLLECT;
                } else if (activityType == 5) {//集赞
                    type = ITEM_TYPE_APPRECIATE;
                } else if (activityType == 6) {//外联
                    type = ITEM_TYPE_EXTERNAL_CONNECTION;
                }
            } else if (object instanceof ProgramDetailsWonderfulScreenBean) {
                type = ITEM_WONDERFUL_SCREEN;
            } else if (object instanceof ProgramDetailsOldShowBean) {
                type = ITEM_OLD_SHOW;
            } else if (object instanceof ProgramDetailsLivingBean) {
                type = ITEM_LIVING;
            } else if (object instanceof ProgramDetailsComentedBean) {
                type = ITEM_COMENTED;
            } else if (object instanceof ProgramDetailsComentedTittleBean) {
                // The literal 12 must match the checks in getLayoutId and convert.
                type = 12;
            }
        }
        return type;
    }

    /**
     * Maps a view type to a layout resource. Vote and guess share one layout, and any type not
     * listed, including 0, gets item_empty.
     */
    @Override
    protected int getLayoutId(int viewType) {
        // This starting value is replaced on every path, because the final else assigns
        // item_empty.
        int layout = R.layout.flagship_details_activity_vote;
        if (viewType == ITEM_PROGRAM_BASIC_INFORMATION) {
            layout = R.layout.item_program_detail_top_video;
        } else if (viewType == TYPEVERTICAL) {
            layout = R.layout.item_program_details_vote_checkbox;
        } else if (viewType == ITEM_WONDERFUL_SCREEN) {
            layout = R.layout.item_program_detail_wonderful_screen;
        } else if (viewType == ITEM_OLD_SHOW) {
            layout = R.layout.item_program_detail_old_show;
        } else if (viewType == ITEM_LIVING) {
            layout = R.layout.item_recycleview;
        } else if (viewType == ITEM_COMENTED) {
            layout = R.layout.item_program_detail_commented;
        } else if (viewType == 12) {
            layout = R.layout.item_program_detail_commented_tittle;
        } else if (viewType == ITEM_TYPE_ACTIVITY_PRIZE) {
            layout = R.layout.flagship_details_activity_prize;
        } else if (viewType == ITEM_TYPE_GUESS || viewType == ITEM_TYPE_VOTE) {
            layout = R.layout.flagship_details_activity_vote;
        } else if (viewType == ITEM_TYPE_COLLECT) {
            layout = R.layout.flagship_details_activity_collect;
        } else if (viewType == ITEM_TYPE_APPRECIATE) {
            layout = R.layout.flagship_details_activity_praise;
        } else if (viewType == ITEM_TYPE_EXTERNAL_CONNECTION) {
            layout = R.layout.flagship_details_activity_connection;
        } else {
            layout = R.layout.item_empty;
        }
        return layout;
    }

    /**
     * Sends each row to its bind method. It casts the item to the bean type implied by the view
     * type, so the mapper and this chain must agree on which class each type means.
     */
    @Override
    public void convert(BaseRecycleHolder holder, Object item, int position) {
        // Derives the type from the item again instead of reading it from the holder. The result
        // equals the holder's view type only while the item's class and activityType are unchanged
        // since the row was created.
        int type = mulitAapterGetItemViewType(position, item);
        if (type == ITEM_PROGRAM_BASIC_INFORMATION) {
            bindTopVideoBasicLayout(holder, (ProgramDetailsBasicInformationBean) item, position);
        } else if (type == ITEM_WONDERFUL_SCREEN) {
            bindWonderfulScreenLayout(holder, (ProgramDetailsWonderfulScreenBean) item, position);
        } else if (type == ITEM_OLD_SHOW) {
            bindOldShowLayout(holder, (ProgramDetailsOldShowBean) item, position);
        } else if (type == ITEM_LIVING) {
            bindLivingLayout(holder, (ProgramDetailsLivingBean) item, position);
        } else if (type == ITEM_COMENTED) {
            bingCommentedLayout(holder, (ProgramDetailsComentedBean) item, position);
        } else if (type == 12) {
            bindActivityCommentedTittleLayout(holder, (ProgramDetailsComentedTittleBean) item, position);
        } else if (type == ITEM_TYPE_ACTIVITY_PRIZE) {
            bindPrizeLayout(holder, (FlagshipDetailsActivityBean.DataBean) item, position);
        } else if (type == ITEM_TYPE_GUESS) {
            bindVoteLayout(holder, (FlagshipDetailsActivityBean.DataBean) item, position);
        } else if (type == ITEM_TYPE_VOTE) {
            bindActivityVoteLayout(holder, (FlagshipDetailsActivityBean.DataBean) item, position);
        } else if (type == ITEM_TYPE_COLLECT) {
            bindCollectLayout(holder, (FlagshipDetailsActivityBean.DataBean) item, position);
        } else if (type == ITEM_TYPE_APPRECIATE) {
            bindPraiseLayout(holder, (FlagshipDetailsActivityBean.DataBean) item, position);
        } else if (type == ITEM_TYPE_EXTERNAL_CONNECTION) {
            bindExternalConnectionLayout(holder, (FlagshipDetailsActivityBean.DataBean) item, position);
        }
    }

    //投票
    private void bindActivityVoteLayout(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean item, int position) {
        //列表分享
        holder.getView(R.id.rl_share).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                shareData(item);
            }
        });
        //参与数
        int joinNum = item.getJoinNum();
        //结束时间
        String endTime = TimeUtil.convertTimeMillis(item.getEndTime());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_comment, joinNum + "人参与 " + endTime + "结束 ");
        // Holders are recycled between rows, so both click targets are cleared first. A state
        // branch that sets no handler then leaves the control inert instead of firing a handler
        // left over from another activity.
        holder.getView(R.id.tv_VoteButton).setOnClickListener(null);
        holder.getView(R.id.tv_text).setOnClickListener(null);
        // The vote card shows tv_text in every state, whereas the guess layout can be left with it
        // hidden by an earlier external or lottery binding.
        holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
        //规则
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


        // Both option lists start hidden. Each state then reveals exactly one: the checkbox list
        // while voting is open and not yet joined, and the progress-bar list otherwise.
        RecyclerView mRecyclerView = ((RecyclerView) holder.getView(R.id.swipe_target));
        mRecyclerView.setVisibility(View.GONE);
        RecyclerView swipe_target1 = ((RecyclerView) holder.getView(R.id.swipe_target1));
        swipe_target1.setVisibility(View.GONE);
        //显示投票的图片  或者进度条照片
        if (!TextUtils.isEmpty(item.getImage())) {
            holder.getView(R.id.iv_vote_checkbox_imageview).setVisibility(View.VISIBLE);
            holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.LONG_ICON, mRequestManager, item.getImage(),
                    R.id.iv_vote_checkbox_imageview,
                    new GlideRoundTransform(mContext, 5));
        } else {
            holder.getView(R.id.iv_vote_checkbox_imageview).setVisibility(View.GONE);
        }
        // The prize block belongs to the shared layout but is not used by votes.
        holder.getView(R.id.ll_typePrize).setVisibility(View.GONE);
        //是否结束
        if (item.getIsEnd() == 0 && item.getIsAttention() == 0) {
            // Open and not yet joined: the preview is selectable checkboxes. Both the link and the
            // button check the end time again at tap time, because the isEnd flag was fixed when
            // the data was loaded.
            holder.setText(R.id.tv_text, "查看全部选项>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    // Compares the activity's end time with App's current time, in the same units
                    // as getEndTime. Once the end time has passed, a toast is shown and the dialog
                    // does not open, even though the card still reads as open.
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        showVoteCheckBoxDialong(item, "投票");
                    }
                }
            });
            //判断投票状态
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "投票中");
            // getStandardDistanceDate builds the status label from the end time, with the given
            // word as its fallback text, and the red styling marks the activity as open.
            holder.setText(R.id.tv_state, date);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "投票");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
            mRecyclerView.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            // Only the first three options fit on the card. subList gives a view backed by the
            // bean's own list, so the nested adapter shows the same option objects that the dialog
            // will show.
            if (mList != null && mList.size() > 3) {
                mList = mList.subList(0, 3);
                setItemVoteAdapter(mRecyclerView, mContext, mList, mRequestManager);
                // With more than three options, the card cannot show every choice, so the button
                // opens the full checkbox dialog instead of submitting.
                holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                            Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            showVoteCheckBoxDialong(item, "投票");
                        }
                    }
                });
            } else {
                // With three or fewer options, every choice is already on the card, so the button
                // submits at once through the listener. Nothing happens if no listener is set.
                setItemVoteAdapter(mRecyclerView, mContext, mList, mRequestManager);
                holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                            Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (clickListemer != null) {
                            // Votes are submitted through clickRefreshLuckDrawItemData, the same
                            // callback used by lotteries and guesses. The listener must tell the
                            // cases apart from the bean's activityType.
                            clickListemer.clickRefreshLuckDrawItemData(item);
                        }
                    }
                });
            }
        } else if (item.getIsEnd() == 0 && item.getIsAttention() == 1) {
            // Open but already joined: show results without the correct-answer marker (null),
            // highlighting the user's own option by joinOptionId.
            holder.setText(R.id.tv_text, "已参加 请等待结果");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    // The dialog lists every option, not only the three on the card.
                    showProgressBarDialong(holder, item, null, item.getJoinOptionId(), "投票完成");
                }
            });
            //判断投票状态
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "投票中");
            holder.setText(R.id.tv_state, date);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "已参与");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            // Joined, or ended: the card switches to the progress-bar list. Both branches bind the
            // same way; only the list length differs.
            swipe_target1.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                mList = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            }
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 0) {
            // Ended without taking part: results are shown, but tv_text has no click handler,
            // because it was cleared at the top.
            holder.setText(R.id.tv_text, "已结束，下次早点来吧");
            holder.setText(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setText(R.id.tv_VoteButton, "投票");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            swipe_target1.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                mList = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            }
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1) {
            // Ended and joined: the link opens the full results dialog, with the user's own option
            // passed in for highlighting.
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
                mList = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            }
        }
    }

    //竞猜
    private void bindVoteLayout(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean item, int position) {
        //列表分享
        holder.getView(R.id.rl_share).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                shareData(item);
            }
        });
        //参与数
        int joinNum = item.getJoinNum();
        //结束时间
        String endTime = TimeUtil.convertTimeMillis(item.getEndTime());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_comment, joinNum + "人参与 " + endTime + "结束 ");
        // Same recycling reset as for votes. Unlike the vote card, tv_text visibility is not
        // forced here, so each branch that needs the link sets it itself.
        holder.getView(R.id.tv_VoteButton).setOnClickListener(null);
        holder.getView(R.id.tv_text).setOnClickListener(null);
        //规则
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
        // The prize block stays hidden unless the activity has ended, the user has joined, and a
        // reward exists (the last branch).
        holder.getView(R.id.ll_typePrize).setVisibility(View.GONE);
        //是否结束
        if (item.getIsEnd() == 0 && item.getIsAttention() == 0) {//未结束，无参与
            holder.setText(R.id.tv_text, "查看全部选项>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Follower-only guesses (joinUserType 1) are blocked until follow is true.
                        // Types 0 and 2 are not checked here.
                        if (item.getJoinUserType() == 1) {//参与条件  0所有  1关注关注旗舰号用户  2非关注旗舰号
                            if (!follow) {
                                ToastUtil.shortToast(mContext, "请关注旗舰号再参与此活动");
                                return;
                            }
                        }
                        // The dialog's confirm button reads 竞猜 and, when tapped, submits through
                        // clickRefreshLuckDrawItemData.
                        showVoteCheckBoxDialong(item, "竞猜");
                    }
                }
            });
            //判断投票状态
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "竞猜中");
            holder.setText(R.id.tv_state, date);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "确定");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
            // An open guess that has not been joined shows the checkbox list and hides the
            // progress list, which a recycled holder may have left visible.
            RecyclerView mRecyclerView = ((RecyclerView) holder.getView(R.id.swipe_target));
            ////显示投票的图片  或者进度条照片
            mRecyclerView.setVisibility(View.VISIBLE);
            RecyclerView swipe_target1 = ((RecyclerView) holder.getView(R.id.swipe_target1));
            swipe_target1.setVisibility(View.GONE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            // Same three-option cutoff as votes: a longer list sends the button to the full
            // dialog, while a short list submits straight from the card.
            if (mList != null && mList.size() > 3) {
                mList = mList.subList(0, 3);
                setItemVoteAdapter(mRecyclerView, mContext, mList, mRequestManager);
                holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                            Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (item.getJoinUserType() == 1) {//参与条件  0所有  1关注关注旗舰号用户  2非关注旗舰号
                                if (!follow) {
                                    ToastUtil.shortToast(mContext, "请关注旗舰号再参与此活动");
                                    return;
                                }
                            }
                            showVoteCheckBoxDialong(item, "竞猜");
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
                            return;
                        } else if (clickListemer != null) {
                            // In this short-list path, the follower check runs only when a
                            // listener is set. With no listener the tap does nothing either way.
                            if (item.getJoinUserType() == 1) {//参与条件  0所有  1关注关注旗舰号用户  2非关注旗舰号
                                if (!follow) {
                                    ToastUtil.shortToast(mContext, "请关注旗舰号再参与此活动");
                                    return;
                                }
                            }
                            clickListemer.clickRefreshLuckDrawItemData(item);
                        }
                    }
                });
            }
        } else if (item.getIsEnd() == 0 && item.getIsAttention() == 1) {//未结束，已参与
            holder.setText(R.id.tv_text, "查看全部选项>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    // Joined but still open: the correct answer is not known yet, so rightOptionId
                    // is passed as null and only the user's pick can be marked.
                    showProgressBarDialong(holder, item, null, item.getJoinOptionId(), "竞猜完成，请等待结果");
                }
            });
            //判断投票状态
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "竞猜中");
            holder.setText(R.id.tv_state, date);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "已参与");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            RecyclerView mRecyclerView = ((RecyclerView) holder.getView(R.id.swipe_target));
            ////显示投票的图片  或者进度条照片
            mRecyclerView.setVisibility(View.GONE);
            RecyclerView swipe_target1 = ((RecyclerView) holder.getView(R.id.swipe_target1));
            swipe_target1.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                mList = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(swipe_target1, mContext, mList, mRequestManager, null, item.getJoinOptionId());
            }
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 0) {//已结束，无参与
            holder.setText(R.id.tv_state, "已结束");
            holder.setText(R.id.tv_text, "查看全部选项>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    // Once ended, rightOptionId is passed, so the dialog can mark the correct
                    // options even for a user who did not join.
                    showProgressBarDialong(holder, item, item.getRightOptionId(), item.getJoinOptionId(), "竞猜完成，请等待结果");
                }
            });
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setText(R.id.tv_VoteButton, "确定");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            // In the ended branches the variable named mRecyclerView holds swipe_target1 (the
            // progress list) and swipe_target is the list being hidden.
            RecyclerView mRecyclerView = ((RecyclerView) holder.getView(R.id.swipe_target1));
            RecyclerView swipe_target = ((RecyclerView) holder.getView(R.id.swipe_target));
            swipe_target.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                mList = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(mRecyclerView, mContext, mList, mRequestManager, item.getRightOptionId(), item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(mRecyclerView, mContext, mList, mRequestManager, item.getRightOptionId(), item.getJoinOptionId());
            }
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 0) {//已结束，已参与
            // Ended, joined, no reward: tv_text itself carries the verdict and the link to the
            // results.
            holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            //判断是否猜对
            int state = 0;//0未猜对  1猜对
            if (!TextUtils.isEmpty(item.getRightOptionId())) {
                String[] strs = item.getRightOptionId().split(",");
                if (strs != null) {
                    if (strs.length > 0) {
                        for (int i = 0; i < strs.length; i++) {
                            // TextUtils.equals accepts null, so a missing joinOptionId simply
                            // never matches.
                            if (TextUtils.equals(strs[i], item.getJoinOptionId())) {
                                state = 1;
                            }
                        }
                    }
                }
            }
            //是否猜对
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
            RecyclerView mRecyclerView = ((RecyclerView) holder.getView(R.id.swipe_target1));
            RecyclerView swipe_target = ((RecyclerView) holder.getView(R.id.swipe_target));
            swipe_target.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            if (mList != null && mList.size() > 3) {
                mList = mList.subList(0, 3);
                setItemVoteressBarProgAdapter(mRecyclerView, mContext, mList, mRequestManager, item.getRightOptionId(), item.getJoinOptionId());
            } else {
                setItemVoteressBarProgAdapter(mRecyclerView, mContext, mList, mRequestManager, item.getRightOptionId(), item.getJoinOptionId());
            }
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 1) {//已结束，已参与，有奖品
            // Ended, joined, with a reward: the prize block shows a win or a loss. Only a correct
            // guess gets a claim button.
            holder.getView(R.id.ll_typePrize).setVisibility(View.VISIBLE);
            //判断是否猜对
            int state = 0;//0未猜对  1猜对
            if (!TextUtils.isEmpty(item.getRightOptionId())) {
                String[] strs = item.getRightOptionId().split(",");
                if (strs != null) {
                    if (strs.length > 0) {
                        for (int i = 0; i < strs.length; i++) {
                            if (TextUtils.equals(strs[i], item.getJoinOptionId())) {
                                state = 1;
                            }
                        }
                    }
                }
            }
            //是否猜对
            if (state == 1) {
                holder.setText(R.id.tv_prize_title, "恭喜你，猜对了");
                // isReceive other than 0 means the prize is claimed. The button still opens the
                // claim screen, so that screen sees claimed as well as unclaimed prizes.
                if (item.getIsReceive() != 0) {//已领奖 1  0非领奖
                    holder.setText(R.id.tv_VoteButton, "已领奖");
                    holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
                } else {
                    holder.setText(R.id.tv_VoteButton, "领取奖品");
                    holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
                }
                holder.setImageResource(R.id.iv_image, R.drawable.wining_icon);
                holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNodoubleClick(View v) {
                        Intent intent = new Intent(mContext, ReceivePrizesActivity.class);
                        intent.putExtra("postId", item.getActivityId());//设置活动Id
                        // The extra type 2 tells the claim screen that the prize comes from a
                        // guess. The lottery claim path sends only postId.
                        intent.putExtra("type", 2);//设置竞猜
                        mContext.startActivity(intent);
                    }
                });
            } else {
                holder.setImageResource(R.id.iv_image, R.drawable.not_wining_icon);
                holder.setText(R.id.tv_prize_title, "很遗憾未猜对，欢迎继续参与");
                // A wrong guess with a reward flag shows 已参加 and attaches no button handler, so
                // the cleared listener from the top remains.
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
            RecyclerView mRecyclerView = ((RecyclerView) holder.getView(R.id.swipe_target1));
            RecyclerView swipe_target = ((RecyclerView) holder.getView(R.id.swipe_target));
            swipe_target.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
            // The list is rebuilt only when there is more than one option; with zero or one
            // option, swipe_target1 keeps whatever adapter it had. Options are kept when their
            // optionId appears in rightOptionId. For example, options 3, 4 and 7 with "4,7" keep 4
            // and 7. An id repeated in rightOptionId is added once per repetition.
            if (mList != null && mList.size() > 1) {
                List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mListWin = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    //选项数组
                    if (!TextUtils.isEmpty(item.getRightOptionId())) {
                        String[] strs = item.getRightOptionId().split(",");
                        if (strs != null) {
                            if (strs.length > 0) {
                                for (int y = 0; y < strs.length; y++) {
                                    if (TextUtils.equals(strs[y], mList.get(i).getOptionId())) {
                                        mListWin.add(mList.get(i));
                                    }
                                }
                            }
                        }
                    }
                }
                // At most three correct options appear on the card; the full list is in the dialog
                // that tv_text opens.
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
     * 外联
     *
     * @param holder
     * @param item
     * @param position
     */
    private void bindExternalConnectionLayout(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean item, int position) {
        //参与数
        int joinNum = item.getJoinNum();
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_comment, joinNum + "人参与 ");
        // External-link cards have no rules link and no share handler; the image is shown only
        // when a URL exists.
        holder.getView(R.id.tv_ruleDescription).setVisibility(View.GONE);
        // Hidden first, so a recycled holder does not show another activity's image when this one
        // has none.
        holder.getView(R.id.iv_vote_checkbox_imageview).setVisibility(View.GONE);
        //显示活动图片
        if (!TextUtils.isEmpty(item.getImage())) {
            holder.getView(R.id.iv_vote_checkbox_imageview).setVisibility(View.VISIBLE);
            holder.setRoundImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.LONG_ICON, mRequestManager, item.getImage(),
                    R.id.iv_vote_checkbox_imageview,
                    new GlideRoundTransform(mContext, 5));
        }
        // Cleared because only the open, not-joined state attaches a handler to this button.
        holder.getView(R.id.tv_VoteButton).setOnClickListener(null);
        // The prize block is shown by default and hidden again only in the ended, not-joined
        // branch.
        holder.getView(R.id.ll_typePrize).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
        // Open and not joined: the remarks and description fill the prize block, and the button
        // leads to the external link after the end-time and login checks.
        if (item.getIsEnd() == 0 && item.getIsAttention() == 0) {
            //活动状态
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "活动中");
            holder.setText(R.id.tv_state, date);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "立即参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
            holder.getView(R.id.tv_prize_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_prize_title, item.getRemarks());
            holder.setText(R.id.tv_prize_title1, item.getDescript());
            // Hides the generic link row, which this layout shares with the lottery card.
            holder.getView(R.id.tv_text).setVisibility(View.GONE);

            holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // A signed-out user is sent to login and the link is not opened; after
                        // logging in, the user must tap again.
                        if (!UserManager.getInstance().isUserLogged()) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        } else {
                            Intent intent = new Intent(mContext, ExternalConnectionActivity.class);
                            // An empty link shows a toast and ends the tap before the screen
                            // starts, so ExternalConnectionActivity is started only with a
                            // non-empty url extra.
                            if (!TextUtils.isEmpty(item.getExternalLink())) {
                                intent.putExtra("url", item.getExternalLink());
                            } else {
                                ToastUtil.shortToast(mContext, "活动地址为空");
                                return;
                            }
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        } else if (item.getIsEnd() == 0 && item.getIsAttention() == 1) {//未结束，已参与
            //活动状态
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "活动中");
            // Joined and still open: same texts, but the button is grey and has no handler.
            holder.setText(R.id.tv_state, date);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_text).setVisibility(View.GONE);
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "已参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            holder.setText(R.id.tv_prize_title, item.getRemarks());
            holder.setText(R.id.tv_prize_title1, item.getDescript());
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 0) {//已结束
            holder.setText(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setText(R.id.tv_VoteButton, "已参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            holder.setText(R.id.tv_prize_title, item.getRemarks());
            holder.setText(R.id.tv_prize_title1, item.getDescript());
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 1) {//已结束
            holder.setText(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            // The claim-state labels match the lottery and guess cards, but here the handler
            // attached below has an empty body, so tapping does nothing.
            if (item.getIsReceive() != 0) {//已领奖 1  0非领奖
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
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 0) {//未参加
            holder.setText(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setText(R.id.tv_VoteButton, "未参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            // Ended without taking part: the whole prize block is hidden. An ended activity the
            // user joined whose isReward is neither 0 nor 1 falls through every branch.
            holder.getView(R.id.ll_typePrize).setVisibility(View.GONE);
        }
    }

    /**
     * 集赞
     *
     * @param holder
     * @param item
     * @param position
     */
    private void bindPraiseLayout(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean item, int position) {
        // Unlike the other activity cards, the like-collection card keeps its nested adapter
        // across bindings and only swaps data and the click listener.
        RecyclerView mRecyclerView;
        //列表分享
        holder.getView(R.id.rl_share).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                shareData(item);
            }
        });
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_comment, item.getDescript());
        //规则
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
        // swipe_target here holds a horizontal strip of options, each with its own like action.
        mRecyclerView = ((RecyclerView) holder.getView(R.id.swipe_target));
        List<FlagshipDetailsActivityBean.DataBean.OptionListBean> mList = item.getOptionList();
        // The first binding of this holder creates the layout manager and adapter. Later bindings
        // reuse the adapter from the view, which only works while swipe_target in this layout is
        // always given an ActivityPraiseAdapter.
        if (mRecyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);
            if (mList != null) {
                // Copies the activity id and end time onto each option bean, changing the shared
                // data, so a tap on one option carries enough context for the presenter to like it
                // and check the deadline.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setActivityId(item.getActivityId());
                    mList.get(i).setEndTime(item.getEndTime());
                }
            }
            ActivityPraiseAdapter adapter = new ActivityPraiseAdapter(mContext, mList, mRequestManager);
            mRecyclerView.setAdapter(adapter);
            // Likes are enabled only with a presenter and while isEnd is not 1; otherwise the
            // listener is set to null so a recycled adapter drops the old one.
            if (ParticiPateSolicitationPresenter != null && item.getIsEnd() != 1) {
                adapter.setOnCustomItemClickListener(ParticiPateSolicitationPresenter);
            } else {
                adapter.setOnCustomItemClickListener(null);
            }
        } else {
            // The reused adapter gets its listener reset before the new data arrives, so an ended
            // activity does not inherit a listener from an open one.
            ActivityPraiseAdapter adapter = ((ActivityPraiseAdapter) mRecyclerView.getAdapter());
            if (ParticiPateSolicitationPresenter != null && item.getIsEnd() != 1) {
                adapter.setOnCustomItemClickListener(ParticiPateSolicitationPresenter);
            } else {
                adapter.setOnCustomItemClickListener(null);
            }
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setActivityId(item.getActivityId());
                    mList.get(i).setEndTime(item.getEndTime());
                }
            }
            // setData replaces the list in the reused adapter; whether it also redraws is up to
            // ActivityPraiseAdapter.
            adapter.setData(mList);
        }
        // Only the status label depends on isEnd; any value other than 0 or 1 leaves the label as
        // it was.
        if (item.getIsEnd() == 0) {
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "集赞中");
            holder.setText(R.id.tv_state, date);
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
        } else if (item.getIsEnd() == 1) {
            holder.setText(R.id.tv_state, "已结束");
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
        }
    }

    //抽奖
    private void bindPrizeLayout(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean item, int position) {
        //列表分享
        holder.getView(R.id.rl_share).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                shareData(item);
            }
        });
        //中奖名额
        int rewardNum = item.getRewardNum();
        //参与数
        int joinNum = item.getJoinNum();
        //结束时间
        String endTime = TimeUtil.convertTimeMillis(item.getEndTime());
        holder.setText(R.id.tv_title, item.getTitle());
        // For example, joinNum 12 and rewardNum 3 render as 12人参与, then the formatted end time
        // with 开奖, then 3个中奖名额.
        holder.setText(R.id.tv_comment, joinNum + "人参与 " + endTime + "开奖 " + rewardNum + "个中奖名额");
        //规则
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
        // Resets shared pieces of the prize layout, which individual states then show or fill
        // again.
        holder.getView(R.id.tv_prize_title).setVisibility(View.GONE);
        holder.getView(R.id.tv_VoteButton).setOnClickListener(null);
        holder.getView(R.id.ll_typePrize).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
        //是否结束//是否参与   01
        if (item.getIsEnd() == 0 && item.getIsAttention() == 0) {//未结束、未参与
            //抽奖倒计时
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "抽奖中");
            holder.setText(R.id.tv_state, date);
            holder.setImageResource(R.id.iv_image, R.drawable.luck_draw_shake);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "立即参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
            // Open and not joined: the remarks are shown with a fixed prompt to shake, and the
            // link row is hidden.
            holder.getView(R.id.tv_prize_title).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_prize_title, item.getRemarks());
            holder.setText(R.id.tv_prize_title1, "立即摇一摇 参与抽奖吧");
            holder.getView(R.id.tv_text).setVisibility(View.GONE);
            holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    // The end time is checked again at tap time, and follower-only lotteries are
                    // checked against follow, before the shake dialog appears.
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (item.getJoinUserType() == 1) {//参与条件  0所有  1关注关注旗舰号用户  2非关注旗舰号
                            if (!follow) {
                                ToastUtil.shortToast(mContext, "请关注旗舰号再参与此活动");
                                return;
                            }
                        }
                        // isEnd is 0 in this branch, so the dialog keeps the layout's own icon and
                        // text and does not switch to the joined message.
                        showShakeParticpateDialog(item.getIsEnd(), "抽奖");
                        // Must be assigned before setPhoneShake registers the listener, because
                        // onSensorChanged reads luckDrawData without a null check.
                        luckDrawData = item;
                        // From here, every accelerometer event goes to onSensorChanged until
                        // setPhoneShakeClose unregisters this adapter.
                        setPhoneShake();
                    }
                }
            });
        } else if (item.getIsEnd() == 0 && item.getIsAttention() == 1) {//未结束、已参与
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "抽奖中");
            ;
            holder.setText(R.id.tv_state, date);
            // Joined and waiting: the joined icon replaces the shake icon, and no button handler
            // is attached.
            holder.setImageResource(R.id.iv_image, R.drawable.complete_luck_draw);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_text).setVisibility(View.GONE);
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "已参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            holder.setText(R.id.tv_prize_title1, "成功参与抽奖，请等待结果");
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 0) {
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
                    // Lists the winners only when the bean has both a winning-list wrapper and its
                    // data; otherwise a toast reports there is no list.
                    if (item.getWinningListBean() == null || item.getWinningListBean().getData() == null) {
                        ToastUtil.shortToast(mContext, "无中奖名单");
                        return;
                    }
                    showLuckDrawDialong(item, "中奖名单");
                }
            });
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 1 && item.getIsReward() == 1) {
            holder.setText(R.id.tv_state, "已结束");
            holder.setImageResource(R.id.iv_image, R.drawable.wining_icon);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            // Winners see a claim button whose label reflects isReceive, but the tap always opens
            // the claim screen.
            if (item.getIsReceive() != 0) {//已领奖 1  0非领奖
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
                    Intent intent = new Intent(mContext, ReceivePrizesActivity.class);
                    // Only the activity id is sent; the guess card sends an extra type 2 as well.
                    intent.putExtra("postId", item.getActivityId());//设置活动Id
                    mContext.startActivity(intent);
                }
            });
            holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_text, "查看中奖名单>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getWinningListBean() == null || item.getWinningListBean().getData() == null) {
                        ToastUtil.shortToast(mContext, "无中奖名单");
                        return;
                    }
                    showLuckDrawDialong(item, "中奖名单");
                }
            });
        } else if (item.getIsEnd() == 1 && item.getIsAttention() == 0) {
            holder.setText(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            holder.setText(R.id.tv_VoteButton, "未参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            // Ended without taking part: the prize block is hidden and up to three winners are
            // listed inline.
            holder.getView(R.id.ll_typePrize).setVisibility(View.GONE);
            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
            if (item.getWinningListBean() != null && item.getWinningListBean().getData() != null) {
                List<WinningBean> winningList = item.getWinningListBean().getData();
                // Limited to three through a subList view of the bean's winner list; the dialog
                // shows the full list.
                if (winningList.size() > 3) {
                    winningList = winningList.subList(0, 3);
                }
                ActivityLuckDrawAdapter adapter = new ActivityLuckDrawAdapter(mContext, winningList, mRequestManager);
                // The inline winner list is vertical.
                setWonderfulScreenAdapter(adapter, mRecyclerView, TYPEVERTICAL);
            }
            holder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_text, "查看中奖名单>");
            holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getWinningListBean() == null || item.getWinningListBean().getData() == null) {
                        ToastUtil.shortToast(mContext, "无中奖名单");
                        return;
                    }
                    showLuckDrawDialong(item, "中奖名单");
                }
            });
        }
    }

    /**
     * Builds a ShareManager from the activity's title, image, description and shared image, with
     * "" and 0 as the last two arguments; the instance is not kept in a field.
     */
    public void shareData(FlagshipDetailsActivityBean.DataBean dataBean) {
        ShareManager shareManager = new ShareManager(mContext, ShareManager.SHARE_DEFAULT, dataBean.getTitle(),
                dataBean.getImage(), dataBean.getDescript(),
                dataBean.getSharedImage(), "", 0);
    }

    /**
     * 给投票选项列表赋值
     *
     * @param mRecyclerView
     * @param mContext
     * @param optionListBean
     * @param with
     */
    private void setItemVoteAdapter(RecyclerView mRecyclerView, Context mContext,
                                    List<FlagshipDetailsActivityBean.DataBean.OptionListBean> optionListBean, RequestManager with) {
        // A new vertical layout manager and checkbox adapter are set on each call, replacing
        // whatever the recycled list had.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Uses the adapter's mRequestManager field; the with argument is not read.
        ActivityVoteCheckBoxAdapter adapter = new ActivityVoteCheckBoxAdapter(mContext,
                optionListBean, mRequestManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 投票和竞猜
     *
     * @param dataBean
     */
    private void showVoteCheckBoxDialong(FlagshipDetailsActivityBean.DataBean dataBean, String title) {
        // The dialog view is inflated without a parent, because ShowCardDialog hosts it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_program_details_vote_card_checkbox, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        TextView tvVoteCheckboxTittleTheme = (TextView) view.findViewById(R.id.tv_vote_checkbox_tittle_theme);
        TextView tvVoteCheckboxTittleThemeDsc = (TextView) view.findViewById(R.id.tv_vote_checkbox_tittle_theme_dsc);
        TextView tv_ruleDescription = (TextView) view.findViewById(R.id.tv_ruleDescription);
        tvVoteCheckboxTittleTheme.setText(dataBean.getTitle());
        int joinNum = dataBean.getJoinNum();
        String endTime = TimeUtil.convertTimeMillis(dataBean.getEndTime());
        // Same summary format as the card, for example 12人参与, the formatted end time, then 结束.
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
        TextView tvVoteCheckboxConfirm = (TextView) view.findViewById(R.id.tv_vote_checkbox_confirm);
        // The confirm button shows the passed title, 投票 or 竞猜.
        tvVoteCheckboxConfirm.setText(title);
        // The dialog is shown before its list is filled; the adapter set just after still appears,
        // because the view is shared by reference.
        ShowCardDialog.showDialog(mContext, view);
        // Lists all options, unlike the three-item preview on the card.
        ActivityVoteCheckBoxAdapter adapter = new ActivityVoteCheckBoxAdapter(mContext, dataBean.getOptionList(), mRequestManager);
        setWonderfulScreenAdapter(adapter, mRecyclerView, TYPEVERTICAL);
        // Option choices inside the dialog are reported to the capitalized presenter field.
        adapter.setOnclickVoteCompleteListener(ParticiPateSolicitationPresenter);
        view.findViewById(R.id.tv_vote_checkbox_confirm).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // Confirm first closes the dialog, then submits the bean through the listener, if
                // one is set.
                ShowCardDialog.hideDialog(mContext);
                if (clickListemer != null) {
                    clickListemer.clickRefreshLuckDrawItemData(dataBean);
                }
            }
        });
    }

    /**
     * 显示进度条dialog的布局
     */
    private void showProgressBarDialong(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean dataBean,
                                        String rightOptionId, String joinOptionId, String title) {
        // The holder argument is not read; the dialog content depends only on the bean and the
        // ids.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_program_details_vote_card_progressbar, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        TextView tvVoteOrGuessing = (TextView) view.findViewById(R.id.tv_vote_or_guessing);
        // The whole option list is shown, and rightOptionId and joinOptionId control what the
        // progress adapter marks.
        List<FlagshipDetailsActivityBean.DataBean.OptionListBean> list = dataBean.getOptionList();
        tvVoteOrGuessing.setText(title);
        // Shown first and filled afterwards, the same order as the checkbox dialog.
        ShowCardDialog.showDialog(mContext, view);
        //查看结果
        setItemVoteressBarProgAdapter(mRecyclerView, mContext, list,
                mRequestManager, rightOptionId, joinOptionId);
    }

    /**
     * 展示抽奖dialog
     */
    private void showLuckDrawDialong(FlagshipDetailsActivityBean.DataBean dataBean, String title) {
        // Reuses the highlights dialog layout with its title replaced.
        View view = View.inflate(mContext, R.layout.item_program_detail_wonderful_screen_card, null);
        ShowCardDialog.showDialog(mContext, view);
        CustomTextView tv_title = (CustomTextView) view.findViewById(R.id.tv_program_detail_wonderful_screen_tittle);
        tv_title.setText(title);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // Assumes the winning list and its data are non-null; each caller here checks both before
        // calling.
        ActivityLuckDrawAdapter adapter = new ActivityLuckDrawAdapter(mContext, dataBean.getWinningListBean().getData(), mRequestManager);
        setWonderfulScreenAdapter(adapter, mRecyclerView, TYPEVERTICAL);
    }

    /**
     * 显示征集
     *
     * @param holder
     * @param item
     * @param position
     */
    private void bindCollectLayout(BaseRecycleHolder holder, FlagshipDetailsActivityBean.DataBean item, int position) {
        //列表分享
        holder.getView(R.id.rl_share).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                shareData(item);
            }
        });
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_comment, item.getDescript());
        //规则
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
        // Cleared so that only the open state attaches a handler; ended cards keep a label-only
        // button.
        holder.getView(R.id.tv_VoteButton).setOnClickListener(null);
        // Joining an open call for entries goes through clickRefreshSolicitationItemData, not the
        // submit callback used by the other activity types.
        if (item.getIsEnd() == 0) {//征集中
            String date = TimeUtil.getStandardDistanceDate(item.getEndTime(), "征集中");
            holder.setText(R.id.tv_state, date);
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_red));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_red_button_rectangle);
            holder.setText(R.id.tv_VoteButton, "立即参加");
            holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.rank_net_friends_left_rectangle_bottom);
            holder.getView(R.id.tv_VoteButton).setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNodoubleClick(View v) {
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (clickListemer != null) {
                        clickListemer.clickRefreshSolicitationItemData(item);
                    }
                }
            });
        } else if (item.getIsEnd() == 1) {
            holder.setText(R.id.tv_state, "已结束");
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.app_text_gray));
            holder.getView(R.id.tv_state).setBackgroundResource(R.drawable.program_detail_vote_frame_rectangle);
            // Once ended, the button only reports whether the user took part; isAttention values
            // other than 0 or 1 leave the label as it was.
            if (item.getIsAttention() == 0) {//未参加
                holder.setText(R.id.tv_VoteButton, "未参与");
                holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            } else if (item.getIsAttention() == 1) {//已参加
                holder.setText(R.id.tv_VoteButton, "已参与");
                holder.getView(R.id.tv_VoteButton).setBackgroundResource(R.drawable.program_detail_vote_button_rectangle);
            }
        }
        // With no entries the preview row is hidden and its texts are blanked, so a recycled
        // holder does not show another activity's entry.
        if (item.getJoinItems() == null || item.getJoinItems().size() <= 0) {
            holder.getView(R.id.ll_background).setVisibility(View.GONE);
            holder.setText(R.id.iv_name, "");
            holder.setText(R.id.tv_details, "");
            holder.setText(R.id.iv_appreciate, "");
            holder.setText(R.id.tv_text, "暂无征集");
        } else {
            holder.getView(R.id.ll_background).setVisibility(View.VISIBLE);
            // Only the first entry is previewed; the rest are behind the 查看更多 link.
            FlagshipDetailsActivityBean.DataBean.JoinItemsBean userInfo = item.getJoinItems().get(0);
            holder.setText(R.id.iv_name, userInfo.getUserName());
            holder.setText(R.id.tv_details, userInfo.getCommentContent());//内容
            holder.setText(R.id.iv_appreciate, userInfo.getPraiseNum() + "赞");
            if (!TextUtils.isEmpty(userInfo.getUserImage())) {
                holder.getView(R.id.iv_head_portrait).setVisibility(View.VISIBLE);
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,
                        userInfo.getUserImage(), R.id.iv_head_portrait,
                        new GlideCircleTransform(mContext));
            } else {
                holder.getView(R.id.iv_head_portrait).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfo.getImage())) {//征集用户可以上传多张图片，这里展示的是第一张
                // For example, "a.jpg,b.jpg" shows a.jpg. A value made only of commas splits into
                // an empty array, and then the image is hidden.
                String[] strs = userInfo.getImage().split(",");
                if (strs != null) {
                    if (strs.length > 0) {
                        holder.getView(R.id.iv_article).setVisibility(View.VISIBLE);
                        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_SQUARE, mRequestManager,
                                strs[0], R.id.iv_article);
                    } else {
                        holder.getView(R.id.iv_article).setVisibility(View.GONE);
                    }
                }
            } else {
                holder.getView(R.id.iv_article).setVisibility(View.GONE);
            }
            // For example, joinNum 8 gives 查看更多8条征集.
            holder.setText(R.id.tv_text, "查看更多" + item.getJoinNum() + "条征集");
        }
        // The link opens the full entry list in both cases, even when the label reads 暂无征集.
        holder.getView(R.id.tv_text).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, CollectListActivity.class);
                intent.putExtra("activityId", item.getActivityId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 给列表设置布局方向和适配器
     *
     * @param adapter
     * @param mRecyclerView
     * @param type
     */
    private void setWonderfulScreenAdapter(BaseAdapter adapter, RecyclerView mRecyclerView, int type) {
        // Only TYPEHORIZTOTAL (1) gives a horizontal list. Callers passing TYPEVERTICAL get a
        // vertical one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        if (type == TYPEHORIZTOTAL) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        // Each call replaces the layout manager and adapter of the given list.
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Called each time a lottery button is tapped. The registration uses SENSOR_DELAY_NORMAL, and
     * with no handler argument, events are delivered on the main thread.
     */
    private void setPhoneShake() {
        // If the device has no accelerometer, getDefaultSensor returns null and no shake events
        // arrive, so the dialog stays open.
        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.registerListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * The host must call this, for example when leaving the screen, because nothing in this class
     * unregisters the listener after a shake.
     */
    public void setPhoneShakeClose() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * 显示摇一摇的dialog
     */
    public void showShakeParticpateDialog(int isEnd, String type) {
        View view = View.inflate(mContext, R.layout.shake_card, null);
        ImageView ivShakeIcon = (ImageView) view.findViewById(R.id.iv_shake_icon);
        TextView tvShakeDsc = (TextView) view.findViewById(R.id.tv_shake_dsc);
        // A nonzero isEnd switches the dialog to the joined icon and a message built from type,
        // for example 成功参与抽奖，请等待结果.
        if (isEnd != 0) {
            ivShakeIcon.setImageResource(R.drawable.complete_luck_draw);
            tvShakeDsc.setText("成功参与" + type + "，请等待结果");
        }
        ShowCardDialog.showDialog(mContext, view);
    }

    /**
     * @param mContext
     * @param activity
     */
    private void intent(Context mContext, Class activity) {
        // Starts the given activity class with no extras.
        Intent intent = new Intent(mContext, activity);
        mContext.startActivity(intent);
    }

    /**
     * Runs for every accelerometer event while registered, and reacts to the first reading whose
     * absolute value on any axis passes the threshold.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        //values[0]:X轴，values[1]：Y轴，values[2]：Z轴
        float[] values = event.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        // The values are in m/s², and gravity alone gives about 9.8 on one axis at rest, so 19
        // needs roughly twice gravity. For example, x = -20.5 passes because its absolute value is
        // 20.5.
        int medumValue = 19;
        //通过检测所有力的方向的重力加速值达到某个值的时候就摇动了
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // canHttp on the bean guards against submitting twice: after the first strong shake it
            // is true and later shakes are ignored. Nothing in this class sets it back to false.
            if (!luckDrawData.isCanHttp()) {
                if ((Math.abs(x) > medumValue || Math.abs(y) > medumValue || Math.abs(z) > medumValue)) {
                    // The flag is set before the message is posted, so bursts of readings in the
                    // same shake cannot queue a second submission.
                    luckDrawData.setCanHttp(true);
                    //振动一下
                    vibrator.vibrate(200);
                    // The submission is posted through handler instead of being made inline, so
                    // closing the dialog and calling the listener happen in the handler's own
                    // turn.
                    Message msg = new Message();
                    msg.what = SENSOR_SHAKE;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * 摇一摇后关闭弹框并提交抽奖数据
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler is bound to the Looper of the thread that built the adapter,
            // so this runs on that thread.
            super.handleMessage(msg);
            switch (msg.what) {
                case SENSOR_SHAKE:
                    // Closes the shake dialog and then submits luckDrawData; the sensor listener
                    // stays registered.
                    ShowCardDialog.hideDialog(mContext);
                    if (clickListemer != null) {
                        clickListemer.clickRefreshLuckDrawItemData(luckDrawData);
                    }
                    break;
            }
        }
    };

    /**
     * Accuracy changes do not affect shake detection.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 给投票结果进度条列表赋值
     */
    private void setItemVoteressBarProgAdapter(RecyclerView mRecyclerView, Context mContext,
                                               List<FlagshipDetailsActivityBean.DataBean.OptionListBean> optionList,
                                               RequestManager with, String rightOptionId, String joinOptionId) {
        // Builds a new vertical progress-bar list on each call. rightOptionId is null for votes
        // and for guesses still open, and both ids go straight to ActivityVoteProgressBarAdapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // As in setItemVoteAdapter, the field mRequestManager is used, not the with parameter.
        ActivityVoteProgressBarAdapter adapter = new ActivityVoteProgressBarAdapter(mContext,
                optionList, mRequestManager, rightOptionId, joinOptionId);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Same dialog as the int overload, but isEnd arrives as text: any value other than the string
     * 0, including null, shows the joined state.
     */
    private void showShakeParticpateDialog(String isEnd) {
        View view = View.inflate(mContext, R.layout.shake_card, null);
        ImageView ivShakeIcon = (ImageView) view.findViewById(R.id.iv_shake_icon);
        TextView tvShakeDsc = (TextView) view.findViewById(R.id.tv_shake_dsc);
        if (!TextUtils.equals("0", isEnd)) {
            ivShakeIcon.setImageResource(R.drawable.complete_luck_draw);
            tvShakeDsc.setText("成功参与抽奖，请等待结果");
        }
        ShowCardDialog.showDialog(mContext, view);
    }

    //显示顶部视频信息
    private void bindTopVideoBasicLayout(BaseRecycleHolder holder, ProgramDetailsBasicInformationBean item, int position) {
        // getData() is dereferenced directly, so the header bean must carry data before it is
        // bound.
        holder.setText(R.id.tv_program_tv_under_tittle, item.getData().getName());
        holder.setText(R.id.tv_program_tv_under_views, item.getData().getSkanNum() + "人观看");
        holder.setText(R.id.tv_program_tv_under_share, item.getData().getShareNum() + "分享");
        holder.setText(R.id.tv_program_tv_under_like, item.getData().getPraiseNum() + "赞");
        holder.setText(R.id.tv_program_tv_under_comment, item.getData().getCommentNum() + "评论");
        holder.setText(R.id.tv_program_tv_under_name, item.getData().getFlagShipName());
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,
                item.getData().getFlagShipImage(), R.id.iv_program_tv_under_name,
                new GlideCircleTransform(mContext));
        // The header's isAttention uses 3002 for following and 3001 for not following; any other
        // code leaves both follow and the button background unchanged.
        if (item.getData().getIsAttention() == 3002) {
            follow = true;
            holder.getView(R.id.ll_program_detail_attention).setBackgroundResource(R.drawable.home_cancel_follow);
        } else if (item.getData().getIsAttention() == 3001) {
            follow = false;
            holder.getView(R.id.ll_program_detail_attention).setBackgroundResource(R.drawable.home_add_follow);
        }
        // The toggle goes through attentionFlagShip, which checks login and the flagship id before
        // sending a request.
        holder.getView(R.id.ll_program_detail_attention).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                attentionFlagShip(R.id.ll_program_detail_attention, holder, item.getData());
            }
        });
        holder.getView(R.id.rl_flagship_background).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, FlagshipDetailsActivity.class);
                // The id is sent as a string extra, for example 42 becomes "42".
                intent.putExtra("flagshipId", "" + item.getData().getFlagShipId());
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * A signed-out user goes to login. Flagship id 0 means there is no flagship to follow.
     * Otherwise the request direction is the opposite of the current state: 3001 sends follow (1)
     * and anything else sends unfollow (0).
     */
    private void attentionFlagShip(int rId, BaseRecycleHolder holder, ProgramDetailsBasicInformationBean.DataBean item) {
        if (!UserManager.getInstance().isUserLogged()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // "" + id turns the numeric id into text, so this matches exactly when the id is 0.
        if (!TextUtils.isEmpty("" + item.getFlagShipId()) && "0".equals("" + item.getFlagShipId())) {
            Toast.makeText(mContext, "没有相关旗舰号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any code other than 3001, including values the header does not recognise, sends an
        // unfollow request.
        if (item.getIsAttention() == 3001) {
            getCommentReplyListData(rId, holder, item, 1, "" + item.getFlagShipId());
        } else {
            getCommentReplyListData(rId, holder, item, 0, "" + item.getFlagShipId());
        }
    }

    /**
     * 关注旗舰号
     *
     * @param type 默认添加关注 ==1 ,0取消关注
     */
    public void getCommentReplyListData(int rId, BaseRecycleHolder holder, ProgramDetailsBasicInformationBean.DataBean item, int type, String flagShipId) {
        // Despite its name, this sends the follow or unfollow request. type 1 follows and 0
        // unfollows, and the view, the bean's isAttention and follow change only after a
        // successful response.
        ArticleIsAttentionFlagShipModel model = new ArticleIsAttentionFlagShipModel(new BaseListener<ArticleIsAttentionFlagShipBean>() {

            @Override
            public void onRequestError(Throwable t) {
                // On failure nothing changes except a toast worded for the attempted direction.
                switch (type) {
                    case 0://取消关注
                        Toast.makeText(mContext, "取消旗舰号关注失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 1://关注
                        Toast.makeText(mContext, "关注旗舰号失败", Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onRequestSuccess(ArticleIsAttentionFlagShipBean response) {
                // A null response counts as no result: the state and the button stay as they were,
                // and no toast is shown.
                if (response == null) {
                    return;
                }
                switch (type) {
                    case 0://取消关注
                        holder.getView(rId).setBackgroundResource(R.drawable.home_add_follow);
                        // Updates the bean so that the next toggle reads the new state and sends
                        // the opposite request, and updates follow so the guess and lottery gates
                        // see it at once.
                        item.setIsAttention(3001);
                        follow = false;
                        Toast.makeText(mContext, "取消旗舰号关注成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 1://关注
                        holder.getView(rId).setBackgroundResource(R.drawable.home_cancel_follow);
                        item.setIsAttention(3002);
                        follow = true;
                        Toast.makeText(mContext, "关注旗舰号成功", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        // type is sent as text: "1" follows and "0" unfollows.
        model.collectFlagShip(type + "", flagShipId);
    }

    //显示精彩现场
    private void bindWonderfulScreenLayout(BaseRecycleHolder holder, ProgramDetailsWonderfulScreenBean item, int position) {
        // Highlights show as a horizontal strip; the view-all link opens the same data as a
        // vertical list in a dialog.
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
        ProgramDetailsWonderfulScreenAdapter programDetailsWonderfulScreenAdapter
                = new ProgramDetailsWonderfulScreenAdapter(mContext, item.getData(), mRequestManager);
        setWonderfulScreenAdapter(programDetailsWonderfulScreenAdapter, mRecyclerView, TYPEHORIZTOTAL);
        holder.getView(R.id.tv_program_detail_wonderful_screen_view_all).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                showWonderFulScreenCard(holder, item);
            }
        });
        programDetailsWonderfulScreenAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener() {
            @Override
            public void onCustomItemClick(Object object, int position) {
                // Reports the tapped position within item's data. clickListemer is not checked for
                // null here.
                clickListemer.clickRefreshWonderfulScreenItemData(item, position);
            }
        });

    }

    /**
     * 展示精彩现场 card
     */
    private void showWonderFulScreenCard(BaseRecycleHolder holder, ProgramDetailsWonderfulScreenBean item) {
        // The dialog is shown first and its list filled afterwards, as in the other card dialogs.
        View view = View.inflate(mContext, R.layout.item_program_detail_wonderful_screen_card, null);
        ShowCardDialog.showDialog(mContext, view);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        ProgramDetailsWonderfulScreenCardAdapter adapter = new ProgramDetailsWonderfulScreenCardAdapter(mContext, item.getData(), mRequestManager);
        setWonderfulScreenAdapter(adapter, mRecyclerView, TYPEVERTICAL);
        adapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener() {
            @Override
            public void onCustomItemClick(Object object, int position) {
                // The tap is reported before the dialog closes, so the listener runs while the
                // dialog is still up.
                clickListemer.clickRefreshWonderfulScreenItemData(item, position);
                //关闭弹框
                ShowCardDialog.hideDialog(mContext);
            }
        });

    }

    //显示往期回顾
    private void bindOldShowLayout(BaseRecycleHolder holder, ProgramDetailsOldShowBean item, int position) {
        // The play date is shown as given by getPlayOn, without formatting.
        holder.setText(R.id.tv_program_detail_old_show_time, item.getPlayOn());
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
        ProgramDetailsOldShowAdapter programDetailsOldShowAdapter
                = new ProgramDetailsOldShowAdapter(mContext, item.getData(), mRequestManager);
        // Past episodes use the same horizontal-strip-plus-dialog pattern as highlights.
        setWonderfulScreenAdapter(programDetailsOldShowAdapter, mRecyclerView, TYPEHORIZTOTAL);
        holder.getView(R.id.tv_program_detail_wonderful_screen_view_all).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                showOldShowCard(item);
            }
        });
        programDetailsOldShowAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener() {
            @Override
            public void onCustomItemClick(Object object, int position) {
                // Reports the position within item's data; this also needs clickListemer to be
                // set.
                clickListemer.clickRefreshOldShowItemData(item, position);
            }
        });
    }

    //展示往期回顾的弹框
    private void showOldShowCard(ProgramDetailsOldShowBean item) {
        View view = View.inflate(mContext, R.layout.item_program_detail_wonderful_screen_card, null);
        CustomTextView tv_title = (CustomTextView) view.findViewById(R.id.tv_program_detail_wonderful_screen_tittle);
        // The shared dialog layout gets the past-episode title from a string resource.
        tv_title.setText(R.string.programdetails_old_show);
        ShowCardDialog.showDialog(mContext, view);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        ProgramDetailsOldShowCardAdapter adapter = new ProgramDetailsOldShowCardAdapter(mContext, item.getData(), mRequestManager);
        setWonderfulScreenAdapter(adapter, mRecyclerView, TYPEVERTICAL);
        adapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener() {
            @Override
            public void onCustomItemClick(Object object, int position) {
                // The same order as the highlights dialog: report first, then close.
                clickListemer.clickRefreshOldShowItemData(item, position);
                //关闭弹框
                ShowCardDialog.hideDialog(mContext);
            }
        });

    }

    //显示直播/点播 5
    private void bindLivingLayout(BaseRecycleHolder holder, ProgramDetailsLivingBean item, int position) {
        // Live and replay entries are listed vertically, and each binding makes a new adapter and
        // a new order presenter.
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
        ProgramDetailsLiveAdapter programDetailsLiveAdapter
                = new ProgramDetailsLiveAdapter(mContext, item.getData(), mRequestManager);
        setWonderfulScreenAdapter(programDetailsLiveAdapter, mRecyclerView, TYPEVERTICAL);
        programDetailsLiveAdapter.setOnCustomItemClickListener(new BaseAdapter.OnCustomItemClickListener<ProgramDetailsLivingBean.DataBean>() {
            @Override
            public void onCustomItemClick(ProgramDetailsLivingBean.DataBean item, int position) {
                // getState() decides the action: 0 live, 1 not started, 2 ended with replay. Any
                // other value does nothing.
                if (item.getState() == 0) {//0：正在直播 1：未开始 2：直播结束可以点播
                    // A live entry whose end time has passed is refused with a toast before any
                    // count request, even though its state still says live.
                    if (item.getEndTime() < App.getInstance().getCurrentTime()) {
                        Toast.makeText(mContext, "直播结束了", Toast.LENGTH_SHORT).show();
                        return;
                    } else {//正在直播
                        // The model is created once and reused for later taps.
                        if (flagshipDataModel == null)
                            flagshipDataModel = new FlagshipDetailsLiveModel();
                        flagshipDataModel.getCustomLiveCountNum(3, item.getProgramId() + "", new BaseListener<BaseBean>() {
                            @Override
                            public void onRequestError(Throwable t) {
                            }

                            @Override
                            public void onRequestSuccess(BaseBean response) {
                                // The view count shown on the entry rises by one only after the
                                // server accepts the request; on error it is left as is.
                                int num = item.getSkanNum();
                                item.setSkanNum(num + 1);
                                programDetailsLiveAdapter.notifyDataSetChanged();
                            }
                        });
                        // The player opens at once, without waiting for the count request. ISLIVE
                        // true and PLAYID sourceUrl mark a live stream.
                        Intent intent = new Intent(mContext, LiveActivity.class);
                        intent.putExtra(LiveActivity.PROGRAM_ID, item.getProgramId());
                        intent.putExtra(LiveActivity.TYPE, 2);
                        intent.putExtra(LiveActivity.ISLIVE, true);
                        intent.putExtra(LiveActivity.TITLE, item.getName());
                        intent.putExtra(LiveActivity.PLAYID, item.getSourceUrl());
                        intent.putExtra(LiveActivity.IMAGE, item.getImage());
                        mContext.startActivity(intent);
                    }
                } else if (item.getState() == 2) {//直播结束播放点播
                    // Replays follow the same count-then-open flow as live entries.
                    if (flagshipDataModel == null)
                        flagshipDataModel = new FlagshipDetailsLiveModel();
                    flagshipDataModel.getCustomLiveCountNum(3, item.getProgramId() + "", new BaseListener<BaseBean>() {
                        @Override
                        public void onRequestError(Throwable t) {
                        }

                        @Override
                        public void onRequestSuccess(BaseBean response) {
                            int num = item.getSkanNum();
                            item.setSkanNum(num + 1);
                            programDetailsLiveAdapter.notifyDataSetChanged();
                        }
                    });
                    Intent intent = new Intent(mContext, LiveActivity.class);
                    intent.putExtra(LiveActivity.PROGRAM_ID, item.getProgramId());
                    intent.putExtra(LiveActivity.TYPE, 2);
                    intent.putExtra(LiveActivity.ISLIVE, false);
                    intent.putExtra(LiveActivity.TITLE, item.getName());
                    // Replays pass sourceMp4 as PLAYID and ISLIVE false.
                    intent.putExtra(LiveActivity.PLAYID, item.getSourceMp4());
                    intent.putExtra(LiveActivity.IMAGE, item.getImage());
                    mContext.startActivity(intent);
                } else if (item.getState() == 1) {//未开始
                    // Entries that have not started only show a toast; no count request is sent.
                    Toast.makeText(mContext, "节目还未开播，请耐心等待", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //预约
        ProgramDetailLiveOrderPresenter programDetailLiveOrderPresenter = new ProgramDetailLiveOrderPresenter(mContext, programDetailsLiveAdapter);
        programDetailsLiveAdapter.setOnclickOrderListener(programDetailLiveOrderPresenter);
    }

    //显示评论 6
    private void bingCommentedLayout(BaseRecycleHolder holder, ProgramDetailsComentedBean item, int position) {
        // The comment list gets a fresh vertical layout manager and adapter on every binding.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        ProgramDetailsCommentedAdapter programDetailsCommentedAdapter =
                new ProgramDetailsCommentedAdapter(mContext, item.getData().getCommentList(), mRequestManager);
        // The item's comment list is shown as is; getData() must not be null.
        mRecyclerView.setAdapter(programDetailsCommentedAdapter);
    }

    private void bindActivityCommentedTittleLayout(BaseRecycleHolder holder, ProgramDetailsComentedTittleBean item, int position) {
        // For example, a count of 25 reads 25条评论.
        holder.setText(R.id.tv_program_detail_commented_all_item, item.getCommentedItem() + "条评论");
        holder.getView(R.id.tv_program_detail_commented_all_item).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, ProgrameAllCommentListActivity.class);
                // The full comment list is opened with the program id from the constructor, not
                // one taken from the row item.
                intent.putExtra("programId", programId);
                mContext.startActivity(intent);
            }
        });
    }

    //设置监听
    public void setOnclickVoteCompleteListener(OnclickVoteCompleteListener clickListener) {
        // Replaces any earlier listener, and the handlers built in earlier bindings read the new
        // one, because they use the field when they run.
        this.clickListemer = clickListener;
    }

    //暴露接口
    public interface OnclickVoteCompleteListener {
        /**
         * Carries the submit for lotteries (after a shake), votes, and guesses (from the card
         * button or the dialog confirm); the implementer tells them apart by the bean's
         * activityType.
         */
        void clickRefreshLuckDrawItemData(FlagshipDetailsActivityBean.DataBean item);

        /**
         * Called when an open call-for-entries card's join button is tapped.
         */
        void clickRefreshSolicitationItemData(FlagshipDetailsActivityBean.DataBean item);

        void clickRefreshVoteItemData(FlagshipDetailsActivityBean.DataBean item);

        /**
         * position is the index of the tapped highlight within item's data, from either the strip
         * or the dialog.
         */
        void clickRefreshWonderfulScreenItemData(ProgramDetailsWonderfulScreenBean item, int position);

        /**
         * position is the index of the tapped episode within item's data, from either the strip or
         * the dialog.
         */
        void clickRefreshOldShowItemData(ProgramDetailsOldShowBean item, int position);

        void clickRefreshLiveItemData(ProgramDetailsLivingBean.DataBean item, int position);

    }


}
