/*
 * Runs a spoken search: it speaks a prompt, listens through the platform speech recognizer and
 * shows the recognized alternatives in a list dialog. Picking an alternative stores it in the
 * static StringUtilsSirAmir.searchedText. In normal mode the activity then finishes; in contact
 * mode it looks up matching phone contacts in the background and offers them for dialing.
 * Microphone and contacts permissions go through PermissionCheckSirAmir, whose answer returns in
 * permissionCallBack keyed by request code. While listening, a pulsing animation and a five-second
 * countdown run, and the try-again label appears when the countdown ends.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.R;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.StringUtilsSirAmir;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.adapter.CustomeListAdapterSirAmir;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.adds.AdsId;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.dialogs.SweetAlertDialogClassSirAmir;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.models.ContactModelSirAmir;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.permissions.PermissionCheckSirAmir;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.permissions.permissionInterfaceSirAmir;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Acts as its own text-to-speech init listener, so onInit runs once the engine is ready, and as
 * the permission listener, so permission results arrive in permissionCallBack.
 */
public class VoiceSearchActivityGenericSirAmir extends AppCompatActivity implements TextToSpeech.OnInitListener, permissionInterfaceSirAmir {
    /**
     * Created once in onCreate and reused for every listening attempt; onDestroy stops and
     * destroys it.
     */
    private SpeechRecognizer mSpeechRecognizer;
    private Intent mSpeechRecognizerIntent;
    private SpeechRecognitionListener speechRecognitionListener;
    private boolean mIslistening = false;
    private String TAG = "";
    private RelativeLayout backGround;

    private TextToSpeech tts;
    private String searchForStartOrEnd;
    private Intent speechRecognizerIntent;
    private String voiceString;
    /**
     * These request codes go to PermissionCheckSirAmir and come back in permissionCallBack, so
     * they must stay distinct from each other.
     */
    private static final int READ_CONTACTS_REQ_CODE = 2;
    private static final int RECORD_AUDIO_REQ_CODE = 1;
    private static final int CALL_PHONE_REQ_CODE = 3;

    private PackageManager packageManager = null;
    private Intent callPhoneIntent;
    /**
     * Read from the "mContacts" extra, defaulting to false; it decides whether a picked phrase
     * finishes the activity or starts a contact lookup.
     */
    private boolean ContactSearch = false;
    /**
     * Rebuilt from scratch on each ShowContactList call, which runs on the AsyncTask's background
     * thread.
     */
    ArrayList<ContactModelSirAmir> contactList;
    SpeechRecognizer speechRecognizer;

    CountdownView mCvCountdownView;
    PulsatorLayout pulsator;
    TextView tvCityName;
    private CountdownView.OnCountdownEndListener mOnCountdownEndListener;
    private TextView tryAgainTV;

    ImageView testIMG;
    AdView adView;
    LinearLayout adLayoutTop, adLayoutBottom;
    /**
     * Read from the "isStart" extra, defaulting to true; onInit uses it to choose the start-point
     * or destination prompt.
     */
    private boolean isStart;

    /**
     * Back always goes to MainActivity2SirAmir through a new explicit start, and this screen is
     * finished, whatever was open before.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity2SirAmir.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_voice_searchsiramir);
        adLayoutTop = findViewById(R.id.adLayoutTop_activty_voicesearch_id);
        adLayoutBottom = findViewById(R.id.adLayoutBottom_activty_voicesearch_id);
        // Each ADMOB call creates its own banner, so there are two ads; the adView field ends up
        // holding the bottom one.
        ADMOB(adLayoutTop);
        ADMOB(adLayoutBottom);
        mCvCountdownView = findViewById(R.id.countDownTimer);
        backGround = findViewById(R.id.backGround);
        tryAgainTV = findViewById(R.id.tryAgainTV);
        testIMG = findViewById(R.id.testIMG);
        tvCityName = findViewById(R.id.tvCityName);
        // Cleared on every launch so an earlier pick is not reused; the READ_CONTACTS branch of
        // permissionCallBack relies on it staying empty until an item is tapped.
        StringUtilsSirAmir.searchedText = "";
        isStart = getIntent().getBooleanExtra("isStart",true);
        ContactSearch = getIntent().getBooleanExtra("mContacts",false);
        packageManager = getPackageManager();
        // onInit speaks the prompt once the engine is ready.
        tts = new TextToSpeech(this, this);
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        // Free-form language model with the "de-DE" language tag; the same intent object is passed
        // to every startListening call.
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "de-DE");
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                this.getPackageName());

        speechRecognitionListener = new SpeechRecognitionListener();
        // Tapping the image repeats the same permission check and listen path as the first
        // attempt.
        testIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startListenAfterPermission();
            }
        });
        pulsator = findViewById(R.id.pulsator);

         // When the five seconds run out without a result, the try-again label shows, the pulse
         // stops and the countdown is hidden.
         mOnCountdownEndListener = new CountdownView.OnCountdownEndListener(){

            @Override
            public void onEnd(CountdownView cv) {
                tryAgainTV.setVisibility(View.VISIBLE);
                pulsator.stop();
                mCvCountdownView.stop();
                mCvCountdownView.setVisibility(View.GONE);
            }
        };



        mCvCountdownView.setOnCountdownEndListener(mOnCountdownEndListener);

        // The first listening attempt starts right away and does not wait for the spoken prompt.
        startListenAfterPermission();

    }

    /**
     * If RECORD_AUDIO is missing, the request is handed to PermissionCheckSirAmir with code 1, and
     * listening starts later from permissionCallBack only when it is granted; otherwise it listens
     * at once.
     */
    public void startListenAfterPermission() {

        if (ActivityCompat.checkSelfPermission(VoiceSearchActivityGenericSirAmir.this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            new PermissionCheckSirAmir(VoiceSearchActivityGenericSirAmir.this)
                    ._CheckPermision(VoiceSearchActivityGenericSirAmir.this,
                    Manifest.permission.RECORD_AUDIO,
                    getResources().getString(R.string.audio_record_permission_message),
                    RECORD_AUDIO_REQ_CODE);
        } else
            startListening();
    }

    /**
     * The pulse starts at once, while the recognizer and countdown start 500 ms later on a Handler
     * bound to the calling thread's looper, here the main thread.
     */
    public void startListening() {
        pulsator.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSpeechRecognizer.setRecognitionListener(speechRecognitionListener);
                mSpeechRecognizer.startListening(mSpeechRecognizerIntent);

                //Set 5s countdown
                mCvCountdownView.start(5000);
                for(int time = 0 ; time < 5000 ; time++) {
                    mCvCountdownView.updateShow(time);
                }
                // The same end listener is registered again each time, so each countdown ends the
                // same way.
                mCvCountdownView.setOnCountdownEndListener(mOnCountdownEndListener);
            }
        }, 500);
    }


    /**
     * Most callbacks only log; onError and onResults are the ones that change what the screen
     * does.
     */
    protected class SpeechRecognitionListener implements RecognitionListener {
        @Override
        public void onRmsChanged(float rmsdB) {
            Log.d(TAG, "results:" + rmsdB);
        }

        @Override
        public void onBeginningOfSpeech() {
            Log.d(TAG, "onBeginingOfSpeech");
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
            Log.d(TAG, "onBufferReceived:" + buffer[0]);
        }

        @Override
        public void onEndOfSpeech() {
            Log.d(TAG, "onEndOfSpeech");
        }

        @Override
        public void onError(int error) {
            // Cancelling ends the current session; nothing here starts listening again, so a retry
            // needs a tap on the image.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.cancel();
            }
            Log.d(TAG, "error");
        }

        @Override
        public void onResults(Bundle results) {
            // The prompt is stopped and the engine shut down as soon as speech is recognized; the
            // engine is not set up again while this activity lives.
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            // The results list holds the recognizer's alternatives, best first; index 0 fills the
            // label and the whole list goes to the picker dialog.
            ArrayList<String> result = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            voiceString = result.get(0);

            tvCityName.setText(""+voiceString);

            pulsator.clearAnimation();
            dailog(result);

        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            Log.d(TAG, "onPartialResults:" + partialResults);
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }


        @Override
        public void onReadyForSpeech(Bundle params) {
            Log.d("VoiceSearchActivity", "onReadyForSpeech");
        }


    }

    /**
     * Releases the recognizer and speech engine; the try block makes a failure during teardown
     * print a stack trace instead of leaving onDestroy with an exception.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.stopListening();

                mSpeechRecognizer.destroy();

            }

            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the US locale is missing or unsupported, it only logs and still tries to speak; if
     * initialization itself fails, no prompt is spoken and no pulse starts from here.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }

            // The utterance ID goes in through the HashMap form of speak; QUEUE_FLUSH drops
            // anything still queued.
            HashMap<String, String> myHashAlarm = new HashMap();
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "messageID");
            if(isStart){
                tts.speak("Say Your Start Point", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            }else {
                tts.speak("Say Your Destination", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            }
            pulsator.start();

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    /**
     * For example, with alternatives "main street" and "main station", tapping index 1 shows and
     * stores "main station" and, in normal mode, finishes so the caller can read searchedText.
     */
    public void dailog(ArrayList<String> suggessionList) {
        tryAgainTV.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(VoiceSearchActivityGenericSirAmir.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.voice_suggestion_list_dialogsiramir);
        ListView listView = dialog.findViewById(R.id.listID);
        listView.setAdapter(new ArrayAdapter(VoiceSearchActivityGenericSirAmir.this, android.R.layout.simple_list_item_1,
                suggessionList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int i, long arg3) {
                dialog.dismiss();
                String pickedText = suggessionList.get(i);
                tvCityName.setText(""+pickedText);
                StringUtilsSirAmir.searchedText = pickedText;


                // With READ_CONTACTS granted, the lookup starts at once; otherwise the request
                // goes out with code 2 and the lookup runs from permissionCallBack with the stored
                // text.
                if(ContactSearch){
                    if (ActivityCompat.checkSelfPermission(VoiceSearchActivityGenericSirAmir.this, Manifest.permission.READ_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED)
                    {
                        new PermissionCheckSirAmir(VoiceSearchActivityGenericSirAmir.this)
                                ._CheckPermision(VoiceSearchActivityGenericSirAmir.this,
                                Manifest.permission.READ_CONTACTS,
                                getResources().getString(R.string.audio_record_permission_message),
                                READ_CONTACTS_REQ_CODE);
                    }
                    else
                        new VoiceSearchActivityGenericSirAmir.getContacts().execute(pickedText + "");
                }





                // Only normal mode finishes here; contact mode keeps the activity open for the
                // contact list dialog shown later by getContacts.
                if (!ContactSearch)
                    finish();
            }
        });
        dialog.show();
    }

    /**
     * Results are routed by the request code passed to PermissionCheckSirAmir; a denied microphone
     * request leaves the screen without listening.
     */
    @Override
    public void permissionCallBack(boolean grant, int requestedCode) {
        switch (requestedCode) {
            case RECORD_AUDIO_REQ_CODE:
                if (grant) {
                    startListening();
                }
                break;

            case READ_CONTACTS_REQ_CODE:
                // This uses the item tapped in the suggestion dialog, as the lookup without the
                // permission prompt does. Nothing is looked up until the permission is granted and
                // an item has been picked.
                if (grant && StringUtilsSirAmir.searchedText != null && !StringUtilsSirAmir.searchedText.isEmpty())
                    new VoiceSearchActivityGenericSirAmir.getContacts().execute(StringUtilsSirAmir.searchedText + "");

                break;

            case CALL_PHONE_REQ_CODE:
                startActivity(callPhoneIntent);
                finish();
                break;

        }
    }

    /**
     * The spoken text is appended to the contacts filter URI, which matches contacts by name; for
     * each match with a phone number, a second query reads its numbers. A contact with two numbers
     * yields two entries with the same name, and no match yields an empty list.
     */
    public ArrayList<ContactModelSirAmir> ShowContactList(String contactName) {
        contactList = new ArrayList<>();
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, contactName);
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);

        //checking cursor is empty or not
        if (cursor.getCount() > 0)
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // HAS_PHONE_NUMBER is read as a string and parsed, so only values above zero lead
                // to the phone query.
                int hasPhoneNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

                if (hasPhoneNumber > 0) {
                    // The contact ID goes in as a selection argument rather than being joined into
                    // the query text.
                    Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    while (cur.moveToNext()) {
                        String phoneNo = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contactList.add(new ContactModelSirAmir(name, phoneNo));
                    }
                    cur.close();
                }
            }
        cursor.close();
        return contactList;
    }


    /**
     * Tapping a contact opens the dialer with the chosen number (the name goes along as an extra),
     * then closes this dialog. This activity stays open underneath.
     */
    public void ContactListDailog(final ArrayList<ContactModelSirAmir> suggessionList) {

        final Dialog dialog = new Dialog(VoiceSearchActivityGenericSirAmir.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.voice_suggestion_list_dialogsiramir);
        ListView listView = dialog.findViewById(R.id.listID);
        CustomeListAdapterSirAmir customeListAdapterSirAmir = new CustomeListAdapterSirAmir(this,suggessionList);
        listView.setAdapter(customeListAdapterSirAmir);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int i, long arg3) {

                ContactModelSirAmir model = suggessionList.get(i);
                Log.d(TAG, "Contact is " + model);

                // ACTION_DIAL only fills the number into the dialer and places no call, so it
                // needs no CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.getNumber()));
                intent.putExtra("android.provider.extra.RECIPIENT_CONTACT_NAME",
                        model.getName());
                startActivity(intent);

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Adds a new banner view to the given layout and requests an ad; the layout is made visible
     * only when an ad loads, and a failed load is only logged.
     */
    public void ADMOB( final LinearLayout adLayout){
        adLayout.setGravity(Gravity.CENTER);
        adView = new AdView(this);

        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId(AdsId.ADMOBBANNER);

        adLayout.addView(adView);

        AdRequest request = new AdRequest.Builder().build();

        adView.loadAd(request);

        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
                Log.e("TAG", "Ad loading failed: ");
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                adLayout.setVisibility(View.VISIBLE);


            }
        });

    }

    /**
     * Runs ShowContactList off the main thread with the first argument, then, back on the main
     * thread, shows either the contact list or the try-again state.
     */
    private class getContacts extends AsyncTask<String, Void, ArrayList<ContactModelSirAmir>> {


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected ArrayList<ContactModelSirAmir> doInBackground(String... contactNames) {
            return ShowContactList(contactNames[0]);
        }

        @Override
        protected void onPostExecute(ArrayList<ContactModelSirAmir> result) {
            // Both branches stop the pulse and hide the countdown; only a non-empty result opens
            // the contact picker.
            if (result.size() > 0) {
                tryAgainTV.setVisibility(View.GONE);
                pulsator.stop();
                mCvCountdownView.stop();
                mCvCountdownView.setVisibility(View.GONE);
                ContactListDailog(result);
            } else {
                tryAgainTV.setVisibility(View.VISIBLE);
                pulsator.stop();
                mCvCountdownView.stop();
                mCvCountdownView.setVisibility(View.GONE);
                // With no matching contacts, the try-again label stays visible and the shared
                // SweetAlertDialogClassSirAmir instance shows its message dialog.
                SweetAlertDialogClassSirAmir.getInstance().showMessageDialog(VoiceSearchActivityGenericSirAmir.this);
            }

        }

        @Override
        protected void onProgressUpdate(Void... progress) {
        }


    }


}
