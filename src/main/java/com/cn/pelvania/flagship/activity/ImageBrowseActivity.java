/*
 * Full-screen pager over a list of image URLs, opened at a given index, with a "current of total"
 * label. Each page is a fresh ImageView loaded from its URL, and tapping any page closes the
 * screen.
 */
package com.cn.pelvania.flagship.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavovik.www.CCTV1SetProject.R;

import com.bumptech.glide.Glide;
import com.cn.pelvania.flagship.view.ImageBrowseView;
import com.dratatec.ui.base.BaseActivity;
import com.dratatec.ui.utils.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * 图片浏览: pages through the images (extra "images", starting at "position"); a tap closes it.
 */
public class ImageBrowseActivity extends BaseActivity implements ImageBrowseView {
    private ViewPager viewPager;
    private TextView tvIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        viewPager = (ViewPager) findViewById(R.id.vp_images);
        tvIndex = (TextView) findViewById(R.id.tv_image_index);
        // The cast is unchecked, so a list of the wrong element type would fail only when a page
        // reads it. A missing extra gives an empty pager, and a missing position starts at 0.
        ArrayList<String> images = (ArrayList<String>) getDataIntent().getSerializableExtra("images");
        setImageBrowse(images == null ? new ArrayList<String>() : images, getDataIntent().getIntExtra("position", 0));
    }

    @Override
    public Intent getDataIntent() {
        return getIntent();
    }

    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void setImageBrowse(final ArrayList<String> listImage, int iPostion) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return listImage.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the ImageViews themselves, so instantiateItem must return the same
                // view it adds to the container.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view for each page. The adapter keeps no cache, and the pager discards
                // pages through destroyItem.
                ImageView imageView = new ImageView(ImageBrowseActivity.this);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ImageLoaderUtil.displayImage(Glide.with(ImageBrowseActivity.this), listImage.get(position), imageView);
                // Adding the view to the container is required, otherwise the page stays blank
                // even though it is returned.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shows a one-based position. Example: page index 2 of 5 images formats the label
                // with 3 and 5.
                tvIndex.setText(getString(R.string.flagship_image_index, position + 1, listImage.size()));
            }
        });
        // Setting the item on a new adapter does not reliably fire onPageSelected, for example at
        // position 0, so the next line writes the first label itself. With an empty list the label
        // still gets 1 and 0.
        viewPager.setCurrentItem(iPostion);
        tvIndex.setText(getString(R.string.flagship_image_index, iPostion + 1, listImage.size()));
    }
}
