/*
 * Checks that each of the main screen's four buttons starts its own activity and that this
 * activity can be created from the intent it was given.
 */
package com.cyderix.xtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.stylishText, R.id.textOnImage, R.id.decorateText, R.id.textEmoji};
        // screens[i] must match buttons[i], so both arrays need the same length and order.
        Class<?>[] screens = {FontChangActivity.class, FontForImage.class, DecoreText.class, EmotionArttext.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // asSubclass turns Class<?> into the type that buildActivity accepts. setup() fails
            // the test if the screen crashes while being created with that intent.
            assertNotNull(Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get());
        }
    }
}
