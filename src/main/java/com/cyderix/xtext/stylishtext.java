/*
 * Shows the text passed in one TextView. Without the "textstyle" extra, getStringExtra returns
 * null and the view shows empty text.
 */
package com.cyderix.xtext;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one styled text, passed in as "textstyle".
 */
public class stylishtext extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylishtext);
        TextView textView = findViewById(R.id.tvStylish);
        textView.setText(getIntent().getStringExtra("textstyle"));
    }
}
