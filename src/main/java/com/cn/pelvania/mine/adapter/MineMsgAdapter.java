/*
 * Renders the user's messages in one layout, showing or hiding sections by the type string. Types
 * 1, 2, 3, 4, 8 and 9 are comment notices in the article section: 2, 4 and 9 are likes and the
 * rest are replies. Type 5 is a selected-submission notice. Types 6 and 7 are prize notices in the
 * luck-draw section. Any other type, including null, hides the row. Each bind first makes the row
 * visible and hides the luck-draw section and praise icon, so a recycled row starts from a known
 * state before a branch turns its parts back on.
 */
package com.cn.pelvania.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.RequestManager;
import com.cn.pelvania.mine.entity.MsgDataBean;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.TimeUtil;

import java.util.List;

public class MineMsgAdapter extends BaseAdapter<MsgDataBean> {
    public MineMsgAdapter(Context context, List<MsgDataBean> data, RequestManager requestManager) {
        super(context, data,requestManager);
    }

    @Override
    public void convert(BaseRecycleHolder holder, final MsgDataBean item, final int position) {
        // The row is made visible again on every bind, because an unknown type may have hidden
        // this recycled holder earlier.
        holder.getView(R.id.item_mine_msg_layout).setVisibility(View.VISIBLE);
        holder.setText(R.id.item_mine_time, TimeUtil.convertTimeMillisToFormatTime(item.getTime()));
        holder.getView(R.id.item_mine_msg_luck_draw_content).setVisibility(View.GONE);
        holder.getView(R.id.item_mine_msg_praise_icon).setVisibility(View.GONE);
        if ("1".equals(item.getType())||"2".equals(item.getType())||"3".equals(item.getType())||
                "4".equals(item.getType())||
                "8".equals(item.getType())||"9".equals(item.getType())){//评论
            // Comment notices show the @user prefix and the reply text, and need them visible
            // again after a type-5 row hid them.
            holder.getView(R.id.item_mine_msg_article_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_mine_msg_name).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_mine_msg_reply_mine).setVisibility(View.VISIBLE);
            // The praise icon shows only for types 2, 4 and 9, the same set that picks the "liked"
            // wording below.
            holder.getView(R.id.item_mine_msg_praise_icon).setVisibility(("2".equals(item.getType())||
                    "4".equals(item.getType())||"9".equals(item.getType()))?View.VISIBLE:View.GONE);
            holder.getView(R.id.item_mine_msg_article_part).setBackgroundResource(R.color.white);
            holder.getView(R.id.item_mine_msg_article_content).setBackgroundResource(R.color.app_background);
            //用户头像
            if (!TextUtils.isEmpty(item.getUserImage())){
                // With no URL the photo is cleared to null rather than loaded, so the previous
                // row's avatar does not remain.
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,item.getUserImage(),
                        R.id.item_mine_msg_photo, new GlideCircleTransform(mContext));
            }else {
                ((ImageView) holder.getView(R.id.item_mine_msg_photo)).setImageDrawable(null);
            }
            holder.setText(R.id.item_mine_name,item.getUserName());
            // An empty or null current user name becomes "", so the prefix reads "@: ". A name
            // "abc" gives "@abc: ".
            String user = "";
            if (TextUtils.isEmpty(UserManager.getInstance().getUserName())){
                user="";
            }else {
                user=UserManager.getInstance().getUserName();
            }
            holder.setText(R.id.item_mine_msg_content,
                    ("2".equals(item.getType())||"4".equals(item.getType())||"9".equals(item.getType()))?
                            "赞了你的评论!":"回复了你的评论");
            //单独一列显示@用户名
            holder.setText(R.id.item_mine_msg_name,"@"+user+": ");
            holder.setText(R.id.item_mine_msg_reply_mine,item.getCommentContent());
            //频道名称
            holder.setText(R.id.item_mine_msg_title,item.getFlagShipName());
            //节目图片
            if ("8".equals(item.getType()) || "9".equals(item.getType())){
                // The second image and title depend on the type. Types 8 and 9 use the article
                // image and title. Types 3 and 4 use the flagship image with an empty second
                // title. The remaining comment types, 1 and 2, use the program image and name.
                if (!TextUtils.isEmpty(item.getArticleImage())){//图片不能为空
                    holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,item.getArticleImage(),R.id.item_mine_msg_img);
                }else {
                    ((ImageView) holder.getView(R.id.item_mine_msg_img)).setImageDrawable(null);
                }
                holder.setText(R.id.item_mine_msg_title_second,item.getArticleTitle());
            }else if ("3".equals(item.getType()) || "4".equals(item.getType())){
                if (!TextUtils.isEmpty(item.getFlagShipImage())){
                    holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,item.getFlagShipImage(),R.id.item_mine_msg_img);
                }else {
                    ((ImageView) holder.getView(R.id.item_mine_msg_img)).setImageDrawable(null);
                }
                // Set explicitly to "" so a recycled row does not keep an earlier article or
                // program title.
                holder.setText(R.id.item_mine_msg_title_second,"");
            }else {
                if (!TextUtils.isEmpty(item.getProgramImage())){
                    holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,item.getProgramImage(),R.id.item_mine_msg_img);
                }else {
                    ((ImageView) holder.getView(R.id.item_mine_msg_img)).setImageDrawable(null);
                }
                holder.setText(R.id.item_mine_msg_title_second,item.getProgramName());
            }

        }else if ("5".equals(item.getType())){//发表文章
            // Type 5 hides the name and reply views and also blanks their text.
            holder.getView(R.id.item_mine_msg_article_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_mine_msg_luck_draw_content).setVisibility(View.GONE);
            holder.getView(R.id.item_mine_msg_name).setVisibility(View.GONE);
            holder.getView(R.id.item_mine_msg_reply_mine).setVisibility(View.GONE);
            holder.getView(R.id.item_mine_msg_article_part).setBackgroundResource(R.color.white);
            holder.getView(R.id.item_mine_msg_article_content).setBackgroundResource(R.color.app_background);
            //用户头像
            if (!TextUtils.isEmpty(item.getUserImage())){
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,item.getUserImage(),
                        R.id.item_mine_msg_photo, new GlideCircleTransform(mContext));
            }else {
                ((ImageView) holder.getView(R.id.item_mine_msg_photo)).setImageDrawable(null);
            }
            holder.setText(R.id.item_mine_name,item.getUserName());
            holder.setText(R.id.item_mine_msg_content,"你的提交被评为征集精选");
            holder.setText(R.id.item_mine_msg_name,"");
            holder.setText(R.id.item_mine_msg_reply_mine,"");
            //文章图片
            if (!TextUtils.isEmpty(item.getArticleImage())){//图片不能为空
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,item.getArticleImage(),R.id.item_mine_msg_img);
            }else {
                ((ImageView) holder.getView(R.id.item_mine_msg_img)).setImageDrawable(null);
            }
            //频道名称
            holder.setText(R.id.item_mine_msg_title,item.getFlagShipName());
            holder.setText(R.id.item_mine_msg_title_second,item.getArticleTitle());
        }else if ("6".equals(item.getType())){//直播抽奖
            // Types 6 and 7 share the luck-draw section; each sets its own item_mine_msg_luck_draw
            // label, as a recycled row may still show the other one.
            holder.getView(R.id.item_mine_msg_article_content).setVisibility(View.GONE);
            holder.getView(R.id.item_mine_msg_luck_draw_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_mine_msg_praise_icon).setVisibility(View.GONE);
            //频道头像
            if (!TextUtils.isEmpty(item.getFlagShipImage())){
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,item.getFlagShipImage(),
                        R.id.item_mine_msg_photo, new GlideCircleTransform(mContext));
            }else {
                ((ImageView) holder.getView(R.id.item_mine_msg_photo)).setImageDrawable(null);
            }
            // Prize notices put the channel's name and image in the slots that comment notices use
            // for the user.
            holder.setText(R.id.item_mine_name,item.getFlagShipName());
            holder.setText(R.id.item_mine_msg_content,"恭喜你，中奖了！点击领取奖品 ");
            holder.setText(R.id.item_mine_msg_luck_draw,"抽奖");
            holder.setText(R.id.item_mine_msg_luck_draw_dsc,item.getPostTitle());
        }else if ("7".equals(item.getType())){//竞猜中奖
            holder.getView(R.id.item_mine_msg_article_content).setVisibility(View.GONE);
            holder.getView(R.id.item_mine_msg_luck_draw_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_mine_msg_praise_icon).setVisibility(View.GONE);
            //频道头像
            if (!TextUtils.isEmpty(item.getFlagShipImage())){
                holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON, mRequestManager,item.getFlagShipImage(),
                        R.id.item_mine_msg_photo, new GlideCircleTransform(mContext));
            }else {
                ((ImageView) holder.getView(R.id.item_mine_msg_photo)).setImageDrawable(null);
            }
            holder.setText(R.id.item_mine_name,item.getFlagShipName());
            holder.setText(R.id.item_mine_msg_content,"恭喜你，猜中了！点击领取奖品 ");
            holder.setText(R.id.item_mine_msg_luck_draw,"竞猜");
            holder.setText(R.id.item_mine_msg_luck_draw_dsc,item.getPostTitle());

        }else {
            // The other fields are left as they were, which cannot be seen while the row is
            // hidden. The visibility reset at the top of convert brings the row back on its next
            // bind.
            holder.getView(R.id.item_mine_msg_layout).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_mine_msg;
    }
}
