/*
 * Home screen wiring: each open call binds one button id to starting one activity class. Adding a
 * screen means one more layout button and one more open call.
 */
package com.cyderix.xtext;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen: one button for each of the app's four screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        open(R.id.stylishText, FontChangActivity.class);
        open(R.id.textOnImage, FontForImage.class);
        open(R.id.decorateText, DecoreText.class);
        open(R.id.textEmoji, EmotionArttext.class);
    }

    /**
     * The listener captures screen, so each click starts a new instance of that activity from this
     * screen.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
