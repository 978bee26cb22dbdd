/*
 * Robolectric tests for FontChangActivity that reach into its etEdittext and recyclerView fields,
 * so those must stay visible to this package. They check:
 */
package com.cyderix.xtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontChangActivityTest {

    /**
     * setup creates, starts and resumes the activity with the given intent before the test touches
     * it.
     */
    private FontChangActivity start(Intent intent) {
        return Robolectric.buildActivity(FontChangActivity.class, intent).setup().get();
    }

    private FontChangActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), FontChangActivity.class));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void typedTextShowsInEveryStyleAndEmptyFieldFallsBack() {
        FontChangActivity activity = start();
        activity.etEdittext.setText("abc");
        // The list is expected to hold 122 rows. Labels count from 1, so the row at position 121
        // reads "Font Style 122".
        assertEquals(122, activity.recyclerView.getAdapter().getItemCount());
        View first = Screens.row(activity.recyclerView, 0);
        assertEquals("ΛBᄃ", text(first, R.id.tvDisplaytext));
        assertEquals("Font Style 1", text(first, R.id.fontstyle));
        assertEquals("Font Style 122", text(Screens.row(activity.recyclerView, 121), R.id.fontstyle));

        // An empty field does not give empty rows. The rows fall back to a sample text in each
        // style, checked here on the first style.
        activity.etEdittext.setText("");
        assertEquals("ƧƬYᄂIƧΉ ƬΣXƬ", text(Screens.row(activity.recyclerView, 0), R.id.tvDisplaytext));
    }

    @Test
    public void quoteAndMessageExtrasFillTheField() {
        Context context = RuntimeEnvironment.getApplication();
        FontChangActivity quoted = start(new Intent(context, FontChangActivity.class).putExtra("quotes1", "hi there"));
        assertEquals("hi there", quoted.etEdittext.getText().toString());
        assertEquals("ΉI ƬΉΣЯΣ", text(Screens.row(quoted.recyclerView, 0), R.id.tvDisplaytext));

        // "message" takes precedence over "quotes1" when both are present. onNewIntent then
        // replaces the field again in the running activity.
        FontChangActivity messaged = start(new Intent(context, FontChangActivity.class)
                .putExtra("quotes1", "hi").putExtra("message", "from message"));
        assertEquals("from message", messaged.etEdittext.getText().toString());

        messaged.onNewIntent(new Intent().putExtra("message", "new one"));
        assertEquals("new one", messaged.etEdittext.getText().toString());
    }

    @Test
    public void rowCopiesSharesAndSendsToWhatsApp() {
        FontChangActivity activity = start();
        activity.etEdittext.setText("abc");
        View row = Screens.row(activity.recyclerView, 0);

        row.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ΛBᄃ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.share).performClick();
        Intent share = Screens.sent(activity);
        assertEquals("ΛBᄃ", share.getStringExtra(Intent.EXTRA_TEXT));
        // The general share intent has no package set, unlike the send below.
        assertNull(share.getPackage());

        row.findViewById(R.id.whatsapp).performClick();
        Intent whatsapp = Screens.sent(activity);
        assertEquals("ΛBᄃ", whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.whatsapp", whatsapp.getPackage());
    }

    @Test
    public void infoButtonShowsFromRow108AndOpensThePopup() {
        FontChangActivity activity = start();
        assertEquals(View.INVISIBLE, Screens.row(activity.recyclerView, 107).findViewById(R.id.info).getVisibility());
        View info = Screens.row(activity.recyclerView, 108).findViewById(R.id.info);
        assertEquals(View.VISIBLE, info.getVisibility());

        info.performClick();
        TextView popup = ShadowDialog.getLatestDialog().findViewById(R.id.infoText);
        assertEquals(activity.getString(R.string.info_text), popup.getText().toString());
    }

    @Test
    public void tapOnStyledTextOpensStylishtext() {
        FontChangActivity activity = start();
        activity.etEdittext.setText("abc");
        Screens.row(activity.recyclerView, 0).findViewById(R.id.tvDisplaytext).performClick();
        // A tap on the styled text starts stylishtext. Building that activity from the same intent
        // must show the same styled string, so the extra key must match on both sides.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(stylishtext.class.getName(), opened.getComponent().getClassName());

        stylishtext shown = Robolectric.buildActivity(stylishtext.class, opened).setup().get();
        assertEquals("ΛBᄃ", ((TextView) shown.findViewById(R.id.tvStylish)).getText().toString());
    }

    @Test
    public void quoteFromThePopupOpensTheScreenWithIt() {
        FontChangActivity activity = start();
        activity.findViewById(R.id.quotes).performClick();
        RecyclerView quotes = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_quotes);
        Screens.row(quotes, 1).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FontChangActivity.class.getName(), opened.getComponent().getClassName());
        String quote = activity.getResources().getStringArray(R.array.Quotes)[1];
        assertEquals(quote, opened.getStringExtra("quotes1"));
        assertEquals(quote, start(opened).etEdittext.getText().toString());
    }
}
