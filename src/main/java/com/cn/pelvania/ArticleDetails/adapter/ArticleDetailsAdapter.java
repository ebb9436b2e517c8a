/*
 * Drives the article detail RecyclerView by mapping each item's class to one of four row layouts:
 * the article header with its WebView body and reward avatars, a nested comment list, a comment
 * input row, and a comment-count title. convert recomputes the type from the item and dispatches
 * to one bind method per type. Binding the header stores its WebView in a field, so the host must
 * forward onResume, onPause and onDestroy here. Follow and reward taps go to a presenter or
 * PayActivity, and the title row opens the full comment list using the constructor's id.
 */
package com.cn.pelvania.ArticleDetails.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ZoomButtonsController;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cn.pelvania.ArticleDetails.activity.ArticleAllCommentListActivity;
import com.cn.pelvania.ArticleDetails.activity.PayActivity;
import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedListBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsCommentedArticleBean;
import com.cn.pelvania.ArticleDetails.presenter.ArticleDetailsViewsSharePraisePresenter;
import com.cn.pelvania.ArticleDetails.presenter.ArticleIsAttentionFlagShipPresenter;
import com.cn.pelvania.flagship.activity.FlagshipDetailsActivity;
import com.cn.pelvania.login.activity.LoginActivity;
import com.cn.pelvania.mine.manager.CollectManager;
import com.cn.pelvania.programdetails.entity.ProgramDetailsComentedTittleBean;
import com.dratatec.ui.base.UserManager;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.customview.glidetransform.GlideCircleTransform;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.customview.recycleview.BaseRecycleHolder;
import com.dratatec.ui.customview.recycleview.MultiItemTypeAdapter;
import com.dratatec.ui.utils.ImageLoaderUtil;
import com.dratatec.ui.utils.StringUtils;
import com.dratatec.ui.utils.TimeUtil;

import java.lang.reflect.Field;
import java.util.List;

public class ArticleDetailsAdapter extends MultiItemTypeAdapter {

    private AttenTionItemLisenter lisenter;
    /**
     * Article id as given to the constructor, kept as a string; it is parsed to an int only when
     * the title row opens the full comment list.
     */
    private String articleid;
    /**
     * The WebView from the most recently bound header row, kept so the lifecycle methods at the
     * end can reach it; it stays null until a header is bound.
     */
    private WebView webView;
    private ImageView ivProgramTvCollectionIcon;
    private boolean isCollection;
    private CollectManager collectManager;
    /**
     * Numeric article id, copied from the data each time the header is bound.
     */
    private int articleId;

    public ArticleDetailsAdapter(String articleid,Context context, List datas, RequestManager requestManager) {
        super(context, datas, requestManager);
        this.articleid=articleid;
    }

    @Override
    protected int mulitAapterGetItemViewType(int position, Object item) {
        // Type numbers 1 to 4 follow the item's class. Anything else gets 0, which maps to
        // item_empty and matches no case in convert, so such a row is left unbound.
        if (item instanceof ArticleDetailsBean) {
            return 1;
        } else if (item instanceof ArticleCommentedListBean) {
            return 2;
        } else if (item instanceof ArticleDetailsCommentedArticleBean) {
            return 3;
        } else if (item instanceof ProgramDetailsComentedTittleBean) {
            return 4;
        } else {
            return 0;
        }
    }

    @Override
    protected int getLayoutId(int viewType) {

        // Uses the same numbering as the type method: 1 header, 2 comment list, 3 input box, 4
        // title, and anything else the empty layout.
        return viewType == 1 ? R.layout.item_article_detail_basic_information : viewType == 2 ? R.layout.item_program_detail_commented : viewType == 3 ? R.layout.item_commented_article_input_box
                : viewType == 4 ? R.layout.item_program_detail_commented_tittle : R.layout.item_empty;

    }

    @Override
    public void convert(final BaseRecycleHolder holder, final Object item, final int position) {
        // The type is recomputed from the item instead of being read from the holder. Each cast
        // below is sound because this value comes from the same method that chose the layout.
        int type = mulitAapterGetItemViewType(position, item);
        switch (type) {
            case 1:
                bindArticleBasicInformationLayout(holder, (ArticleDetailsBean) item,position);
                break;
            case 2:
                bindCommentedListLayout(holder, (ArticleCommentedListBean) item, position);
                break;
            case 3:
                bindCommentedArticleLayout(holder, (ArticleDetailsCommentedArticleBean) item, position);
                break;
            case 4:
                bindArticleCommentedTittleLayout(holder, (ProgramDetailsComentedTittleBean) item, position);
                break;
        }

    }

    /**
     * Fills the header row with the article image and title, the flagship card, the counts, the
     * follow state, the reward avatars and the HTML body, and wires the click handlers.
     */
    private void bindArticleBasicInformationLayout(final BaseRecycleHolder holder, final ArticleDetailsBean item, int position) {
        System.out.println("b");
        final ArticleDetailsBean.DataBean dataBean = item.getData();
        articleId = dataBean.getArticleId();
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.MIDDLE_WIDTH_BIGGER,
                mRequestManager, dataBean.getArticleImage(), R.id.iv_article_detail_image,
                new GlideCircleTransform(mContext));
        holder.setText(R.id.tv_article_detail_tittle_dsc, dataBean.getArticleTitle());
        loadRadiusImage(holder, R.id.iv_article_flagship_icon,
                dataBean.getFlagShipImage());
        holder.setText(R.id.tv_article_flagship_name,  dataBean.getFlagShipName());
        holder.setText(R.id.tv_article_flagship_time,  TimeUtil.convertTimeMillisToFormatTimeMonth(dataBean.getArticlePublishTime()));
        holder.setText(R.id.tv_article_flagship_views, StringUtils.numFormat(dataBean.getArticleSkanNum()) + "阅读");

        // The praise count arrives as a string. Empty, "0" and the literal "null" all show as 0;
        // for example "12" is parsed and shown as numFormat(12) followed by the praise string.
        if (!TextUtils.isEmpty(dataBean.getArticlePraiseNum())&&!TextUtils.equals("",dataBean.getArticlePraiseNum())&&!TextUtils.equals("0",dataBean.getArticlePraiseNum())&&!TextUtils.equals("null",dataBean.getArticlePraiseNum())) {
            holder.setText(R.id.tv_article_flagship_praise, StringUtils. numFormat(Integer.parseInt(dataBean.getArticlePraiseNum())) + mContext.getResources().getString(R.string.praise));
        }else {

            holder.setText(R.id.tv_article_flagship_praise, "0" + mContext.getResources().getString(R.string.praise));
        }
        holder.setText(R.id.tv_article_flagship_comment, StringUtils.numFormat(dataBean.getArticleCommentNum()) + mContext.getResources().getString(R.string.commented));

        // 3002 sets the flagship_details_cancel background on both follow buttons, and 3001 sets
        // flagship_details_add. Any other value leaves whatever background the recycled view
        // already had.
        if (dataBean.getIsAttention() == 3002) {
            holder.getView(R.id.ll_article_detail_attention).setBackgroundResource(R.drawable.flagship_details_cancel);
            holder.getView(R.id.rl_rank_hot_flagship_attention).setBackgroundResource(R.drawable.flagship_details_cancel);

        } else if (dataBean.getIsAttention() == 3001) {
            holder.getView(R.id.ll_article_detail_attention).setBackgroundResource(R.drawable.flagship_details_add);
            holder.getView(R.id.rl_rank_hot_flagship_attention).setBackgroundResource(R.drawable.flagship_details_add);
        }
        loadRadiusImage(holder, R.id.iv_rank_hot_flagship_icon,
               dataBean.getFlagShipImage());
        holder.setText(R.id.tv_rank_flagship_name,  dataBean.getFlagShipName());
        holder.setText(R.id.tv_rank_hot_flagship_dsc,  dataBean.getFlagShipDescript());
        holder.setText(R.id.tv_follow, StringUtils.numFormat(dataBean.getAttentionNum()) + "人已关注");

        final List<ArticleDetailsBean.DataBean.RewardListBean> rewardList = dataBean.getRewardList();

        holder.setText(R.id.tv_article_detail_rewawrd_number, "" +StringUtils.numFormat(dataBean.getRewardNum() ));
        // Tapping the flagship card opens FlagshipDetailsActivity with the flagship id passed as a
        // string extra.
        holder.getView(R.id.rl_flagship_background).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, FlagshipDetailsActivity.class);
                intent.putExtra("flagshipId", item.getData().getFlagShipId() + "");
                mContext.startActivity(intent);
            }
        });
        // Click wiring and the WebView load both run on every bind, so rebinding the header
        // reloads the article body.
        clickPraiseShareBack(holder, item);
        handleHtml(holder,item);
        // An empty reward list hides the whole avatar strip.
        if (rewardList.size()<1){
            holder.getView(R.id.rl_reward_user_icon).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.rl_reward_user_icon).setVisibility(View.VISIBLE);
            List<ArticleDetailsBean.DataBean.RewardListBean> rewardMySize;
            // At most six avatars are shown. With 9 rewards, subList(0, 6) keeps the first six as
            // a view over the original list.
            if (rewardList.size() > 6) {
                rewardMySize = rewardList.subList(0, 6);
            } else {
                rewardMySize = rewardList;
            }
            // Each case makes the first n avatar slots visible and loads them in list order. Case
            // 0 is never reached, because an empty list takes the branch above.
            switch (rewardMySize.size()){
                case 0:
                    break;
                case 1:
                    holder.getView(R.id.iv_reward_user_icon_one).setVisibility(View.VISIBLE);
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_one,
                            rewardMySize.get(0).getUserImage());
                    break;
                case 2:
                    holder.getView(R.id.iv_reward_user_icon_one).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_two).setVisibility(View.VISIBLE);
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_one,
                            rewardMySize.get(0).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_two,
                            rewardMySize.get(1).getUserImage());
                    break;
                case 3:
                    holder.getView(R.id.iv_reward_user_icon_one).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_two).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_third).setVisibility(View.VISIBLE);
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_one,
                            rewardMySize.get(0).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_two,
                            rewardMySize.get(1).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_third,
                            rewardMySize.get(2).getUserImage());
                    break;
                case 4:
                    holder.getView(R.id.iv_reward_user_icon_one).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_two).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_third).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_four).setVisibility(View.VISIBLE);
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_one,
                            rewardMySize.get(0).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_two,
                            rewardMySize.get(1).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_third,
                            rewardMySize.get(2).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_four,
                            rewardMySize.get(3).getUserImage());
                    break;
                case 5:
                    holder.getView(R.id.iv_reward_user_icon_one).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_two).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_third).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_four).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_five).setVisibility(View.VISIBLE);
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_one,
                            rewardMySize.get(0).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_two,
                            rewardMySize.get(1).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_third,
                            rewardMySize.get(2).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_four,
                            rewardMySize.get(3).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_five,
                            rewardMySize.get(4).getUserImage());
                    break;
                case 6:
                    holder.getView(R.id.iv_reward_user_icon_one).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_two).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_third).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_four).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_five).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_reward_user_icon_six).setVisibility(View.VISIBLE);
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_one,
                            rewardMySize.get(0).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_two,
                            rewardMySize.get(1).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_third,
                            rewardMySize.get(2).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_four,
                            rewardMySize.get(3).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_five,
                            rewardMySize.get(4).getUserImage());
                    loadRadiusImage(holder, R.id.iv_reward_user_icon_six,
                            rewardMySize.get(5).getUserImage());
                    break;
            }
        }

    }
    /**
     * Loads the article body into the header's WebView. The view is stored in the webView field
     * first, so it is recorded even when both content and link are empty and the method returns
     * before configuring it.
     */
    public void handleHtml(BaseRecycleHolder holder,ArticleDetailsBean item){
        webView = holder.getView(R.id.mWebView);
        if (TextUtils.isEmpty(item.getData().getArticleContent())&& TextUtils.isEmpty(item.getData().getContentLink()))
            return;
        if (webView != null) {
            webView.setBackgroundColor(0); //去掉webView加载网页时出现的黑色背景
        }
        setCommonWebView(webView);
        // A contentSource of 0 takes the inline HTML from articleContent; any other value loads
        // contentLink as a URL. Only the two entities are restored, so "&lt;p&gt;Hi&lt;/p&gt;"
        // becomes "<p>Hi</p>" while any other escapes are left as they are.
        if (item.getData().getContentSource()==0) {
            //文章内容为转义后的HTML，还原标签后加载
            String string = item.getData().getArticleContent().replace("&lt;", "<").replace("&gt;", ">");
            webView.loadDataWithBaseURL(null, string, "text/html", "utf-8", null);
        }else {
            webView.loadUrl(item.getData().getContentLink());
        }

    }
    //通用设置
    public void setCommonWebView(WebView webView) {
        WebSettings webViewSetting = webView.getSettings();
        // Caching is off, so every load of the body goes back to the network instead of reusing a
        // stored copy.
        webViewSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewSetting.setJavaScriptEnabled(true);
        //自适应网页屏幕至屏宽大小
        webViewSetting.setLoadWithOverviewMode(true);
        // Wide viewport together with overview mode lays the page out at its own width and then
        // scales it down to fit the screen.
        webViewSetting.setUseWideViewPort(true);
        webViewSetting.setBuiltInZoomControls(false);
        webViewSetting.setSupportZoom(false);
        webViewSetting.setPluginState(WebSettings.PluginState.ON);
        //支持Dom Storage
        webViewSetting.setDomStorageEnabled(true);
        webViewSetting.setDatabaseEnabled(true);
        webViewSetting.setSupportZoom(false);
        webViewSetting.setAllowFileAccess(true);
        webViewSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSetting.setLoadsImagesAutomatically(true);
        // setMediaPlaybackRequiresUserGesture only exists from API 17, hence the check; turning it
        // off lets embedded media start without a tap.
        if(Build.VERSION.SDK_INT>16){
            webViewSetting.setMediaPlaybackRequiresUserGesture(false);
        }

        //去掉缩放按钮
        if (Build.VERSION.SDK_INT>=11){
            webViewSetting.setDisplayZoomControls(false);
            webViewSetting.setAllowContentAccess(true);
        } else {
            // Below API 11 there is no setDisplayZoomControls, so the buttons are hidden through
            // reflection instead.
            setZoomControlGone(webView);
        }
    }

    //去掉缩放按钮
    public void setZoomControlGone(View view){
        Class classType;
        Field field;
        // Replaces WebView's private mZoomButtonsController with a new controller whose zoom
        // controls are already GONE. Every reflection failure is printed and swallowed, which
        // leaves the default controls in place.
        try {
            classType = WebView.class;
            field = classType.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try
            {
                field.set(view, mZoomButtonsController);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        } catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Guests go to LoginActivity. Otherwise the presenter receives 1 when isAttention is 3001 and
     * 0 for any other value, along with the item and both follow buttons so it can act on them.
     */
    private void attentionFlagShip(int rId, BaseRecycleHolder holder, ArticleDetailsBean item) {
          if (!UserManager.getInstance().isUserLogged()) {
              mContext.startActivity(new Intent(mContext, LoginActivity.class));
          } else {
          ArticleIsAttentionFlagShipPresenter presenter = new ArticleIsAttentionFlagShipPresenter(mContext);
          if (item.getData().getIsAttention() == 3001) {
              presenter.getCommentReplyListData(1, item, holder.getView(R.id.ll_article_detail_attention),holder.getView(R.id.rl_rank_hot_flagship_attention));

          } else {
              presenter.getCommentReplyListData(0, item, holder.getView(R.id.ll_article_detail_attention),holder.getView(R.id.rl_rank_hot_flagship_attention));
          }
    }
}

    /**
     * 关注、打赏点击事件
     *
     * @param holder
     * @param item
     */
    private void clickPraiseShareBack(final BaseRecycleHolder holder, final ArticleDetailsBean item) {
        ArticleDetailsViewsSharePraisePresenter frequencyPraisePresenter = new ArticleDetailsViewsSharePraisePresenter(mContext);
        // Both follow buttons route to the same attentionFlagShip call, and that call passes both
        // views to the presenter.
        holder.getView(R.id.ll_article_detail_attention).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                attentionFlagShip(R.id.ll_article_detail_attention, holder, item);
            }
        });
        holder.getView(R.id.rl_rank_hot_flagship_attention).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                attentionFlagShip(R.id.rl_rank_hot_flagship_attention, holder, item);
            }
        });
        holder.getView(R.id.tv_article_detail_reward).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                // Opens PayActivity with the article id and flagship details. The cast requires
                // mContext to be an Activity, and the result comes back to that Activity under
                // request code 10.
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("articleId", item.getData().getArticleId());
                intent.putExtra("flagShipName", item.getData().getFlagShipName());
                intent.putExtra("flagShipDescript", item.getData().getFlagShipDescript());
                intent.putExtra("flagShipImage", item.getData().getFlagShipImage());
                ((Activity) mContext).startActivityForResult(intent,10);
            }
        });

    }

    /**
     * Every avatar and flagship icon goes through this method: it loads with the SMALL_HEAD_ICON
     * placeholder type and crops to a circle.
     */
    private void loadRadiusImage(BaseRecycleHolder holder, int id, String url) {
        holder.setImageByUrl(ImageLoaderUtil.PLAYHOLER_IMAGE_TYPE.SMALL_HEAD_ICON,
                mRequestManager, url, id, new GlideCircleTransform(mContext));
    }

    private void bindArticleCommentedTittleLayout(BaseRecycleHolder holder, ProgramDetailsComentedTittleBean item, int position) {
        // Shows the count followed by 条评论. A tap opens ArticleAllCommentListActivity with the
        // constructor's articleid parsed to an int, so "42" becomes 42.
        holder.setText(R.id.tv_program_detail_commented_all_item, item.getCommentedItem() + "条评论");
        holder.getView(R.id.tv_program_detail_commented_all_item).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNodoubleClick(View v) {
                Intent intent = new Intent(mContext, ArticleAllCommentListActivity.class);
                intent.putExtra("articleId",  Integer.parseInt(articleid));
                mContext.startActivity(intent);
            }
        });
    }

    private void bindCommentedListLayout(BaseRecycleHolder holder, ArticleCommentedListBean item, int position) {
        // A new layout manager and child adapter are built on every bind, replacing whatever the
        // recycled RecyclerView held. The child adapter gets its own RequestManager from
        // Glide.with(mContext) rather than this adapter's.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        ArticleDetailCommentedListAdapter adapter = new ArticleDetailCommentedListAdapter(mContext, item.getData().getList(), Glide.with(mContext));
        mRecyclerView.setAdapter(adapter);
    }

    private void bindCommentedArticleLayout(BaseRecycleHolder holder, ArticleDetailsCommentedArticleBean item, int position) {

    }
    public void setLisenter(AttenTionItemLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Only the last bound header WebView is resumed, and nothing happens if no header has been
     * bound yet.
     */
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Pauses the same WebView that onResume resumes, so the host should call it from its own
     * onPause.
     */
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }


    }

    /**
     * Call this last of the three: the field keeps pointing at the destroyed WebView, and a
     * destroyed WebView cannot be used again.
     */
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Listener type stored through setLisenter; it declares nothing beyond
     * OnCustomItemClickListener.
     */
    public interface AttenTionItemLisenter extends BaseAdapter.OnCustomItemClickListener {

    }

}
