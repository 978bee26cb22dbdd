/*
 * Shows the images of one directory in a swipeable pager, opening at a given index. Callers pass
 * the directory in CONTENT_DIR and the start index in CONTENT_POSITION. Utils turns the directory
 * into file paths that FullScreenImageAdapter pages through.
 */
package com.cyderix.xtext;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FullScreenViewActivity extends Activity {
    private Utils utils;
    private FullScreenImageAdapter adapter;
    private ViewPager viewPager;

    public static String CONTENT_POSITION = "position";
    public static String CONTENT_DIR = "dir";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_view);
        viewPager = findViewById(R.id.pager);
        Intent i = getIntent();
        // A missing position extra opens the first image.
        int position = i.getIntExtra(CONTENT_POSITION, 0);
        String dir = i.getStringExtra(CONTENT_DIR);

        utils = new Utils(getApplicationContext(),dir);

        // pass the image paths to the pager adapter, then jump to the chosen position
        adapter = new FullScreenImageAdapter(FullScreenViewActivity.this,utils.getFilePaths());
        viewPager.setAdapter(adapter);
        // Jumps only after setAdapter, because the pager has no items to select before then.
        viewPager.setCurrentItem(position);
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
