/*
 * Runs a search over every kind and lists the results in one RecyclerView. mData is shared by
 * HomeSearchAllTypeResultPresenter and HomeSearchItemAdapter. The presenter fills it and calls
 * notifyDataChange, which redraws the list and shows the kind buttons only while the list is
 * empty. The presenter is also the click listener for items and for all six buttons. Subclasses
 * change how a search runs by overriding runSearch, and whether the kind buttons can show by
 * overriding showCategories; search() stays the common entry for the typed word.
 */
package com.cn.pelvania.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.home.adpater.HomeSearchItemAdapter;
import com.cn.pelvania.home.entity.HomeSearchBean;
import com.cn.pelvania.home.entity.HomeSearchFlagshipItemBean;
import com.cn.pelvania.home.presenter.HomeSearchAllTypeResultPresenter;
import com.cn.pelvania.home.view.FollowLisneter;
import com.cn.pelvania.home.view.HomeSearchAllTypeResultView;
import com.dratatec.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Search of every kind (from the Home tab's search icon): the typed word is searched when the
 * keyboard's search key is pressed; the results come in sections, each with a header whose
 * "查看全部" opens HomeSearchMoreActivity; the kind buttons open it for one kind; cancel clears.
 * HomeSearchMoreActivity and HomeSearchCategoryActivity build on this screen.
 */
public class HomeSearchActivity extends BaseActivity implements HomeSearchAllTypeResultView, FollowLisneter {

    /**
     * Holds Object rows so that section headers and items of different kinds can share one list.
     */
    protected List<Object> mData = new ArrayList<>();
    protected HomeSearchAllTypeResultPresenter presenter;
    protected HomeSearchItemAdapter adapter;
    protected EditText et_search;
    private TextView tv_hint;
    private View ll_category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        et_search = findViewById(R.id.et_search);
        tv_hint = findViewById(R.id.tv_hint);
        ll_category = findViewById(R.id.ll_category);

        // The presenter and the adapter receive the same mData, so what the presenter puts in
        // appears in the adapter after notifyDataChange.
        presenter = new HomeSearchAllTypeResultPresenter(this, this, mData);
        adapter = new HomeSearchItemAdapter(this, mData, Glide.with(this), this);
        adapter.setOnCustomItemClickListener(presenter);
        RecyclerView recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // One listener serves all six views, so the presenter tells them apart by view id.
        for (int id : new int[]{R.id.tv_program, R.id.tv_flagship, R.id.tv_user, R.id.tv_arcticle, R.id.tv_live, R.id.tv_cancel}) {
            findViewById(id).setOnClickListener(presenter);
        }
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /** Searches the typed word; an empty word is not sent. */
    protected void search() {
        // The input is trimmed first, so input of only spaces counts as empty and shows the toast.
        String content = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showShortToast(R.string.search_input_empty);
            return;
        }
        setNoDataUIVisiable(View.GONE);
        // The adapter gets the word before the results arrive.
        adapter.setContent(content);
        runSearch(content);
    }

    /** All kinds, the first few of each. */
    protected void runSearch(String content) {
        // Page 1 with size 3 asks for the first three results of each kind.
        presenter.getsearchAllResult(new HomeSearchBean().setContent(content).setPage(1).setSize(3));
    }

    /** Whether the kind buttons show while there are no results. */
    protected boolean showCategories() {
        // HomeSearchMoreActivity returns false, so its empty list never shows the kind buttons.
        return true;
    }

    @Override
    public void stopRefreshLoading() {
    }

    @Override
    public void notifyDataChange() {
        adapter.notifyDataSetChanged();
        // For example, after clearData the list is empty, so the kind buttons show here but not in
        // HomeSearchMoreActivity.
        ll_category.setVisibility(showCategories() && mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hintText(String hintText) {
        tv_hint.setText(getString(R.string.search_hint_text, hintText));
        tv_hint.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHintText() {
        tv_hint.setVisibility(View.GONE);
    }

    @Override
    public void clearData() {
        // Clears the text and the rows first, so notifyDataChange below sees an empty list and
        // brings the kind buttons back.
        et_search.setText("");
        mData.clear();
        notifyDataChange();
        hideHintText();
        setNoDataUIVisiable(View.GONE);
    }

    @Override
    public void setAddOrCancelFollow(HomeSearchFlagshipItemBean item) {
        presenter.getAddOrCancelFollow(item);
    }

    /**
     * The presenter loads all results of the named kind for this word.
     */
    @Override
    public void setSearchCategroyAllData(HomeSearchBean dataBean, String categoryName) {
        presenter.getSearchCategroyResult(dataBean, categoryName);
    }
}
