/*
 * Shows the saved images as a grid of thumbnails and opens a tapped one in FullScreenViewActivity.
 * One folder path from Utils.savedImagesFolder is used twice. Utils lists the image files in it
 * for the grid, and the click sends the same path with the tapped position. The full screen view
 * can then list the folder again and start at that index.
 */
package com.cyderix.xtext;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Grid of the images saved in Pictures/StylishFont. A tap pages through them full screen.
 */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        final String dir = Utils.savedImagesFolder().getPath();

        GridView gridView = findViewById(R.id.grid_view);
        // Layout resource 0 is never inflated: getView is overridden and builds or reuses plain
        // ImageViews itself.
        gridView.setAdapter(new ArrayAdapter<String>(this, 0, new Utils(this, dir).getFilePaths()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                // A fixed row height of 300 pixels with centre crop keeps every cell the same size
                // whatever the image proportions.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A recycled view is reused, but its bitmap is decoded again from the file on each
                // bind.
                imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position)));
                return imageView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ImageViewerActivity.this, FullScreenViewActivity.class);
                intent.putExtra(FullScreenViewActivity.CONTENT_POSITION, position);
                intent.putExtra(FullScreenViewActivity.CONTENT_DIR, dir);
                startActivity(intent);
            }
        });
    }
}
