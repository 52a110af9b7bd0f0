/*
 * Robolectric tests for the voice search screen and for how the main screen handles its result.
 * They cover the icon's request code, the suggestions shown from the recognizer's results and each
 * icon's search address. They also cover the wait for RECORD_AUDIO, the countdown with its
 * try-again, the spoken prompt, back navigation and the page screen. The static helpers here are
 * shared with ContactSearchTest. grant gives a permission to the whole app, hear feeds recognition
 * results, and answerPermissionRequest plays out a TedPermission prompt through its activity. The
 * picked text travels in the static StringUtilsSirAmir.searchedText, which the main screen reads
 * when the result comes back.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities;

import static com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities.MainActivity2SirAmirTest.idle;
import static com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities.MainActivity2SirAmirTest.prefs;
import static com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities.MainActivity2SirAmirTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.R;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.StringUtilsSirAmir;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;
import cn.iwgang.countdownview.CountdownView;

@RunWith(RobolectricTestRunner.class)
public class VoiceSearchActivityGenericSirAmirTest {

    static void grant(String permission) {
        // Grants for the whole application, so permission checks by any activity built afterwards
        // see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    static VoiceSearchActivityGenericSirAmir startVoice(Intent intent) {
        return Robolectric.buildActivity(VoiceSearchActivityGenericSirAmir.class, intent).setup().get();
    }

    static Intent voiceIntent() {
        // An explicit intent with no extras gives the voice screen's defaults. Tests add mContacts
        // or isStart on top.
        return new Intent(RuntimeEnvironment.getApplication(), VoiceSearchActivityGenericSirAmir.class);
    }

    static Intent recognizerIntent() {
        // Returns the intent the latest recognizer was started with. The RECORD_AUDIO test relies
        // on it being null while audio is denied.
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent();
    }

    /** The recognizer hears the given entries; returns the suggestion list that it opens. */
    static ListView hear(String... entries) {
        Bundle results = new Bundle();
        // Entries go into RESULTS_RECOGNITION in the given order, so the first one is the best
        // guess.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(entries)));
        // Calls the activity's recognition listener just as real results would.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // A 10 ms step lets the suggestion dialog be shown before it is looked up.
        idle(10);
        return ShadowDialog.getLatestDialog().findViewById(R.id.listID);
    }

    /** Answers the permission stand-in's request that the activity started. */
    static void answerPermissionRequest(Activity activity, String permission, boolean granted) {
        // TedPermission.check starts TedPermissionActivity when a permission is not held, so the
        // next started intent must be that prompt.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        TedPermissionActivity asker = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        // Checks that the prompt asked for exactly this permission as its first entry.
        assertEquals(permission, shadowOf(asker).getLastRequestedPermission().requestedPermissions[0]);
        // Granting before the callback means a listener that checks the permission again will find
        // it held.
        if (granted) {
            grant(permission);
        }
        // The result arrays carry only this permission and its answer, under request code 0.
        asker.onRequestPermissionsResult(0, new String[]{permission},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Leaves 600 ms for the work the listener triggers, such as starting to listen.
        idle(600);
    }

    @Test
    public void iconToVoiceScreenToThePickedSearch() {
        grant(Manifest.permission.RECORD_AUDIO);
        MainActivity2SirAmir main = startMain();
        main.findViewById(R.id.google_icon).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The icon does not search by itself. It starts the voice screen for a result, tagged with
        // REQUEST_CODE_GOOGLE_SEARCH so the answer can be routed.
        assertEquals(MainActivity2SirAmir.REQUEST_CODE_GOOGLE_SEARCH, started.requestCode);

        VoiceSearchActivityGenericSirAmir voice = startVoice(started.intent);
        idle(500);
        assertNotNull(recognizerIntent());
        ListView suggestions = hear("cats", "dogs");

        // The best guess is shown as text while the list offers both entries.
        assertEquals("cats", ((TextView) voice.findViewById(R.id.tvCityName)).getText().toString());
        assertEquals(2, suggestions.getAdapter().getCount());
        // Picking the second entry stores "dogs" in searchedText and finishes the voice screen.
        suggestions.performItemClick(null, 1, 1);
        assertEquals("dogs", StringUtilsSirAmir.searchedText);
        assertTrue(voice.isFinishing());

        // The result is RESULT_CANCELED with no data, yet a search follows. The main screen
        // therefore takes the text from searchedText, not from the result.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(TranslateActivitySirAmir.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.google.com/search?q=dogs", page.getStringExtra("url"));
        // History stores each search quoted, so the check looks for "dogs" with its quotes.
        assertTrue(prefs("history").getString("Set", "").contains("\"dogs\""));
    }

    @Test
    public void eachIconOpensItsOwnSearch() {
        MainActivity2SirAmir main = startMain();
        // The translate address uses the device language as its source, so the expected value is
        // built from the default locale.
        String lang = Locale.getDefault().getLanguage();
        Object[][] cases = {
                {R.id.google_icon, "https://www.google.com/search?q=cats"},
                {R.id.translation_icon, "https://translate.google.com/m/translate#" + lang + "/en/cats"},
                {R.id.dictionary_icon, "https://www.google.com/search?q=cats%20meaning"},
                {R.id.wikipedia_icon, "https://en.wikipedia.org/wiki/cats"},
                {R.id.yahoo_icon, "https://search.yahoo.com/search?p=cats"},
                {R.id.map_icon, "https://www.google.com/maps/search/cats"},
                {R.id.bing_icon, "https://www.bing.com/search?q=cats"},
                {R.id.playstore_icon, "https://play.google.com/store/search?q=cats"},
        };
        // For each icon, the started intent must not ask for contacts. The result is then replayed
        // with searchedText preset, and the next page screen must get that icon's address.
        for (Object[] c : cases) {
            main.findViewById((Integer) c[0]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertFalse(started.intent.getBooleanExtra("mContacts", false));
            StringUtilsSirAmir.searchedText = "cats";
            // The data is null because the address depends only on the request code and
            // searchedText.
            main.onActivityResult(started.requestCode, Activity.RESULT_OK, null);
            assertEquals(c[1], shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        }

        // Phonebook: the contact search, then the contacts app's search for the name.
        main.findViewById(R.id.phonebook_icon).performClick();
        ShadowActivity.IntentForResult contacts = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(contacts.intent.getBooleanExtra("mContacts", false));
        // With "cats" still in searchedText, the phonebook result opens a contacts search instead
        // of a page.
        main.onActivityResult(contacts.requestCode, Activity.RESULT_OK, null);
        Intent lookup = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, lookup.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, lookup.getType());
        assertEquals("cats", lookup.getStringExtra(SearchManager.QUERY));

        // YouTube: its app when installed, else its results page in the browser.
        main.findViewById(R.id.youtube_icon).performClick();
        int youtubeCode = shadowOf(main).getNextStartedActivityForResult().requestCode;
        // Robolectric does not yet check activities here, so the YouTube package intent is started
        // even though no such app exists.
        main.onActivityResult(youtubeCode, Activity.RESULT_OK, null);
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, app.getAction());
        assertEquals("com.google.android.youtube", app.getPackage());
        assertEquals("cats", app.getStringExtra("query"));

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // Registers a browser with an ACTION_VIEW http filter, so the web address has a handler
        // once activity checks are on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        // checkActivities(true) makes startActivity fail for intents that no registered activity
        // handles. The YouTube package intent can no longer start, and the test expects the web
        // address instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.onActivityResult(youtubeCode, Activity.RESULT_OK, null);
        assertEquals("http://www.youtube.com/results?search_query=cats",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void listeningWaitsForTheRecordAudioPermission() {
        VoiceSearchActivityGenericSirAmir voice = startVoice(voiceIntent());

        // When audio is denied, no recognizer starts and the screen shows its permission message
        // as a toast.
        answerPermissionRequest(voice, Manifest.permission.RECORD_AUDIO, false);
        assertNull(recognizerIntent());
        assertTrue(ShadowToast.showedToast(voice.getString(R.string.audio_record_permission_message)));

        // Tapping the mic asks again, and this time the grant lets listening begin.
        voice.findViewById(R.id.testIMG).performClick();
        answerPermissionRequest(voice, Manifest.permission.RECORD_AUDIO, true);
        assertNotNull(recognizerIntent());
    }

    @Test
    public void countdownEndOffersTryAgainAndTheMicListensAgain() {
        grant(Manifest.permission.RECORD_AUDIO);
        // Frames run only as the test's clock moves, so the pulse does not run the countdown out
        // while the screen starts.
        ShadowChoreographer.setPaused(true);
        VoiceSearchActivityGenericSirAmir voice = startVoice(voiceIntent());
        View tryAgain = voice.findViewById(R.id.tryAgainTV);
        PulsatorLayout pulsator = voice.findViewById(R.id.pulsator);
        CountdownView countdown = voice.findViewById(R.id.countDownTimer);
        assertEquals(View.GONE, tryAgain.getVisibility());

        // After 6000 ms of clock the countdown has ended. The test expects try-again shown and the
        // pulse stopped.
        idle(6000);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
        assertFalse(pulsator.isStarted());

        voice.findViewById(R.id.testIMG).performClick();
        idle(500);
        assertTrue(pulsator.isStarted());
        // More than 4000 ms left after a 500 ms step shows that the mic tap restarted the
        // countdown from its start rather than resuming it.
        assertTrue(countdown.getRemainTime() > 4000);
    }

    @Test
    public void promptIsSpokenForTheStartPointOrTheDestination() {
        for (boolean isStart : new boolean[]{true, false}) {
            startVoice(voiceIntent().putExtra("isStart", isStart));
            // The last TextToSpeech created belongs to the screen started in this iteration.
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // Firing onInit with SUCCESS is what lets the screen speak. The spoken text depends on
            // isStart.
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            assertEquals(isStart ? "Say Your Start Point" : "Say Your Destination", shadowOf(tts).getLastSpokenText());
        }
    }

    @Test
    public void backReturnsToTheMainScreen() {
        VoiceSearchActivityGenericSirAmir voice = startVoice(voiceIntent());
        // Drops any intent started during start-up, so the next read sees only what back starts.
        shadowOf(voice).getNextStartedActivity();

        voice.onBackPressed();

        assertEquals(MainActivity2SirAmir.class.getName(), shadowOf(voice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(voice.isFinishing());
    }

    @Test
    public void pageScreenLoadsItsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateActivitySirAmir.class)
                .putExtra("url", "https://www.bing.com/search?q=cats");
        TranslateActivitySirAmir page = Robolectric.buildActivity(TranslateActivitySirAmir.class, intent).setup().get();

        // The content view is the WebView itself, so its shadow can report the address given to
        // loadUrl.
        WebView webView = (WebView) shadowOf(page).getContentView();
        assertEquals("https://www.bing.com/search?q=cats", shadowOf(webView).getLastLoadedUrl());
    }
}
