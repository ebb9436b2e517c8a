/*
 * Backs the address list screen. It fills a list owned by the caller from AddressModel, opens the
 * add/edit form for new or existing entries, and deletes entries after a confirm dialog. Deleting
 * reuses AddAddressModel.save with type "3", the same call that adds and edits. After each change
 * to the shared list the view is told to refresh its adapter.
 */
package com.cn.pelvania.mine.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.quavovik.www.CCTV1SetProject.R;

import com.cn.pelvania.mine.activity.AddAddressActivity;
import com.cn.pelvania.mine.entity.AddressBean;
import com.cn.pelvania.mine.entity.AddressDataBean;
import com.cn.pelvania.mine.model.AddAddressModel;
import com.cn.pelvania.mine.model.AddressModel;
import com.cn.pelvania.mine.view.AddressView;
import com.dratatec.ui.base.BaseListener;
import com.dratatec.ui.customview.OnNoDoubleClickListener;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.utils.SimpleDialogUtil;
import com.dratatec.ui.utils.ToastUtil;

import java.util.List;

/**
 *
 * 类描述：AddressActivity 对应的Presenter <br/>
 *
 */

public class AddressPresenter extends OnNoDoubleClickListener {


    /**
     * Shared with the caller; the presenter changes it in place and never replaces it.
     */
    private List<AddressDataBean> mList;
    private AddressView mView;
    private Context context;
    private AddressModel mModel;

    public AddressPresenter(List<AddressDataBean> mList, AddressView mView, Context context) {
        this.context = context;
        this.mList = mList;
        this.mView = mView;
        mModel = new AddressModel();
    }


    public void getData() {
        mModel.getData(new BaseListener<AddressBean>() {
            @Override
            public void onRequestError(Throwable e) {
                // On failure the list is left as it was and only the empty-state view is shown.
                mView.setNoDataUIVisiable(View.VISIBLE);
            }

            @Override
            public void onRequestSuccess(AddressBean response) {
                // The list is cleared before adding, so a reply with null data leaves an empty
                // list rather than the previous rows.
                mList.clear();
                if (response.getData() != null) {
                    mList.addAll(response.getData());
                }
                mView.refreshAdapter();
            }
        });

    }

    @Override
    public void onNodoubleClick(View view) {
        switch (view.getId()) {
            case R.id.address_add:
                // Empty strings for every extra, including addressId, make the form open in add
                // mode, since AddAddressPresenter treats an empty id as a new address.
                startActivity("", "", "", "", "");
                break;

        }
    }


    public void onItemClick(AddressDataBean item, int position) {
        // Passes the entry's current values so the form opens prefilled and, because the id is
        // present, saves as an edit.
        startActivity(item.getAddressId(), item.getUserName(), item.getUserPhone(), item.getUserIdentity(), item.getUserAddress());
    }

    /**
     * Only asks for confirmation; nothing is sent until the positive button calls delete.
     */
    public void onItemDelete(final AddressDataBean bean, final int position) {
        final SimpleDialogUtil dialogUtil = new SimpleDialogUtil(context);
        dialogUtil.setMessage("是否删除“" + bean.getUserAddress() + "”");
        dialogUtil.setPositiveButtom("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request starts, so a slow reply does not keep it
                // on screen.
                dialogUtil.cancel();
                delete(bean, position);
            }
        });
        dialogUtil.setNegativeButtom("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogUtil.cancel();
            }
        });
        dialogUtil.show();
    }

    private void delete(final AddressDataBean bean, final int position) {

        // Type "3" marks a delete. The other fields are sent exactly as stored on the entry.
        new AddAddressModel().save(bean.getAddressId(), "3", bean.getUserName(), bean.getUserPhone(), bean.getUserIdentity(), bean.getUserAddress(), new BaseListener<BaseBean>() {
            @Override
            public void onRequestError(Throwable e) {
                ToastUtil.shortToast(context, "删除失败");
            }

            @Override
            public void onRequestSuccess(BaseBean response) {
                // The entry itself is removed, because the position taken when the dialog opened
                // may no longer point at it when the reply arrives.
                mList.remove(bean);
                mView.refreshAdapter();
                ToastUtil.shortToast(context, "删除成功");
            }
        });


    }

    /**
     * Packs the five values under fixed keys and starts the form screen. Renaming a key here means
     * renaming it wherever the extras are read.
     */
    private void startActivity(String addressId, String name, String phone, String id, String address) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("id", id);
        intent.putExtra("address", address);

        context.startActivity(intent);
    }

}
