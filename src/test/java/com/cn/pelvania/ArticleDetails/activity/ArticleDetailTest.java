package com.cn.pelvania.ArticleDetails.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cn.pelvania.AppHost;
import com.cn.pelvania.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.quavovik.www.CCTV1SetProject.R;

import static org.junit.Assert.assertTrue;

public class ArticleDetailTest extends AppHost {

    @Test
    public void j46_openArticle() throws Exception {
        MainActivity main = startApp();
        Intent intent = new Intent(main, ArticleDetailActivity.class).putExtra("articleId", "1");
        final ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        final View root = a.findViewById(android.R.id.content);
        waitFor(() -> texts(root).contains("家常红烧肉的五个小窍门"));
        System.out.println(texts(root));
        RecyclerView rv = a.findViewById(R.id.swipe_target);
        rv.scrollToPosition(2);
        waitFor(() -> true);
        System.out.println(texts(root));
    }
}
