/*
 * Runs a voice-driven search launcher: tapping one of ten service icons starts a voice capture
 * activity for a result, and onActivityResult turns the text left in a shared static field into a
 * search URL or app search chosen by the request code. Each query is appended to an in-memory list
 * that is saved whole as JSON in the "history" preferences file, and the bottom sheet reloads that
 * file newest first on every expand. A checkbox dialog picks which icons show and stores 0/1 flags
 * that onCreate reads back. When an interstitial ad is loaded it is shown first, and its close
 * callback carries the action on.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.R;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.RecyclerviewAapterDisplayHistory;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.StringUtilsSirAmir;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.adds.AdsId;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own OnClickListener, so all ten search icons share one onClick that tells
 * them apart by view id. Most state lives in fields because the selection dialog, the bottom sheet
 * callback and the lifecycle hooks all reach the same views, lists and ad instance.
 */
public class MainActivity2SirAmir extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult. onActivityResult compares them one by one in
     * an if-else chain to pick the search method, so each value must stay distinct; for example
     * 1003 leads to translate.
     */
    public static final int REQUEST_CODE_GOOGLE_SEARCH = 1001;
    public static final int REQUEST_CODE_YOUTUBE_SEARCH = 1002;
    public static final int REQUEST_CODE_TRANSLATE = 1003;
    public static final int REQUEST_CODE_DICTIONARY = 1004;
    public static final int REQUEST_CODE_WIKIPEDIA = 1005;
    public static final int REQUEST_CODE_CONTACT_SEARCH = 1006;
    public static final int REQUEST_CODE_PLAYSTORE_SEARCH = 1007;
    public static final int REQUEST_CODE_YAHOO_SEARCH = 1008;
    public static final int REQUEST_CODE_MAP_SEARCH = 1009;
    public static final int REQUEST_CODE_BING_SEARCH = 1010;
    public static final int REQUEST_CODE_DUCK_SEARCH = 1011;

    /**
     * Current interstitial. onCreate, onStart, onResume, onRestart and onStop each replace it with
     * a freshly loading instance. onClick and onBackPressed call isLoaded and set the listener on
     * whichever instance the most recent of those hooks left here.
     */
    private InterstitialAd mInterstitialAddd;
    boolean isRunning = true;


    RecyclerView recyclerView;
    RecyclerviewAapterDisplayHistory recyclerviewAapterDisplayHistory;
    /**
     * Full query history, oldest first. onCreate seeds it from storage, each search method appends
     * one entry, and saveToSharedPreference writes the whole list back, so after every save this
     * list and the stored JSON hold the same entries.
     */
    ArrayList<String> arrayListHistory;
    private String searchedText = "Hello";
    Activity mActivity;
    Context mContext;
    TextView clearHistory_tv;


    ImageView  googleImageview, youtubeImageview, translationImageview, dictionaryImageview, wikipediaImageview, yahooImageview, mapImageview, bingImageview, phonebookImageview, playstorImageview;
    Boolean google = false, youtube = false, translation = false;
    BottomSheetBehavior bottomSheetBehavior;
    View bottomShaeetLayout;
    LinearLayout adLayout1, adLayout2, adLayout3,adLayout4; // for admob
    com.google.android.gms.ads.AdView adView;
    Gson gson;
    String json;
    /**
     * Handle to the "history" file, which holds the JSON under key "Set". onCreate shadows this
     * name with a local for the icon-flag file, so there the field is assigned through this.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Display copy for the recycler view, newest first and at most 50 entries. The adapter is
     * built on this same list object, so it is cleared and refilled in place rather than replaced.
     */
    ArrayList<String> getArrayListHistory;
    SweetAlertDialog pDialog;
    ArrayList<String> list;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2siramir);
        com.lanmevel.Voice.Search2018.Multi.Languages.Search.AdsManager.getInstance().showGoogleInterstitalsAds();
        mInterstitialAddd = new InterstitialAd(this);
        // Initializes the Mobile Ads SDK, then the interstitial gets its unit id and starts
        // loading. isLoaded stays false until that load finishes, so icon taps made before then
        // take the direct path in onClick.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAddd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAddd.loadAd(new AdRequest.Builder().build());
        // Until an icon tap or a back press installs its own listener on this instance, closing
        // this ad starts voice capture with the Google request code.
        mInterstitialAddd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

                startActivityForResult(
                        new Intent(MainActivity2SirAmir.this
                                , VoiceSearchActivityGenericSirAmir.class),
                        REQUEST_CODE_GOOGLE_SEARCH);
            }
        });
        // The ten launcher icons on the main screen. Each later gets this activity as its click
        // listener and is shown or hidden by the saved flags and by the selection dialog.
        googleImageview = findViewById(R.id.google_icon);
        youtubeImageview = findViewById(R.id.youtube_icon);
        translationImageview = findViewById(R.id.translation_icon);
        dictionaryImageview = findViewById(R.id.dictionary_icon);
        wikipediaImageview = findViewById(R.id.wikipedia_icon);
        phonebookImageview = findViewById(R.id.phonebook_icon);
        yahooImageview = findViewById(R.id.yahoo_icon);
        mapImageview = findViewById(R.id.map_icon);
        bingImageview = findViewById(R.id.bing_icon);
        playstorImageview = findViewById(R.id.playstore_icon);
        // These flags are written by the OK handler in displayIcons. A 1 shows the icon and ticks
        // its box in the selection dialog. Any other value, including the default 0 on first
        // launch, leaves the icon's visibility as the layout sets it.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefSelectedCheckbox", MODE_PRIVATE);
        int google = sharedPreferences.getInt("googleChecked", 0);
        int youtube = sharedPreferences.getInt("youtubeChecked", 0);
        int translation = sharedPreferences.getInt("translationChecked", 0);
        int dictionary = sharedPreferences.getInt("dictionaryChecked", 0);
        int wikipedia = sharedPreferences.getInt("wikipediaChecked", 0);
        int phonebook = sharedPreferences.getInt("phonebookChecked", 0);
        int yahoo = sharedPreferences.getInt("yahooChecked", 0);
        int map = sharedPreferences.getInt("mapChecked", 0);
        int bing = sharedPreferences.getInt("bingChecked", 0);
        int playstore = sharedPreferences.getInt("playstoreChecked", 0);

        // Pattern used for every shown icon: the icon is made VISIBLE at once, then glides to a
        // translationX of 60 px and full opacity over 1000 ms. The end listener only calls super,
        // so nothing extra happens when the animation finishes.
        if (google == 1) {
            googlecheckbox = true;
            googleImageview.setVisibility(View.VISIBLE);
            googleImageview.animate()
                    .translationX(60)
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
        // The YouTube, dictionary, phonebook, map and bing icons slide to -60 px while the other
        // five go to +60 px. The OK handler in displayIcons shows each icon with the same sign, so
        // both paths leave an icon in the same place.
        if (youtube == 1) {
            youtubecheckbox = true;
            youtubeImageview.setVisibility(View.VISIBLE);
            youtubeImageview.animate()
                    .translationX(-60)
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
        if (translation == 1) {
            translationcheckbox = true;
            translationImageview.setVisibility(View.VISIBLE);
            translationImageview.animate()
                    .translationX(60)
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
        if (dictionary == 1) {
            dictionarycheckbox = true;
            dictionaryImageview.setVisibility(View.VISIBLE);
            dictionaryImageview.animate()
                    .translationX(-60)
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
        if (wikipedia == 1) {
            wikipediacheckbox = true;
            wikipediaImageview.setVisibility(View.VISIBLE);
            wikipediaImageview.animate()
                    .translationX(+60)
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
        if (phonebook == 1) {
            phonebookcheckbox = true;
            phonebookImageview.setVisibility(View.VISIBLE);
            phonebookImageview.animate()
                    .translationX(-60)
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
        if (yahoo == 1) {
            yahoocheckbox = true;
            yahooImageview.setVisibility(View.VISIBLE);
            yahooImageview.animate()
                    .translationX(+60)
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
        if (map == 1) {
            mapcheckbox = true;
            mapImageview.setVisibility(View.VISIBLE);
            mapImageview.animate()
                    .translationX(-60)
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
        if (bing == 1) {
            bingcheckbox = true;
            bingImageview.setVisibility(View.VISIBLE);
            bingImageview.animate()
                    .translationX(-60)
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
        if (playstore == 1) {
            playstorecheckbox = true;
            playstorImageview.setVisibility(View.VISIBLE);
            playstorImageview.animate()
                    .translationX(+60)
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }


        // displayIcons builds its dialog and its inflater from mActivity, so this must be set
        // before the floating button can be tapped.
        mActivity = this;
        adLayout3 = findViewById(R.id.adLayout3);
        // The banner goes into adLayout3, and ADMOB makes that layout visible only once an ad has
        // loaded.
        ADMOB(adLayout3);
        mContext = this;
        // Both lists must exist before the history load below, which appends into
        // arrayListHistory.
        arrayListHistory = new ArrayList<>();
        getArrayListHistory = new ArrayList<>();
        // The field, not the earlier local, gets the "history" file. It must be assigned before
        // the next call, whose null guard would otherwise return without loading anything.
        this.sharedPreferences = getSharedPreferences("history", Context.MODE_PRIVATE);
        editor = this.sharedPreferences.edit();
        gson = new Gson();


        // Seeds arrayListHistory with the stored queries. saveToSharedPreference writes the whole
        // list, so without this step the first search of a session would replace the stored
        // history with just that one query.
        getArraylistFromSharedPreferenceToEXTEND();
        // using bottom shaeet behaviour
        bottomShaeetLayout = findViewById(R.id.nestedScrollView);
        // Only STATE_EXPANDED does any work. Each expand rereads storage, so queries saved since
        // the sheet was last opened appear. The other states just break.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomShaeetLayout);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {

                switch (i) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:

                        // Reads from storage rather than from arrayListHistory, so the sheet shows
                        // exactly what saveToSharedPreference last wrote. apply() updates the
                        // in-memory preferences at once, so a query saved just before is already
                        // visible here.
                        getArraylistFromSharedPreference();
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                }

            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

        // No adapter is set here. It is first attached when the sheet expands or the history is
        // cleared, so the list shows no rows until then.
        recyclerView = findViewById(R.id.recycler_view_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Tapping the toolbar expands the sheet, which fires the STATE_EXPANDED branch above and
        // so triggers a reload.
        findViewById(R.id.toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomShaeetLayout);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });


        // Whatever the saved flags say, on every onCreate the Google and phonebook icons are shown
        // and their tick fields set true. These two therefore start visible after each launch and
        // ticked in the dialog.
        googlecheckbox = true;
        this.google = true;
        googleImageview.setVisibility(View.VISIBLE);
        googleImageview.animate()
                .translationX(60)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });

        phonebookImageview.setVisibility(View.VISIBLE);
        phonebookImageview.animate()
                .translationX(-60)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
        phonebookcheckbox = true;
        this.translation = true;
        phonebookImageview.setVisibility(View.VISIBLE);
        phonebookImageview.animate()
                .translationX(-60)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
        phonebookcheckbox = true;
        // Clearing empties both lists and removes every key in the "history" file. commit() writes
        // synchronously, so the file is empty before the new adapter is set. Because
        // arrayListHistory is emptied too, the next save stores only queries made after the clear.
        clearHistory_tv = findViewById(R.id.clearhistory_id);
        clearHistory_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getArrayListHistory.clear();
                arrayListHistory.clear();
                mContext.getSharedPreferences("history", Context.MODE_PRIVATE).edit().clear().commit();

                // A new adapter over the now empty display list makes the recycler show no rows at
                // once.
                recyclerviewAapterDisplayHistory = new RecyclerviewAapterDisplayHistory(MainActivity2SirAmir.this, getArrayListHistory);
                recyclerView.setAdapter(recyclerviewAapterDisplayHistory);
                recyclerviewAapterDisplayHistory.notifyDataSetChanged();
            }
        });

        // The floating button opens the icon selection dialog, where the visible icons are chosen.
        ImageView fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayIcons();
            }
        });
        // All ten icons route to onClick below, which switches on the view id to choose the
        // request code.
        googleImageview.setOnClickListener(this);
        youtubeImageview.setOnClickListener(this);
        translationImageview.setOnClickListener(this);
        dictionaryImageview.setOnClickListener(this);
        wikipediaImageview.setOnClickListener(this);
        phonebookImageview.setOnClickListener(this);
        yahooImageview.setOnClickListener(this);
        mapImageview.setOnClickListener(this);
        bingImageview.setOnClickListener(this);
        playstorImageview.setOnClickListener(this);

        ArrayList<String> list = new ArrayList<>();
        int[] icons = {R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
                R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon, R.drawable.icon,
                R.drawable.icon};
        for (int i = 0; i < icons.length; i++) {
        }
    }


    /**
     * Hands a Google results URL to the in-app activity through the "url" extra. Uri.encode
     * escapes the text, so "new york" becomes q=new%20york. The other URL-based methods below
     * follow the same order: add, save, build, launch.
     */
    public void googleSearch(String voiceCommand) {
        // History is saved before the launch, so the entry is kept even if the launch itself
        // throws.
        arrayListHistory.add(voiceCommand);
        saveToSharedPreference();
        String url = "https://www.google.com/search?q=" + Uri.encode(voiceCommand);
        Intent i = new Intent(MainActivity2SirAmir.this, TranslateActivitySirAmir.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Tries the YouTube app first, through ACTION_SEARCH limited to its package. When no activity
     * handles that, startActivity throws and the catch opens the web results page instead.
     * webIntent is built before that launch, so it is set when the fallback runs. History is saved
     * before either launch.
     */
    public void youtubeSearch(String voiceCommand) {
        Intent webIntent = null;
        try {
            arrayListHistory.add(voiceCommand);
            saveToSharedPreference();
            webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/results?search_query=" + Uri.encode(voiceCommand))); //This is the code for mobile with no youtube app
            Intent appIntent = new Intent(Intent.ACTION_SEARCH);
              appIntent.setPackage("com.google.android.youtube");
            appIntent.putExtra("query", "" + voiceCommand);
              // Enable results to launch in a new instance of the YouTube activity
            appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startActivity(appIntent);

        } catch (Exception exception) {
            startActivity(webIntent);
        }
    }

    /**
     * Builds a translate URL whose fragment is source/target/text. The source is the device
     * language and the target is always English. With a German device locale and "guten tag" the
     * URL ends in #de/en/guten%20tag; on an English device both codes are en.
     */
    public void translate(String voiceCommand) {
        arrayListHistory.add(voiceCommand);
        saveToSharedPreference();

        String url = "https://translate.google.com/m/translate#" + Locale.getDefault().getLanguage() + "/en/" + Uri.encode(voiceCommand);
        Intent i = new Intent(MainActivity2SirAmir.this, TranslateActivitySirAmir.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        i.putExtras(bundle);
        startActivity(i);


    }


    /**
     * Serializes the whole arrayListHistory to a JSON array under key "Set" in the "history" file;
     * after searching "cat" then "dog" the stored value is ["cat","dog"]. It writes through the
     * field, so onCreate must have assigned sharedPreferences first. The stored list is not
     * trimmed here; only the display caps at 50.
     */
    public void saveToSharedPreference() {
        Gson gson = new Gson();
        // The local gson and editor shadow the fields of the same names; those fields are not used
        // by this method.
        String json = gson.toJson(arrayListHistory);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Set", json);
        editor.apply();

    }

    /**
     * " meaning" is appended before encoding, so "apple" searches q=apple%20meaning, while history
     * keeps the plain spoken text without the suffix.
     */
    public void dictionary(String voiceCommand) {
        arrayListHistory.add(voiceCommand);
        saveToSharedPreference();
        String url = "https://www.google.com/search?q=" + Uri.encode(voiceCommand + " meaning");
        Intent i = new Intent(MainActivity2SirAmir.this, TranslateActivitySirAmir.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        i.putExtras(bundle);
        startActivity(i);
    }

    /**
     * Goes straight to an English Wikipedia article path rather than to a search page. "new york"
     * yields /wiki/new%20york, and the device language does not change the host.
     */
    public void wikipediaSearch(String voiceCommand) {
        arrayListHistory.add(voiceCommand);
        saveToSharedPreference();
        String url = "https://en.wikipedia.org/wiki/" + Uri.encode(voiceCommand);
        Intent i = new Intent(MainActivity2SirAmir.this, TranslateActivitySirAmir.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        i.putExtras(bundle);
        startActivity(i);

    }

    public void contactSearch(String voiceCommand) {
        arrayListHistory.add(voiceCommand);
        saveToSharedPreference();
        // Opens the contacts app's search for the spoken name.
        Intent i = new Intent(Intent.ACTION_SEARCH);
        // With ACTION_SEARCH, the contacts directory MIME type and SearchManager.QUERY, the system
        // resolves an activity that searches contacts. This path builds no URL and passes no url
        // extra.
        i.setType(ContactsContract.Contacts.CONTENT_TYPE);
        i.putExtra(SearchManager.QUERY, voiceCommand);
        startActivity(i);
    }

    /**
     * Opens the Play Store web search for the text, so "chess" gives store/search?q=chess. Like
     * the other URL methods, it goes through the in-app url activity.
     */
    public void playStoreSearch(String voiceCommand) {
        arrayListHistory.add(voiceCommand);
        saveToSharedPreference();
        String url = "https://play.google.com/store/search?q=" + Uri.encode(voiceCommand);
        Intent i = new Intent(MainActivity2SirAmir.this, TranslateActivitySirAmir.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        i.putExtras(bundle);
        startActivity(i);

    }

    /**
     * Yahoo takes its query in the p parameter rather than q, so "rain" gives search?p=rain.
     */
    public void yahooSearch(String voiceCommand) {
        arrayListHistory.add(voiceCommand);
        saveToSharedPreference();
        String url = "https://search.yahoo.com/search?p=" + Uri.encode(voiceCommand);
        Intent i = new Intent(MainActivity2SirAmir.this, TranslateActivitySirAmir.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        i.putExtras(bundle);
        startActivity(i);

    }

    /**
     * The encoded text is a path segment of the maps URL, not a query parameter, so "coffee shop"
     * gives /maps/search/coffee%20shop.
     */
    public void mapSearch(String voiceCommand) {
        arrayListHistory.add(voiceCommand);
        saveToSharedPreference();
        String url = "https://www.google.com/maps/search/" + Uri.encode(voiceCommand);
        Intent i = new Intent(MainActivity2SirAmir.this, TranslateActivitySirAmir.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        i.putExtras(bundle);
        startActivity(i);

    }

    /**
     * Same pattern as googleSearch with the Bing host, so "weather" gives search?q=weather.
     */
    public void bingSearch(String voiceCommand) {
        arrayListHistory.add(voiceCommand);
        saveToSharedPreference();
        String url = "https://www.bing.com/search?q=" + Uri.encode(voiceCommand);
        Intent i = new Intent(MainActivity2SirAmir.this, TranslateActivitySirAmir.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        i.putExtras(bundle);
        startActivity(i);


    }

    /**
     * Builds a DuckDuckGo query URL. It runs only when onActivityResult receives
     * REQUEST_CODE_DUCK_SEARCH.
     */
    public void duckSearch(String voiceCommand) {
        arrayListHistory.add(voiceCommand);
        saveToSharedPreference();
        String url = "https://duckduckgo.com/?q=" + Uri.encode(voiceCommand);
        Intent i = new Intent(MainActivity2SirAmir.this, TranslateActivitySirAmir.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        i.putExtras(bundle);
        startActivity(i);


    }



    /**
     * Every icon case follows one pattern. When the current interstitial is loaded it is shown,
     * and voice capture waits for the ad to close; otherwise voice capture starts at once. The
     * request code picked here is the only thing onActivityResult later uses to choose the search.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.google_icon:
                // show() only opens the ad. The listener set just after is in place before the
                // user can close it, so the onAdClosed below still runs for this tap.
                if (mInterstitialAddd.isLoaded()) {
                    mInterstitialAddd.show();
                } else {
                    startActivityForResult(
                            new Intent(MainActivity2SirAmir.this
                                    , VoiceSearchActivityGenericSirAmir.class),
                            REQUEST_CODE_GOOGLE_SEARCH);
                }
                // Replaces whatever listener the instance had, so after several taps the request
                // code of the last tapped icon is the one used when an ad closes. The listener is
                // set in both branches, including when no ad was shown.
                mInterstitialAddd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        startActivityForResult(
                                new Intent(MainActivity2SirAmir.this
                                        , VoiceSearchActivityGenericSirAmir.class),
                                REQUEST_CODE_GOOGLE_SEARCH);
                    }
                });


                break;

            // Same flow as the Google case, with REQUEST_CODE_YOUTUBE_SEARCH so that the result
            // reaches youtubeSearch.
            case R.id.youtube_icon:
                if (mInterstitialAddd.isLoaded()) {
                    mInterstitialAddd.show();
                } else {
                    startActivityForResult(
                            new Intent(MainActivity2SirAmir.this
                                    , VoiceSearchActivityGenericSirAmir.class),
                            REQUEST_CODE_YOUTUBE_SEARCH);
                }
                mInterstitialAddd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        startActivityForResult(
                                new Intent(MainActivity2SirAmir.this
                                        , VoiceSearchActivityGenericSirAmir.class),
                                REQUEST_CODE_YOUTUBE_SEARCH);
                    }
                });

                break;

            // Same flow, with REQUEST_CODE_TRANSLATE so that the result reaches translate.
            case R.id.translation_icon:
                if (mInterstitialAddd.isLoaded()) {
                    mInterstitialAddd.show();
                } else {
                    startActivityForResult(
                            new Intent(MainActivity2SirAmir.this
                                    , VoiceSearchActivityGenericSirAmir.class),
                            REQUEST_CODE_TRANSLATE);
                }
                mInterstitialAddd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        startActivityForResult(
                                new Intent(MainActivity2SirAmir.this
                                        , VoiceSearchActivityGenericSirAmir.class),
                                REQUEST_CODE_TRANSLATE);
                    }
                });

                break;


            // Same flow, with REQUEST_CODE_DICTIONARY so that the result reaches dictionary.
            case R.id.dictionary_icon:

                if (mInterstitialAddd.isLoaded()) {
                    mInterstitialAddd.show();
                } else {
                    startActivityForResult(
                            new Intent(MainActivity2SirAmir.this
                                    , VoiceSearchActivityGenericSirAmir.class),
                            REQUEST_CODE_DICTIONARY);
                }
                mInterstitialAddd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        startActivityForResult(
                                new Intent(MainActivity2SirAmir.this
                                        , VoiceSearchActivityGenericSirAmir.class),
                                REQUEST_CODE_DICTIONARY);
                    }
                });

                break;

            // Same flow, with REQUEST_CODE_WIKIPEDIA so that the result reaches wikipediaSearch.
            case R.id.wikipedia_icon:
                if (mInterstitialAddd.isLoaded()) {
                    mInterstitialAddd.show();
                } else {
                    startActivityForResult(
                            new Intent(MainActivity2SirAmir.this
                                    , VoiceSearchActivityGenericSirAmir.class),
                            REQUEST_CODE_WIKIPEDIA);

                }
                mInterstitialAddd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        startActivityForResult(
                                new Intent(MainActivity2SirAmir.this
                                        , VoiceSearchActivityGenericSirAmir.class),
                                REQUEST_CODE_WIKIPEDIA);

                    }
                });

                break;

            // Unlike the other cases, both branches here pass the boolean extra mContacts = true
            // to the voice capture activity, and the result goes to contactSearch. Any change to
            // that extra has to be made in both places.
            case R.id.phonebook_icon:
                if (mInterstitialAddd.isLoaded()) {
                    mInterstitialAddd.show();
                } else {
                    Intent intent = new Intent(MainActivity2SirAmir.this, VoiceSearchActivityGenericSirAmir.class);
                    intent.putExtra("mContacts", true);
                    startActivityForResult(
                            intent,
                            REQUEST_CODE_CONTACT_SEARCH);

                }
                mInterstitialAddd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(MainActivity2SirAmir.this, VoiceSearchActivityGenericSirAmir.class);
                        intent.putExtra("mContacts", true);
                        startActivityForResult(
                                intent,
                                REQUEST_CODE_CONTACT_SEARCH);

                    }
                });

                break;

            // Same flow, with REQUEST_CODE_YAHOO_SEARCH so that the result reaches yahooSearch.
            case R.id.yahoo_icon:
                if (mInterstitialAddd.isLoaded()) {
                    mInterstitialAddd.show();
                } else {
                    startActivityForResult(
                            new Intent(MainActivity2SirAmir.this
                                    , VoiceSearchActivityGenericSirAmir.class),
                            REQUEST_CODE_YAHOO_SEARCH);

                }
                mInterstitialAddd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        startActivityForResult(
                                new Intent(MainActivity2SirAmir.this
                                        , VoiceSearchActivityGenericSirAmir.class),
                                REQUEST_CODE_YAHOO_SEARCH);
                    }
                });

                break;

            // Same flow, with REQUEST_CODE_MAP_SEARCH so that the result reaches mapSearch.
            case R.id.map_icon:
                if (mInterstitialAddd.isLoaded()) {
                    mInterstitialAddd.show();
                } else {
                    startActivityForResult(
                            new Intent(MainActivity2SirAmir.this
                                    , VoiceSearchActivityGenericSirAmir.class),
                            REQUEST_CODE_MAP_SEARCH);

                }
                mInterstitialAddd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        startActivityForResult(
                                new Intent(MainActivity2SirAmir.this
                                        , VoiceSearchActivityGenericSirAmir.class),
                                REQUEST_CODE_MAP_SEARCH);
                    }
                });

                break;

            // Same flow, with REQUEST_CODE_BING_SEARCH so that the result reaches bingSearch.
            case R.id.bing_icon:
                if (mInterstitialAddd.isLoaded()) {
                    mInterstitialAddd.show();
                } else {
                    startActivityForResult(
                            new Intent(MainActivity2SirAmir.this
                                    , VoiceSearchActivityGenericSirAmir.class),
                            REQUEST_CODE_BING_SEARCH);

                }
                mInterstitialAddd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        startActivityForResult(
                                new Intent(MainActivity2SirAmir.this
                                        , VoiceSearchActivityGenericSirAmir.class),
                                REQUEST_CODE_BING_SEARCH);
                    }
                });

                break;

            // Same flow, with REQUEST_CODE_PLAYSTORE_SEARCH so that the result reaches
            // playStoreSearch.
            case R.id.playstore_icon:
                if (mInterstitialAddd.isLoaded()) {
                    mInterstitialAddd.show();
                } else {
                    startActivityForResult(
                            new Intent(MainActivity2SirAmir.this
                                    , VoiceSearchActivityGenericSirAmir.class),
                            REQUEST_CODE_PLAYSTORE_SEARCH);

                }
                mInterstitialAddd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {
                        startActivityForResult(
                                new Intent(MainActivity2SirAmir.this
                                        , VoiceSearchActivityGenericSirAmir.class),
                                REQUEST_CODE_PLAYSTORE_SEARCH);
                    }
                });

                break;


        }
    }


    /**
     * resultCode and data are not consulted. The recognized text is read from the static
     * searchedText field of the string utility class, and the request code alone decides which
     * search runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String searchedText = StringUtilsSirAmir.searchedText;
        // A null or empty value ends here, so no search runs and nothing is added to history.
        if (searchedText == null ||
                searchedText.length() <= 0) return;

        // Each code maps to exactly one method. For example, a tap on the dictionary icon sends
        // 1004, which lands in dictionary(); a code with no branch does nothing.
        if (requestCode == REQUEST_CODE_GOOGLE_SEARCH) {
            googleSearch(searchedText);
        } else if (requestCode == REQUEST_CODE_YOUTUBE_SEARCH) {
            youtubeSearch(searchedText);
        } else if (requestCode == REQUEST_CODE_TRANSLATE) {
            translate(searchedText);
        } else if (requestCode == REQUEST_CODE_DICTIONARY) {
            dictionary(searchedText);
        } else if (requestCode == REQUEST_CODE_WIKIPEDIA) {
            wikipediaSearch(searchedText);
        } else if (requestCode == REQUEST_CODE_CONTACT_SEARCH) {
            contactSearch(searchedText);
        } else if (requestCode == REQUEST_CODE_PLAYSTORE_SEARCH) {
            playStoreSearch(searchedText);
        } else if (requestCode == REQUEST_CODE_YAHOO_SEARCH) {
            yahooSearch(searchedText);
        } else if (requestCode == REQUEST_CODE_MAP_SEARCH) {
            mapSearch(searchedText);
        } else if (requestCode == REQUEST_CODE_BING_SEARCH) {
            bingSearch(searchedText);
        } else if (requestCode == REQUEST_CODE_DUCK_SEARCH) {
            duckSearch(searchedText);
        }

    }

    /**
     * Back never calls super, so it never finishes the activity directly. It either shows a loaded
     * interstitial or goes straight to the exit confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAddd.isLoaded()) {
            mInterstitialAddd.show();
        } else {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure to Close?")
                    .setCancelText("Cancel")
                    .setConfirmText("Yes! ")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Cancel only closes the dialog and leaves the activity running.
                            sDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Confirm sends the task to the background and then kills this app's
                            // process, so the whole app ends, not just this activity.
                            MainActivity2SirAmir.this.moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    })
                    .show();
        }
        // This listener is installed whether or not an ad was shown. When the interstitial next
        // closes, the same exit prompt appears, unless an icon tap has replaced the listener
        // first.
        mInterstitialAddd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                // Same dialog as the direct path, so the user sees the prompt after dismissing the
                // ad.
                new SweetAlertDialog(MainActivity2SirAmir.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure to Close?")
                        .setCancelText("Cancel")
                        .setConfirmText("Yes! ")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                MainActivity2SirAmir.this.moveTaskToBack(true);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(1);
                            }
                        })
                        .show();

            }
        });


    }

    /**
     * Adds a new standard-size banner to the given layout and starts loading it. The layout's
     * gravity is set to center so the banner sits in the middle, and the layout is made VISIBLE
     * only in onAdLoaded. The adView field keeps the latest banner.
     */
    public void ADMOB(final LinearLayout adLayout) {
        adLayout.setGravity(Gravity.CENTER);


        //for admob banner
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);

        // The banner unit id comes from the AdsId class, not from the literal strings used for the
        // interstitial.
        adView.setAdUnitId(AdsId.ADMOBBANNER);
        adLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // On failure only a log line is written, and the layout keeps whatever visibility it
        // already had.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("TAG", "Ad loading failed: ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLayout.setVisibility(View.VISIBLE);

            }
        });
    }


    //display icons on click handle floating action button
    ImageView fab_google, fab_youtube, fab_map, fab_translation, fab_playstore, fab_dictionary, fab_wikipedia, fab_phonebook, fab_yahoo, fab_bing;
    CheckBox fab_google_checkbox, fab_youtube_checkbox, fab_playstore_checkbox, fab_translation_checkbox, fab_dictionary_checkbox, fab_wikipedia_checkbox, fab_phonebook_checkbox, fab_yahoo_checkbox,
            fab_map_checkbox, fab_bing_checkbox;
    /**
     * Tick state that the selection dialog starts from. It is set by the OK handler and in
     * onCreate, from the saved ints and for google and phonebook always.
     */
    boolean googlecheckbox = false, youtubecheckbox = false, translationcheckbox = false, dictionarycheckbox = false, wikipediacheckbox = false,
            phonebookcheckbox = false, yahoocheckbox = false, mapcheckbox = false, bingcheckbox = false, playstorecheckbox = false;
    /**
     * OK and Cancel of the latest selection dialog, also reassigned on each displayIcons call.
     */
    TextView okButtonSeclectIcons, cancelButtonSelectIcons;
    Boolean checkVisibilityFloatingButton = false;


    /**
     * Fades the OK button and six icon rows (phonebook, wikipedia, dictionary, translation,
     * google, youtube) to alpha 0 and sets each one GONE when its animation ends. The Cancel, play
     * store, yahoo, map and bing rows are left as they are. Both offset sums come to 30 px: the OK
     * button moves from -5 to 30, and each icon from -30 to 30.
     */
    public void closeFloatingActionButton() {

        okButtonSeclectIcons.animate()
                .translationY(-5 + 35)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        okButtonSeclectIcons.setVisibility(View.GONE);
                    }
                });
        fab_phonebook_checkbox.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_phonebook_checkbox.setVisibility(View.GONE);
                    }
                });
        fab_phonebook.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_phonebook.setVisibility(View.GONE);
                    }
                });
        fab_wikipedia_checkbox.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_wikipedia_checkbox.setVisibility(View.GONE);
                    }
                });
        fab_wikipedia.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_wikipedia.setVisibility(View.GONE);
                    }
                });
        fab_dictionary_checkbox.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_dictionary_checkbox.setVisibility(View.GONE);
                    }
                });
        fab_dictionary.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_dictionary.setVisibility(View.GONE);
                    }
                });
        fab_translation_checkbox.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_translation_checkbox.setVisibility(View.GONE);
                    }
                });
        fab_translation.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_translation.setVisibility(View.GONE);
                    }
                });
        fab_google_checkbox.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_google_checkbox.setVisibility(View.GONE);
                    }
                });
        fab_google.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_google.setVisibility(View.GONE);
                    }
                });
        fab_youtube_checkbox.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_youtube_checkbox.setVisibility(View.GONE);
                    }
                });
        fab_youtube.animate()
                .translationY(-30 + 60)
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_youtube.setVisibility(View.GONE);
                    }
                });

        checkVisibilityFloatingButton = false;
    }

    /**
     * Inflates a fresh selection dialog on each call, so the checkboxes start from the layout's
     * own state and are then ticked from the tick fields. Nothing is saved until OK is pressed.
     */
    public void displayIcons() { // on click floating action button
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
        // Inflating with a null root leaves the layout parameters to the dialog, which receives
        // the view through setView.
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialogbox_display_icons, null);
        alertDialog.setView(view);
        okButtonSeclectIcons = view.findViewById(R.id.okButton_id);
        cancelButtonSelectIcons = view.findViewById(R.id.cancelButton_id);

        fab_google = view.findViewById(R.id.google_id);
        fab_google_checkbox = view.findViewById(R.id.checkbox_google_id);
        fab_youtube = view.findViewById(R.id.youtube_id);
        fab_youtube_checkbox = view.findViewById(R.id.checkbox_youtube_id);
        fab_translation = view.findViewById(R.id.translation_id);
        fab_translation_checkbox = view.findViewById(R.id.checkbox_translation_id);
        fab_dictionary = view.findViewById(R.id.dictionary_id);
        fab_dictionary_checkbox = view.findViewById(R.id.checkbox_dictionary_id);
        fab_wikipedia = view.findViewById(R.id.wikipedia_id);
        fab_wikipedia_checkbox = view.findViewById(R.id.checkbox_wikipedia_id);
        fab_phonebook = view.findViewById(R.id.phonebook_id);
        fab_phonebook_checkbox = view.findViewById(R.id.checkbox_phonebook_id);
        fab_playstore = view.findViewById(R.id.playstore_id);
        fab_playstore_checkbox = view.findViewById(R.id.checkbox_playstore_id);
        fab_yahoo = view.findViewById(R.id.yahoo_id);
        fab_yahoo_checkbox = view.findViewById(R.id.checkbox_yahoo_id);
        fab_map = view.findViewById(R.id.map_id);
        fab_map_checkbox = view.findViewById(R.id.checkbox_map_id);
        fab_bing = view.findViewById(R.id.bing_id);
        fab_bing_checkbox = view.findViewById(R.id.checkbox_bing_id);
        // The dialog is shown before its views are configured. Because the views were looked up
        // from the inflated view, the calls below still reach the dialog on screen.
        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        // Every row is made VISIBLE before its fade-in so the alpha animation shows up on screen.
        okButtonSeclectIcons.setVisibility(View.VISIBLE);
        cancelButtonSelectIcons.setVisibility(View.VISIBLE);
        fab_youtube.setVisibility(View.VISIBLE);
        fab_youtube_checkbox.setVisibility(View.VISIBLE);
        fab_google.setVisibility(View.VISIBLE);
        fab_google_checkbox.setVisibility(View.VISIBLE);
        fab_translation.setVisibility(View.VISIBLE);
        fab_translation_checkbox.setVisibility(View.VISIBLE);
        fab_dictionary.setVisibility(View.VISIBLE);
        fab_dictionary_checkbox.setVisibility(View.VISIBLE);
        fab_wikipedia.setVisibility(View.VISIBLE);
        fab_wikipedia_checkbox.setVisibility(View.VISIBLE);
        fab_phonebook.setVisibility(View.VISIBLE);
        fab_phonebook_checkbox.setVisibility(View.VISIBLE);
        fab_playstore.setVisibility(View.VISIBLE);
        fab_playstore_checkbox.setVisibility(View.VISIBLE);
        fab_yahoo.setVisibility(View.VISIBLE);
        fab_yahoo_checkbox.setVisibility(View.VISIBLE);
        fab_map.setVisibility(View.VISIBLE);
        fab_map_checkbox.setVisibility(View.VISIBLE);
        fab_bing.setVisibility(View.VISIBLE);
        fab_bing_checkbox.setVisibility(View.VISIBLE);


        // The buttons rise to translationY -5 and the icons to -30 while fading to full opacity
        // over 1000 ms. closeFloatingActionButton later moves them 35 and 60 px back down.
        okButtonSeclectIcons.animate()
                .translationY(-5)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        okButtonSeclectIcons.setVisibility(View.VISIBLE);
                    }
                });
        cancelButtonSelectIcons.animate()
                .translationY(-5)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        okButtonSeclectIcons.setVisibility(View.VISIBLE);
                    }
                });

        fab_phonebook_checkbox.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_phonebook_checkbox.setVisibility(View.VISIBLE);
                    }
                });
        fab_phonebook.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_phonebook.setVisibility(View.VISIBLE);
                    }
                });
        fab_wikipedia_checkbox.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_wikipedia_checkbox.setVisibility(View.VISIBLE);
                    }
                });
        fab_wikipedia.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_wikipedia.setVisibility(View.VISIBLE);
                    }
                });
        fab_dictionary_checkbox.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_dictionary_checkbox.setVisibility(View.VISIBLE);
                    }
                });
        fab_dictionary.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_dictionary.setVisibility(View.VISIBLE);
                    }
                });
        fab_translation_checkbox.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_translation_checkbox.setVisibility(View.VISIBLE);
                    }
                });
        fab_translation.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_translation.setVisibility(View.VISIBLE);
                    }
                });
        fab_google_checkbox.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_google_checkbox.setVisibility(View.VISIBLE);
                    }
                });
        fab_google.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_google.setVisibility(View.VISIBLE);
                    }
                });
        fab_youtube_checkbox.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_youtube_checkbox.setVisibility(View.VISIBLE);
                    }
                });
        fab_youtube.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_youtube.setVisibility(View.VISIBLE);
                    }
                });


        fab_bing_checkbox.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_bing_checkbox.setVisibility(View.VISIBLE);
                    }
                });
        fab_bing.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_bing.setVisibility(View.VISIBLE);
                    }
                });
        fab_map_checkbox.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_map_checkbox.setVisibility(View.VISIBLE);
                    }
                });
        fab_map.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_map.setVisibility(View.VISIBLE);
                    }
                });
        fab_yahoo_checkbox.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_yahoo_checkbox.setVisibility(View.VISIBLE);
                    }
                });
        fab_yahoo.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_yahoo.setVisibility(View.VISIBLE);
                    }
                });
        fab_playstore_checkbox.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_playstore_checkbox.setVisibility(View.VISIBLE);
                    }
                });
        fab_playstore.animate()
                .translationY(-30)
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fab_playstore.setVisibility(View.VISIBLE);
                    }
                });


        // Only true values are applied. A false tick field leaves the box in the freshly inflated
        // layout's default state.
        if (googlecheckbox) {
            fab_google_checkbox.setChecked(true);
        }
        if (youtubecheckbox) {
            fab_youtube_checkbox.setChecked(true);
        }
        if (translationcheckbox) {
            fab_translation_checkbox.setChecked(true);
        }
        if (dictionarycheckbox) {
            fab_dictionary_checkbox.setChecked(true);
        }
        if (wikipediacheckbox) {
            fab_wikipedia_checkbox.setChecked(true);
        }

        if (phonebookcheckbox) {
            fab_phonebook_checkbox.setChecked(true);
        }
        if (yahoocheckbox) {
            fab_yahoo_checkbox.setChecked(true);
        }
        if (mapcheckbox) {
            fab_map_checkbox.setChecked(true);
        }
        if (bingcheckbox) {
            fab_bing_checkbox.setChecked(true);
        }
        if (playstorecheckbox) {
            fab_playstore_checkbox.setChecked(true);
        }
        // Cancel dismisses without writing any flag or changing the tick fields, so the next
        // dialog opens with the same ticks.
        cancelButtonSelectIcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // For each of the ten services, exactly one of two opposite ifs runs. A ticked box writes
        // 1, shows the icon and sets the tick field; an unticked box writes 0, slides and fades
        // the icon away and clears the tick field. Each write is committed at once, so onCreate
        // reads the flags on the next launch.
        okButtonSeclectIcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close animation starts on the dialog views and then the dialog is dismissed.
                // The checkboxes are still read below, since dismissing the dialog does not change
                // their checked state.
                closeFloatingActionButton();
                dialog.dismiss();
                // Local handle to the icon-flag file, the same name that onCreate reads. It
                // shadows the history field for the rest of this handler.
                SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefSelectedCheckbox", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Example: a ticked google box writes googleChecked = 1, makes the icon VISIBLE
                // and slides it to translationX 60 at full alpha. On the next launch onCreate
                // reads 1 and repeats the same slide.
                if (fab_google_checkbox.isChecked()) {
                    editor.putInt("googleChecked", 1);
                    editor.commit();
                    google = true;
                    googleImageview.setVisibility(View.VISIBLE);
                    googleImageview.animate()
                            .translationX(60)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                }
                            });

                    googlecheckbox = true;
                }

                // Unticked, the icon slides to -60, opposite to its show offset, while fading, and
                // becomes GONE only when the 1000 ms animation ends. Ticking it again later sets
                // VISIBLE at once and slides it back to 60.
                if (!fab_google_checkbox.isChecked()) {
                    google = true;
                    // Even after 0 is written here, onCreate shows the Google icon again on the
                    // next launch, because it sets that icon visible regardless of the flag.
                    editor.putInt("googleChecked", 0);
                    editor.commit();
                    googleImageview.animate()
                            .translationX(-60)
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    googleImageview.setVisibility(View.GONE);

                                }
                            });
                    googlecheckbox = false;
                }
                // The YouTube block mirrors the Google block with the signs swapped: the icon is
                // shown at -60 and hidden toward 60.
                if (fab_youtube_checkbox.isChecked()) {
                    editor.putInt("youtubeChecked", 1);
                    editor.commit();
                    youtube = true;
                    youtubeImageview.setVisibility(View.VISIBLE);
                    youtubeImageview.animate()
                            .translationX(-60)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                }
                            });

                    youtubecheckbox = true;
                }

                if (!fab_youtube_checkbox.isChecked()) {
                    youtube = true;
                    editor.putInt("youtubeChecked", 0);
                    editor.commit();
                    youtubeImageview.animate()
                            .translationX(60)
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    youtubeImageview.setVisibility(View.GONE);

                                }
                            });
                    youtubecheckbox = false;
                }

                // Translation uses the same signs as Google: shown at 60, hidden toward -60.
                if (fab_translation_checkbox.isChecked()) {
                    editor.putInt("translationChecked", 1);
                    editor.commit();
                    translation = true;
                    translationImageview.setVisibility(View.VISIBLE);
                    translationImageview.animate()
                            .translationX(60)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                }
                            });

                    translationcheckbox = true;
                }

                if (!fab_translation_checkbox.isChecked()) {
                    translation = true;
                    editor.putInt("translationChecked", 0);
                    editor.commit();
                    translationImageview.animate()
                            .translationX(-60)
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    translationImageview.setVisibility(View.GONE);

                                }
                            });
                    translationcheckbox = false;
                }
                if (fab_dictionary_checkbox.isChecked()) {
                    editor.putInt("dictionaryChecked", 1);
                    editor.commit();
                    translation = true;
                    dictionaryImageview.setVisibility(View.VISIBLE);
                    dictionaryImageview.animate()
                            .translationX(-60)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                }
                            });

                    dictionarycheckbox = true;
                }
                if (!fab_dictionary_checkbox.isChecked()) {
                    translation = true;
                    editor.putInt("dictionaryChecked", 0);
                    editor.commit();
                    dictionaryImageview.animate()
                            .translationX(60)
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    dictionaryImageview.setVisibility(View.GONE);
                                }
                            });
                    dictionarycheckbox = false;
                }
                if (fab_wikipedia_checkbox.isChecked()) {
                    editor.putInt("wikipediaChecked", 1);
                    editor.commit();
                    translation = true;
                    wikipediaImageview.setVisibility(View.VISIBLE);
                    wikipediaImageview.animate()
                            .translationX(60)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                }
                            });

                    wikipediacheckbox = true;
                }

                if (!fab_wikipedia_checkbox.isChecked()) {
                    translation = true;
                    editor.putInt("wikipediaChecked", 0);
                    editor.commit();
                    wikipediaImageview.animate()
                            .translationX(-60)
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    wikipediaImageview.setVisibility(View.GONE);

                                }
                            });
                    wikipediacheckbox = false;
                }
                // As with Google, onCreate shows the phonebook icon again on the next launch even
                // when 0 is written here.
                if (fab_phonebook_checkbox.isChecked()) {
                    editor.putInt("phonebookChecked", 1);
                    editor.commit();
                    translation = true;
                    phonebookImageview.setVisibility(View.VISIBLE);
                    phonebookImageview.animate()
                            .translationX(-60)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                }
                            });

                    phonebookcheckbox = true;
                }

                if (!fab_phonebook_checkbox.isChecked()) {
                    editor.putInt("phonebookChecked", 0);
                    editor.commit();
                    translation = true;
                    phonebookImageview.animate()
                            .translationX(60)
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    phonebookImageview.setVisibility(View.GONE);

                                }
                            });
                    phonebookcheckbox = false;
                }
                if (fab_yahoo_checkbox.isChecked()) {
                    editor.putInt("yahooChecked", 1);
                    editor.commit();
                    translation = true;
                    yahooImageview.setVisibility(View.VISIBLE);
                    yahooImageview.animate()
                            .translationX(60)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                }
                            });

                    yahoocheckbox = true;
                }

                if (!fab_yahoo_checkbox.isChecked()) {
                    translation = true;
                    editor.putInt("yahooChecked", 0);
                    editor.commit();
                    yahooImageview.animate()
                            .translationX(-60)
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    yahooImageview.setVisibility(View.GONE);

                                }
                            });
                    yahoocheckbox = false;
                }

                if (fab_map_checkbox.isChecked()) {
                    editor.putInt("mapChecked", 1);
                    editor.commit();
                    translation = true;
                    mapImageview.setVisibility(View.VISIBLE);
                    mapImageview.animate()
                            .translationX(-60)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                }
                            });

                    mapcheckbox = true;
                }

                if (!fab_map_checkbox.isChecked()) {
                    editor.putInt("mapChecked", 0);
                    editor.commit();
                    translation = true;
                    mapImageview.animate()
                            .translationX(60)
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    mapImageview.setVisibility(View.GONE);

                                }
                            });
                    mapcheckbox = false;
                }
                if (fab_bing_checkbox.isChecked()) {
                    editor.putInt("bingChecked", 1);
                    editor.commit();
                    translation = true;
                    bingImageview.setVisibility(View.VISIBLE);
                    bingImageview.animate()
                            .translationX(-60)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                }
                            });

                    bingcheckbox = true;
                }

                if (!fab_bing_checkbox.isChecked()) {
                    translation = true;
                    editor.putInt("bingChecked", 0);
                    editor.commit();
                    bingImageview.animate()
                            .translationX(60)
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    bingImageview.setVisibility(View.GONE);

                                }
                            });
                    bingcheckbox = false;
                }

                if (fab_playstore_checkbox.isChecked()) {
                    editor.putInt("playstoreChecked", 1);
                    editor.commit();
                    translation = true;
                    playstorImageview.setVisibility(View.VISIBLE);
                    playstorImageview.animate()
                            .translationX(60)
                            .alpha(1.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                }
                            });

                    playstorecheckbox = true;
                }

                if (!fab_playstore_checkbox.isChecked()) {
                    editor.putInt("playstoreChecked", 0);
                    editor.commit();
                    translation = true;
                    playstorImageview.animate()
                            .translationX(-60)
                            .alpha(0.0f)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    playstorImageview.setVisibility(View.GONE);

                                }
                            });
                    playstorecheckbox = false;
                }
            }
        });
    }


    // for populate recycler view
    public void getArraylistFromSharedPreference() {
        // Clearing in place keeps the display correct. The adapter from the previous expand holds
        // this same list, and without the clear every expand would append the whole history again.
        getArrayListHistory.clear();
        Gson gson = new Gson();
        // When no key is stored, the default "" skips the branch, leaving the display list empty
        // and creating no new adapter.
        String set = sharedPreferences.getString("Set", "");
         // This local shadows the field of the same name. The loop reads from the local and writes
         // to the field through this., so take care not to mix the two when editing.
         ArrayList<String> getArrayListHistory;

        if (!set.isEmpty()) {
            // The TypeToken supplies the generic List<String> type that Gson needs to build a list
            // of strings from the JSON array.
            getArrayListHistory = gson.fromJson(set, new TypeToken<List<String>>() {
            }.getType());


            // Entries are stored oldest first and shown newest first; for example, saved
            // ["a","b","c"] is listed as c, b, a. The count is capped at 50, so with more than 50
            // saved the loop reads only the newest 50, from the last index down.
            int sizeNow = getArrayListHistory.size();
            // With 70 stored queries oldestShown is 20, so i runs from 69 down to 20 and adds 50
            // entries. With 12 it stays 0, and all 12 are added newest first.
            int oldestShown = 0;
            if (sizeNow > 50)
                oldestShown = sizeNow - 50; // not to display all history in BottomSheetBehaviour
            for (int i = sizeNow - 1; i >= oldestShown; i--) {
                this.getArrayListHistory.add(getArrayListHistory.get(i));
            }

            // A new adapter is created on each expand over the refilled list, and
            // notifyDataSetChanged redraws its rows.
            recyclerviewAapterDisplayHistory = new RecyclerviewAapterDisplayHistory(MainActivity2SirAmir.this, this.getArrayListHistory);
            recyclerView.setAdapter(recyclerviewAapterDisplayHistory);
            recyclerviewAapterDisplayHistory.notifyDataSetChanged();


        }


    }


    // will be called in start of app
    public void getArraylistFromSharedPreferenceToEXTEND() {
        // Returns without loading if the history file handle is not set yet; onCreate assigns it
        // just before calling.
        if (sharedPreferences == null) return;
        Gson gson = new Gson();
        String set = sharedPreferences.getString("Set", "");

        // Entries are appended in stored order without clearing first, so this works only as a
        // one-time seed. onCreate calls it once while arrayListHistory is empty; a second call
        // would append every entry again.
        if (!set.isEmpty()) {
            ArrayList<String> getArrayListHistory = gson.fromJson(set, new TypeToken<List<String>>() {
            }.getType());
            for (String s : getArrayListHistory) {
                this.arrayListHistory.add(s);
            }

        }

    }
    /*====================for adds======================*/
    @Override
    protected void onStart() {
        // Each of these lifecycle hooks builds a new interstitial, initializes the SDK and starts
        // a load. The new instance has no listener until an icon tap or a back press sets one, and
        // isLoaded stays false until its own load finishes.
        super.onStart();
        mInterstitialAddd = new InterstitialAd(this);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAddd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAddd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.isRunning = false;
        // onStop also starts a fresh load while the activity is in the background. On return,
        // onRestart, onStart and onResume each replace the instance again.
        mInterstitialAddd = new InterstitialAd(this);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAddd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAddd.loadAd(new AdRequest.Builder().build());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume is the last hook before the user can tap, so its instance is the one onClick
        // and onBackPressed use after any start or return.
        mInterstitialAddd = new InterstitialAd(this);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAddd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAddd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a return from another activity, such as a search page, onRestart, onStart and
        // onResume run in that order, and each one replaces the interstitial.
        mInterstitialAddd = new InterstitialAd(this);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAddd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAddd.loadAd(new AdRequest.Builder().build());
    }
}
