/*
 * Checks the splash screen's single path. The mic must be visible, a tap must start the main
 * screen, and a later interstitial failure must not start it again. The intent that was sent must
 * then build a main screen that shows its google icon.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lanmevel.Voice.Search2018.Multi.Languages.Search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void tapOnTheMicOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View mic = splash.findViewById(R.id.splash_mic_id);
        assertTrue(mic.isShown());

        mic.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so the null check after the failure sees
        // only activities started since the tap.
        assertEquals(MainActivity2SirAmir.class.getName(), next.getComponent().getClassName());
        // The ad that was not ready at the tap fails later: the main screen is not opened twice.
        splash.mInterstitialAdd.getAdListener().onAdFailedToLoad(3);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Building the main screen from the exact intent the splash sent shows that this intent is
        // enough to start it.
        MainActivity2SirAmir main = Robolectric.buildActivity(MainActivity2SirAmir.class, next).setup().get();
        assertTrue(main.findViewById(R.id.google_icon).isShown());
    }
}
