/*
 * Robolectric tests that a tap on an emoticon card copies it with a toast and a long press shares
 * it. Cards are read from recycler_emotion by position.
 */
package com.cyderix.xtext;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmotionArttextTest {

    private static View card(EmotionArttext activity, int position) {
        return Screens.row((RecyclerView) activity.findViewById(R.id.recycler_emotion), position);
    }

    @Test
    public void tapCopiesTheEmoticon() {
        EmotionArttext activity = Robolectric.setupActivity(EmotionArttext.class);
        // Card 10 must match this exact string from R.array.emotions, so reordering or editing
        // that array breaks the test.
        card(activity, 10).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("¯\\_(ツ)_/¯", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Emoji Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressSharesTheEmoticon() {
        EmotionArttext activity = Robolectric.setupActivity(EmotionArttext.class);
        // A long press shares instead of copying; card 0 must hold the first array entry.
        card(activity, 0).performLongClick();
        assertEquals("(^_^)", Screens.sent(activity).getStringExtra(Intent.EXTRA_TEXT));
    }
}
