/*
 * Shows the splash screen, starts the ads SDK, has the shared ads manager preload its ad, and
 * loads a separate interstitial just for this screen. Tapping the mic image shows that ad if it
 * has loaded, or opens MainActivity2SirAmir at once; the listener set during the tap opens the
 * main screen when the ad is closed or fails to load. The timer and animation methods chain
 * delayed callbacks that grow and shrink the image in a loop.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.R;

public class SplashActivity extends AppCompatActivity {
    ImageView imageView;

    public InterstitialAd mInterstitialAdd;
    // Set once a tap has opened the main screen, so a later load failure does not open it again.
    boolean mainOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // SetContext must run before loadAdmobInterstitialAds; the application context is passed
        // so the long-lived singleton does not hold on to this activity.
        com.lanmevel.Voice.Search2018.Multi.Languages.Search.AdsManager.getInstance().SetContext(getApplicationContext());
        com.lanmevel.Voice.Search2018.Multi.Languages.Search.AdsManager.getInstance().loadAdmobInterstitialAds();

        mInterstitialAdd = new InterstitialAd(this);

        mInterstitialAdd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAdd.loadAd(adRequest);
        imageView = findViewById(R.id.splash_mic_id);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAdd.isLoaded()) {

                    mInterstitialAdd.show();

                } else {

                    Intent intent = new Intent(SplashActivity.this, MainActivity2SirAmir.class);
                    startActivity(intent);
                    mainOpened = true;

                }

                // Set inside the tap handler, so ad events before the first tap reach no listener
                // of this activity, and each tap replaces the previous listener.
                mInterstitialAdd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                        if (!mainOpened) {
                            Intent intent = new Intent(SplashActivity.this, MainActivity2SirAmir.class);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                        Intent intent = new Intent(SplashActivity.this, MainActivity2SirAmir.class);
                        startActivity(intent);

                    }
                });
            }
        });
    }

    /**
     * Waits one second, reveals the image, then starts the pulse loop.
     */
    void startTimer() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.VISIBLE);
                animation1();
            }
        }, 1000);
    }


    /**
     * animation1 and animation2 call each other after one-second delays, alternating a scale to
     * 1.2 and to 0.7. Each step also swaps in a click listener that does nothing, so once the loop
     * runs, taps on the image no longer show the ad or open the main screen.
     */
    public void animation1() {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 2-second animation outlasts the 1-second delay before animation2, so the
                // shrink begins while the grow is still running.
                imageView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(2000).start();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                animation2();
            }
        }, 1000);
    }

    public void animation2() {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.animate().scaleX(.7f).scaleY(.7f).setDuration(2000).start();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                animation1();
            }
        }, 1000);
    }
}
