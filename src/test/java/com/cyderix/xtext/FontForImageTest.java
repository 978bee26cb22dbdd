/*
 * Robolectric tests for FontForImage. The font list must show the typed text in each of its 48
 * fonts, or a sample text when the field is empty. A row tap must open the image maker with that
 * row's font file and the text. The quote popup must relaunch the screen carrying the chosen
 * quote.
 */
package com.cyderix.xtext;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FontForImageTest {

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tvfonttext)).getText().toString();
    }

    @Test
    public void fontListShowsTextInEachFontAndOpensTheImageMaker() {
        FontForImage activity = Robolectric.setupActivity(FontForImage.class);
        RecyclerView list = activity.findViewById(R.id.fontstyleList);
        // 48 rows are expected, and with nothing typed the last one shows the sample text.
        assertEquals(48, list.getAdapter().getItemCount());
        assertEquals("Stylish Font", text(Screens.row(list, 47)));

        EditText field = activity.findViewById(R.id.etsticker);
        field.setText("Hello");
        assertEquals("Hello", text(Screens.row(list, 0)));
        field.setText("");
        assertEquals("Stylish Font", text(Screens.row(list, 0)));

        field.setText("Hello");
        // Row 3 must map to this font file. The intent carries it as "Typeface" and the field text
        // as "Text", the same extras ImageMakerActivityTest starts with.
        Screens.row(list, 3).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageMakerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("metro.otf", opened.getStringExtra("Typeface"));
        assertEquals("Hello", opened.getStringExtra("Text"));
    }

    @Test
    public void quoteFromThePopupOpensTheFontListWithIt() {
        FontForImage activity = Robolectric.setupActivity(FontForImage.class);
        activity.findViewById(R.id.quotes).performClick();
        RecyclerView quotes = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_quotes);
        Screens.row(quotes, 0).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FontForImage.class.getName(), opened.getComponent().getClassName());
        String quote = activity.getResources().getStringArray(R.array.Quotes)[0];
        // The new instance is built only from the captured intent, so the quote must arrive
        // through its extra to reach the first row.
        FontForImage quoted = Robolectric.buildActivity(FontForImage.class, opened).setup().get();
        assertEquals(quote, text(Screens.row((RecyclerView) quoted.findViewById(R.id.fontstyleList), 0)));
    }
}
