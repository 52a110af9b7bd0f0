/*
 * Robolectric tests for the main screen. They cover which search icons it shows from the saved
 * checkbox flags, the icon-choice dialog opened by the fab with its OK and Cancel, and the
 * toolbar's search history with its cap of fifty. They also cover the hidden ad banners and the
 * back-key confirmation. Flags are 0/1 ints in the "sharedPrefSelectedCheckbox" preferences, and
 * history is a string under "Set" in "history". Within one test both survive a rebuilt activity,
 * because every instance shares the application's preferences. startMain, prefs and idle are also
 * used by the other activity tests in this package.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2SirAmirTest {

    /**
     * These are the eight icons whose visibility follows their saved flag. google and phonebook
     * are checked separately.
     */
    private static final int[] OTHER_ICONS = {R.id.youtube_icon, R.id.translation_icon, R.id.dictionary_icon,
            R.id.wikipedia_icon, R.id.yahoo_icon, R.id.map_icon, R.id.bing_icon, R.id.playstore_icon};

    static MainActivity2SirAmir startMain() {
        // setup() runs create, start, resume and visible, so views exist and are attached before a
        // test reads them.
        return Robolectric.buildActivity(MainActivity2SirAmir.class).setup().get();
    }

    static SharedPreferences prefs(String name) {
        // Uses the application context and the same file names the activities use. Tests can
        // therefore seed values before startMain or read them afterwards.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Moves the clock in small steps, so that delayed tasks run at their own time. */
    static void idle(int millis) {
        // The clock moves in steps of at most 100 ms, with min() trimming the last one. For 1500
        // that means 15 steps, for 250 it means 100, 100 and 50, and for 10 a single 10 ms step.
        for (int step = 0; step < millis; step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - step)));
        }
    }

    private static Dialog openIconDialog(MainActivity2SirAmir main) {
        // getLatestDialog returns the most recently shown dialog, which is the one the fab just
        // opened.
        main.findViewById(R.id.fab).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static CheckBox box(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void googleAndPhonebookAlwaysShowTheOthersByTheirSavedFlag() {
        // commit() writes synchronously, so the flags are stored before the activity starts.
        prefs("sharedPrefSelectedCheckbox").edit().putInt("googleChecked", 0).putInt("phonebookChecked", 0)
                .putInt("bingChecked", 1).commit();

        MainActivity2SirAmir main = startMain();

        // Both flags are saved as 0, yet the test expects google and phonebook shown at start.
        assertEquals(View.VISIBLE, main.findViewById(R.id.google_icon).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.phonebook_icon).getVisibility());
        for (int id : OTHER_ICONS) {
            // Only bing has flag 1. The seven others have no stored flag and must be gone.
            assertEquals(id == R.id.bing_icon ? View.VISIBLE : View.GONE, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void okSavesEachTickAndTheChoiceSurvivesARestart() {
        MainActivity2SirAmir main = startMain();
        Dialog dialog = openIconDialog(main);
        // On a fresh start the dialog opens with google ticked and yahoo not.
        assertTrue(box(dialog, R.id.checkbox_google_id).isChecked());
        assertFalse(box(dialog, R.id.checkbox_yahoo_id).isChecked());
        box(dialog, R.id.checkbox_yahoo_id).setChecked(true);
        box(dialog, R.id.checkbox_phonebook_id).setChecked(false);

        // OK stores every box and closes the dialog. idle(1500) lets any tasks it posts run before
        // the checks.
        dialog.findViewById(R.id.okButton_id).performClick();
        idle(1500);

        SharedPreferences flags = prefs("sharedPrefSelectedCheckbox");
        assertFalse(dialog.isShowing());
        // With -1 as the default, a key that was never written can be told apart from a saved 0.
        // youtube reads 0, so OK writes unticked boxes too.
        assertEquals(1, flags.getInt("yahooChecked", -1));
        assertEquals(0, flags.getInt("phonebookChecked", -1));
        assertEquals(1, flags.getInt("googleChecked", -1));
        assertEquals(0, flags.getInt("youtubeChecked", -1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.yahoo_icon).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.phonebook_icon).getVisibility());

        // A restart shows the saved icons, and its dialog opens with them ticked, so OK keeps them.
        MainActivity2SirAmir restarted = startMain();
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.yahoo_icon).getVisibility());
        Dialog again = openIconDialog(restarted);
        assertTrue(box(again, R.id.checkbox_yahoo_id).isChecked());
        assertFalse(box(again, R.id.checkbox_youtube_id).isChecked());
        // Pressing OK again without changes keeps yahoo at 1 only because the restarted dialog was
        // ticked from the saved flags.
        again.findViewById(R.id.okButton_id).performClick();
        idle(1500);
        assertEquals(1, flags.getInt("yahooChecked", -1));
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.yahoo_icon).getVisibility());
    }

    @Test
    public void cancelChangesNothing() {
        MainActivity2SirAmir main = startMain();
        Dialog dialog = openIconDialog(main);
        box(dialog, R.id.checkbox_map_id).setChecked(true);

        dialog.findViewById(R.id.cancelButton_id).performClick();
        idle(1500);

        assertFalse(dialog.isShowing());
        // Using contains() rather than getInt shows that Cancel writes nothing, not even a 0 for
        // map.
        assertFalse(prefs("sharedPrefSelectedCheckbox").contains("mapChecked"));
        assertEquals(View.GONE, main.findViewById(R.id.map_icon).getVisibility());
    }

    @Test
    public void toolbarListsTheNewestFiftySearchesNewestFirstAndClearEmptiesThem() {
        MainActivity2SirAmir main = startMain();
        // The 54 searches on the first instance already pass the cap of fifty.
        for (int i = 1; i <= 54; i++) {
            main.googleSearch("search " + i);
        }
        // Saved history is kept across a restart and extended by the next search.
        main = startMain();
        // The new instance must load the saved history and add "search 55" to it. A Bing search
        // counts like a Google one.
        main.bingSearch("search 55");

        main.findViewById(R.id.toolbar).performClick();
        // Without this step the history list has no laid-out row for getChildAt(0) to read.
        idle(1000);

        RecyclerView list = main.findViewById(R.id.recycler_view_id);
        // 55 searches with a cap of 50 leave searches 6 to 55. Newest first puts 55 at index 0 and
        // 6 at index 49.
        assertEquals(50, list.getAdapter().getItemCount());
        assertEquals("search 55", main.getArrayListHistory.get(0));
        assertEquals("search 6", main.getArrayListHistory.get(49));
        assertEquals("search 55", ((TextView) list.getChildAt(0)).getText().toString());

        main.findViewById(R.id.clearhistory_id).performClick();
        idle(100);

        assertEquals(0, list.getAdapter().getItemCount());
        // Clearing removes the "Set" key itself rather than storing an empty list.
        assertFalse(prefs("history").contains("Set"));
    }

    @Test
    public void bannersWaitHiddenInTheirLayoutsWhileNoAdLoads() {
        // Both activities are built so that their three banner layouts can be checked together.
        LinearLayout adLayout = startMain().findViewById(R.id.adLayout3);
        VoiceSearchActivityGenericSirAmir voice = Robolectric.buildActivity(VoiceSearchActivityGenericSirAmir.class).setup().get();
        idle(1000);

        for (LinearLayout layout : new LinearLayout[]{adLayout, voice.findViewById(R.id.adLayoutTop_activty_voicesearch_id),
                voice.findViewById(R.id.adLayoutBottom_activty_voicesearch_id)}) {
            // Each layout must already hold its AdView as its first child, yet stay GONE because
            // no ad has loaded.
            assertTrue(layout.getChildAt(0) instanceof AdView);
            assertEquals(View.GONE, layout.getVisibility());
        }
    }

    @Test
    public void backAsksBeforeClosingAndCancelKeepsTheScreen() {
        MainActivity2SirAmir main = startMain();

        main.onBackPressed();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // innerText gathers the text of every view in the dialog window, so the message is found
        // without knowing its view id.
        assertTrue(ShadowView.innerText(dialog.getWindow().getDecorView()).contains("Are you sure to Close?"));
        // android.R.id.button2 is an AlertDialog's negative button, here the choice that keeps the
        // screen.
        dialog.findViewById(android.R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }
}
