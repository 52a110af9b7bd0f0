/*
 * Keeps one process-wide ads manager that builds an interstitial ad, requests it, and shows it
 * later when asked. A caller must call SetContext before loadAdmobInterstitialAds, because the ad
 * is built from that context; the splash screen passes the application context. The listener
 * attached while loading requests a new ad each time the shown one is closed, so later show calls
 * can find a ready ad without another explicit load.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {


    private Context context;
    public String TAG = AdsManager.class.getName();
    /**
     * Static, so each call to loadAdmobInterstitialAds replaces the single ad that both show
     * methods read; before the first load it is null.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Created when the class loads, so getInstance always returns this same object and needs no
     * locking.
     */
    private static AdsManager ourInstance = new AdsManager();
    private String interstitialDebugID = "ca-app-pub-3940256099942544/1033173712";
    private String interstitialID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    public static AdsManager getInstance() {

        return ourInstance;
    }

    public void SetContext(Context applicationContext) {

        context = applicationContext;

    }

    public void loadAdmobInterstitialAds() {
        // Any exception while building or requesting the ad is swallowed, so the caller gets no
        // signal that loading did not start.
        try {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(interstitialID);

            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);

            }
        } catch (Exception e) {
            // Do Nothing.
        }

        // Attached to the ad just created; onAdClosed reuses that same object to request the next
        // ad, so a closed ad is replaced without calling this method again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                System.out.println(" onAdClosed ");
                // Request the next ad once the current one is dismissed
                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);

                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The int is the SDK's error code; it is only printed, and no retry is made from
                // here.
                System.out.println("Failed to Load " + i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                System.out.println(" onAdLeftApplication ");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                System.out.println(" onAdOpened ");


            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                System.out.println(" onAdLoaded ");
            }
        });

    }

    /**
     * Shows the ad only once it has finished loading; otherwise nothing happens, and any
     * exception, including a null ad before the first load, is swallowed.
     */
    public void showGoogleInterstitalsAds(ImageView pauseIcon) {
        try {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            }
        } catch (Exception e) {
            // Do Nothing
        }
    }
    /**
     * Behaves exactly like the overload above, for callers that have no icon view to pass.
     */
    public void showGoogleInterstitalsAds() {
        try {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            }
        } catch (Exception e) {
            // Do Nothing
        }
    }
}
