/*
 * Drives an activity's options: it submits a solicitation entry, and it raises an option's praise
 * count either by list position or from a clicked item. Each successful count request adds one to
 * the local praiseNum and asks the view to redraw, so the shown number follows the server without
 * a reload. Item clicks are refused with a toast once the option's end time is before the app's
 * current time. clickCheckBoxVoteItemData has an empty body.
 */
package com.cn.pelvania.programdetails.presenter;

import android.content.Context;
import android.widget.Toast;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.flagship.adpater.ActivityVoteCheckBoxAdapter;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.cn.pelvania.flagship.model.FlagshipDetailsActivityModel;
import com.cn.pelvania.programdetails.view.ProgramDetailsView;
import com.dratatec.ui.base.App;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.recycleview.BaseAdapter;
import com.dratatec.ui.entity.BaseBean;

public class ParticiPateSolicitationPresenter implements ActivityVoteCheckBoxAdapter.OnclickVoteListener, BaseAdapter.OnCustomItemClickListener<FlagshipDetailsActivityBean.DataBean.OptionListBean>{
	private Context mContext;
	private ProgramDetailsView homeView;
	private FlagshipDetailsActivityModel model;
	public ParticiPateSolicitationPresenter(ProgramDetailsView homeView, Context mContext) {
		this.mContext = mContext;
		this.homeView = homeView;
		model = new FlagshipDetailsActivityModel(mContext);
	}
	public void getActivityJoinSolicitation(String images, String content, int activityId) {
		// The model receives activityId first, then images and content, a different order from
		// this method's parameters.
		model.getActivityJoinSolicitation(activityId, images, content, new BaseListener<BaseBean>() {
			@Override
			public void onRequestError(Throwable t) {
				homeView.showShortToast(R.string.request_data_erro);
			}

			@Override
			public void onRequestSuccess(BaseBean response) {
				homeView.showShortToast("参与成功");
				homeView.notifyDataSetChanged();
			}
		});
	}
	public void getActivityIncreaseNums(FlagshipDetailsActivityBean.DataBean dataBean, int position) {

		// The position must be a valid index into the option list, or get throws. The option id is
		// turned into a string by concatenation, for example 12 becomes "12".
		model.getActivityIncreaseNums(dataBean.getActivityId(), dataBean.getOptionList().get(position).getOptionId()+"", new BaseListener<BaseBean>() {
			@Override
			public void onRequestError(Throwable t) {
				homeView.showShortToast(R.string.request_data_erro);

			}

			@Override
			public void onRequestSuccess(BaseBean response) {
				// The count is read when the callback runs, so for a praiseNum of 4 it becomes 5
				// on the same bean the view shows.
				int num = dataBean.getOptionList().get(position).getPraiseNum();
				dataBean.getOptionList().get(position).setPraiseNum(++num);
				homeView.notifyDataSetChanged();
			}
		});
	}
	@Override
	public void clickCheckBoxVoteItemData(int position) {
	}
	@Override
	public void onCustomItemClick(FlagshipDetailsActivityBean.DataBean.OptionListBean bean, int position) {
		// Only a strictly earlier end time blocks the click, so an end time equal to the current
		// time still counts as open.
		if (bean.getEndTime()<App.getInstance().getCurrentTime()){
			Toast.makeText(mContext, "活动结束了", Toast.LENGTH_SHORT).show();
		}else {
			model.getActivityIncreaseNums(bean.getActivityId(), bean.getOptionId(), new BaseListener<BaseBean>() {
				@Override
				public void onRequestError(Throwable t) {
					homeView.showShortToast(R.string.request_data_erro);

				}

				@Override
				public void onRequestSuccess(BaseBean response) {
					int num = bean.getPraiseNum();
					bean.setPraiseNum(++num);
					// The option is marked checked after its first accepted praise, and nothing
					// here clears the flag again.
					if (!bean.ischecked()){
						bean.setIschecked(true);
					}
					homeView.notifyDataSetChanged();
				}
			});
		}

	}
}
