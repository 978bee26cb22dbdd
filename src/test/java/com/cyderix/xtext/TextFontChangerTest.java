/*
 * Tests TextFontChanger with the Robolectric application context. A few styles are checked against
 * exact output. Every name in the FontList array must then change the text and give output that no
 * other style gives. Each decorated style name must also appear in FontList, and the left and
 * right decoration arrays must be the same length.
 */
package com.cyderix.xtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TextFontChangerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String change(String text, String style) {
        return new TextFontChanger(text, style, context).changfontstyle();
    }

    @Test
    public void lettersChangeByCaseAndEverythingElseStays() {
        // These expectations show that only letters are replaced. Digits, spaces, punctuation and
        // emoji pass through, and Smallcaps maps the upper-case Z to a small capital as well.
        assertEquals("𝐚𝐳𝐀𝐙", change("azAZ", "bold"));
        assertEquals("ɐz∀Z", change("azAZ", "turned"));
        assertEquals("ᴀ1 ,!😀ᴢ", change("a1 ,!😀Z", "Smallcaps"));
        // strike adds the combining long stroke U+0336 after each letter instead of replacing it.
        assertEquals("a\u0336b\u0336", change("ab", "strike"));
        assertEquals("Same text", change("Same text", "nostyle"));
    }

    @Test
    public void everyListedStyleExistsAndRendersDifferently() {
        Resources resources = context.getResources();
        Set<String> rendered = new HashSet<>();
        for (String style : resources.getStringArray(R.array.FontList)) {
            String styled = change("AaZz", style);
            // HashSet.add returns false for output already seen, so two styles that render alike
            // fail here, with the style name as the message.
            assertTrue(style, !styled.equals("AaZz") && rendered.add(styled));
        }
        List<String> styles = Arrays.asList(resources.getStringArray(R.array.FontList));
        for (String style : resources.getStringArray(R.array.fontstyle_decore)) {
            assertTrue(style, styles.contains(style));
        }
        assertEquals(resources.getStringArray(R.array.Style_decore_right).length,
                resources.getStringArray(R.array.Style_decore_left).length);
    }
}
