/*
 * Feeds a pager one page per image path. instantiateItem inflates an ImageView, decodes that
 * path's file into it and adds it to the container. destroyItem removes the same view again.
 * Because the returned view itself is the page key, isViewFromObject only needs an identity check.
 */
package com.cyderix.xtext;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One full screen page per image path.
 */
public class FullScreenImageAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<String> paths;

    public FullScreenImageAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imgDisplay = (ImageView) LayoutInflater.from(activity).inflate(R.layout.layout_fullscreen_image, container, false);
        // decodeFile returns null for a file it cannot read, and setting a null bitmap leaves that
        // page empty rather than failing.
        imgDisplay.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        // The pager leaves adding the page to the adapter, so the view is attached here and
        // detached in destroyItem.
        container.addView(imgDisplay);
        return imgDisplay;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
