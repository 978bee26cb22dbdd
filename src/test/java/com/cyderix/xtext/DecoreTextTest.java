/*
 * Robolectric tests that drive the DecoreText screen through its own views: typing into the entry
 * field, switching bottom tabs and tapping list cells, then reading the preview. start resets the
 * static picks before each test so picks made in one test do not carry into the next.
 */
package com.cyderix.xtext;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecoreTextTest {
    private DecoreText activity;
    private TextView preview;

    @Before
    public void start() {
        // The screen keeps the last picks in statics, as a fresh start of the app has them.
        DecoreText.type = "sym";
        DecoretextAdapter.lastfont = "Smallcaps";
        DecoretextAdapter.lastsym = "★";
        // The statics are set before setup so the new activity is built with those picks in place.
        activity = Robolectric.setupActivity(DecoreText.class);
        preview = activity.findViewById(R.id.previewtext);
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.etPreview)).setText(text);
    }

    private void tab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(id);
    }

    /**
     * Cells are looked up by adapter position in recycler_decore, whichever tab currently fills
     * that list.
     */
    private TextView cell(int position) {
        return Screens.row((RecyclerView) activity.findViewById(R.id.recycler_decore), position).findViewById(R.id.tvDecore);
    }

    private String shown() {
        return preview.getText().toString();
    }

    /**
     * The current symbol follows each letter but not a space: "ab c" gives three symbols and one
     * bare space. Picking cell 2 changes the symbol on every letter at once, and later typing
     * keeps the new pick.
     */
    @Test
    public void symbolsAndEmojiFollowEachLetter() {
        type("ab c");
        assertEquals("ᴀ★ʙ★ ᴄ★", shown());
        cell(2).performClick();
        assertEquals("ᴀ✦ʙ✦ ᴄ✦", shown());
        type("ab");
        assertEquals("ᴀ✦ʙ✦", shown());

        // The emoji tab fills the same list, and picking an emoji replaces the symbol in the same
        // way.
        tab(R.id.emoji);
        assertEquals("😀", cell(0).getText().toString());
        cell(0).performClick();
        assertEquals("ᴀ😀ʙ😀", shown());
    }

    @Test
    public void fontTabPreviewsEachStyleAndSetsIt() {
        type("ab");
        tab(R.id.fonts);
        assertEquals("ᴀʙᴄ", cell(0).getText().toString());
        assertEquals("𝐀𝐁𝐂", cell(12).getText().toString());
        cell(12).performClick();
        assertEquals("𝐚★𝐛★", shown());
        type("a b");
        assertEquals("𝐚★ 𝐛★", shown());
    }

    @Test
    public void styleTabWrapsTheText() {
        type("ab");
        tab(R.id.style);
        cell(14).performClick();
        assertEquals("【☆ᴀʙ☆】", shown());
        type("abc");
        assertEquals("【☆ᴀʙᴄ☆】", shown());
    }

    @Test
    public void copySharesAndSendsThePreview() {
        type("ab");
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ᴀ★ʙ★", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.share).performClick();
        assertEquals("ᴀ★ʙ★", Screens.sent(activity).getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.whatsapp).performClick();
        Intent whatsapp = Screens.sent(activity);
        assertEquals("ᴀ★ʙ★", whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.whatsapp", whatsapp.getPackage());
    }

    @Test
    public void repeaterShowsAsManyCopiesAsItsLabelAndResetRestoresIt() {
        type("ab");
        Button repeater = activity.findViewById(R.id.repeater);
        repeater.performClick();
        assertEquals("ᴀ★ʙ★", shown());
        assertEquals("1x", repeater.getText().toString());
        repeater.performClick();
        assertEquals("ᴀ★ʙ★ᴀ★ʙ★", shown());
        assertEquals("2x", repeater.getText().toString());
        repeater.performClick();
        assertEquals("ᴀ★ʙ★ᴀ★ʙ★ᴀ★ʙ★", shown());
        assertEquals("3x", repeater.getText().toString());

        activity.findViewById(R.id.reset).performClick();
        assertEquals("1x", repeater.getText().toString());
        assertEquals("ᴀ★ʙ★", shown());
    }
}
