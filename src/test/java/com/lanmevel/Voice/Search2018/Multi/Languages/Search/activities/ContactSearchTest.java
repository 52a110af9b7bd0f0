/*
 * Robolectric tests for the voice screen's contact search. A contacts provider built on the
 * CONTACTS table is registered under the ContactsContract authority, and the shadow speech
 * recognizer is made to hear names. The tests then tap a suggestion and check the result dialog's
 * rows, the dial intent, the no-match alert and a lookup that waits for READ_CONTACTS. setUp
 * grants audio, so each test decides only about READ_CONTACTS. Starting the screen, moving the
 * clock and answering permission prompts use static helpers from the other two test classes in
 * this package.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities;

import static com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities.MainActivity2SirAmirTest.idle;
import static com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities.VoiceSearchActivityGenericSirAmirTest.answerPermissionRequest;
import static com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities.VoiceSearchActivityGenericSirAmirTest.grant;
import static com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities.VoiceSearchActivityGenericSirAmirTest.hear;
import static com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities.VoiceSearchActivityGenericSirAmirTest.startVoice;
import static com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities.VoiceSearchActivityGenericSirAmirTest.voiceIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmevel.Voice.Search2018.Multi.Languages.Search.R;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {

    /** The phone's contacts: id, name, numbers. */
    private static final Object[][] CONTACTS = {
            {1L, "Anna Berg", new String[]{"0111", "0112"}},
            {2L, "Bob Stone", new String[]{"0222"}},
            {3L, "Anna Cole", new String[]{}},
    };

    /** Answers the two queries of the contact search: names by filter, then numbers by contact id. */
    public static class ContactsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded. It holds no state of its own beyond
            // the static CONTACTS table.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The filter URI ends in the spoken name, so this path prefix tells the name lookup
            // apart from the number lookup. Any other URI is answered as the number query, which
            // reads selectionArgs[0] and so fails when no argument is passed.
            if (uri.getPath().startsWith("/contacts/filter/")) {
                MatrixCursor names = new MatrixCursor(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER});
                for (Object[] c : CONTACTS) {
                    // This is a case-insensitive substring match on the decoded last segment:
                    // "anna" matches Anna Berg and Anna Cole but not Bob Stone.
                    if (((String) c[1]).toLowerCase().contains(uri.getLastPathSegment().toLowerCase())) {
                        // Anna Cole has no numbers, so she gets "0". Her number query would return
                        // no rows anyway, so "Anna" yields only Anna Berg's two numbers.
                        names.addRow(new Object[]{c[0], c[1], ((String[]) c[2]).length > 0 ? "1" : "0"});
                    }
                }
                return names;
            }
            MatrixCursor numbers = new MatrixCursor(new String[]{Phone.NUMBER});
            for (Object[] c : CONTACTS) {
                // Selection arguments are strings, so ids are compared as text: contact 1 matches
                // "1".
                if (String.valueOf(c[0]).equals(selectionArgs[0])) {
                    // Each number becomes its own row, so Anna Berg gives two rows.
                    for (String number : (String[]) c[2]) {
                        numbers.addRow(new Object[]{number});
                    }
                }
            }
            return numbers;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The search only reads, so the write methods change nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registers ContactsProvider under ContactsContract.AUTHORITY, so resolver queries for
        // contact URIs reach it.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // Makes AsyncTask background work run synchronously on the calling thread. Any lookup done
        // that way then finishes within the looper steps the test drives.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Granting audio up front lets the voice screen listen without a prompt.
        grant(Manifest.permission.RECORD_AUDIO);
    }

    private static VoiceSearchActivityGenericSirAmir startContactSearch() {
        // The mContacts extra turns the voice screen into the contact search, as the phonebook
        // icon's intent does.
        VoiceSearchActivityGenericSirAmir voice = startVoice(voiceIntent().putExtra("mContacts", true));
        // The 500 ms of clock let the screen's start-up tasks create the recognizer before hear()
        // feeds it.
        idle(500);
        return voice;
    }

    private static String row(ListView list, int position, int textId) {
        // Each call builds a fresh row with no recycled view, so the text read is exactly what
        // getView binds for that position.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
    }

    @Test
    public void pickedNameListsEachNumberOfTheMatchingContactsAndATapDialsTheChosenNumber() {
        grant(Manifest.permission.READ_CONTACTS);
        VoiceSearchActivityGenericSirAmir voice = startContactSearch();

        // Both names are offered, and clicking position 0 picks "Anna", so only Anna contacts are
        // looked up.
        hear("Anna", "Bob").performItemClick(null, 0, 0);
        idle(10);

        // A picked web search finishes the voice screen, but a contact pick must keep it open to
        // show the results dialog.
        assertFalse(voice.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView contacts = dialog.findViewById(R.id.listID);
        // The two rows are Anna Berg's 0111 and 0112. Anna Cole has no number, and Bob was not
        // picked.
        assertEquals(2, contacts.getAdapter().getCount());
        // Row 1 holds the second number of the first match, following the provider's row order.
        assertEquals("Anna Berg", row(contacts, 1, android.R.id.text1));
        assertEquals("0112", row(contacts, 1, android.R.id.text2));

        // Tapping row 1 must dial 0112, carry the contact's name and close the dialog.
        contacts.performItemClick(null, 1, 1);
        Intent dial = shadowOf(voice).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0112", dial.getDataString());
        assertEquals("Anna Berg", dial.getStringExtra("android.provider.extra.RECIPIENT_CONTACT_NAME"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nameWithoutMatchOffersTryAgainAndSaysSo() {
        grant(Manifest.permission.READ_CONTACTS);
        VoiceSearchActivityGenericSirAmir voice = startContactSearch();

        // "Zoe" is in no CONTACTS name, so the name query returns an empty cursor.
        hear("Zoe").performItemClick(null, 0, 0);
        idle(10);

        assertEquals(View.VISIBLE, voice.findViewById(R.id.tryAgainTV).getVisibility());
        Dialog message = ShadowDialog.getLatestDialog();
        // The no-match message is the SweetAlertDialog, shown above the voice screen.
        assertTrue(message instanceof SweetAlertDialog);
        assertTrue(message.isShowing());
    }

    @Test
    public void permissionGrantedAfterThePickLooksUpThePickedEntry() {
        // READ_CONTACTS is not granted here, so the pick first leads to a permission prompt.
        VoiceSearchActivityGenericSirAmir voice = startContactSearch();

        // Position 1 picks "Anna" although "Bob" was heard first. After the grant, the lookup must
        // therefore use the picked entry, not the first result.
        hear("Bob", "Anna").performItemClick(null, 1, 1);
        answerPermissionRequest(voice, Manifest.permission.READ_CONTACTS, true);

        ListView contacts = ShadowDialog.getLatestDialog().findViewById(R.id.listID);
        // Granting runs the waiting lookup, which finds the same two Anna Berg numbers as the
        // first test.
        assertEquals(2, contacts.getAdapter().getCount());
        assertEquals("Anna Berg", row(contacts, 0, android.R.id.text1));
    }
}
