package com.cyderix.xtext;

import android.content.ClipboardManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of text emoticons from R.array.emotions, served by EmotionAdapter.
 */
public class EmotionArttext extends AppCompatActivity {
    /**
     * Static because EmotionAdapter copies through it. It is set in onCreate.
     */
    public static ClipboardManager myClipboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion_arttext);
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        RecyclerView recyclerView = findViewById(R.id.recycler_emotion);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new EmotionAdapter(getResources().getStringArray(R.array.emotions), this));
    }
}
