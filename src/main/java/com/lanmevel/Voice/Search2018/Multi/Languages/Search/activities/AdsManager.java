/*
 * A second ads manager singleton in the activities package, with the same SetContext-then-load
 * order as its namesake. ShowAdmobInterstitalAds shows a ready ad and then, unless a request is
 * still in progress, builds and requests a new ad object, so each show prepares the next one.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsManager {
    /**
     * Public and static, so any class can read the ad directly; each load replaces it.
     */
    public static InterstitialAd mInterstitialAd;
    Context context;
    private static AdsManager ourInstance = new AdsManager();

    public static AdsManager getInstance() {

        return ourInstance;
    }

    public void SetContext(Context applicationContext) {

        context = applicationContext;

    }

    public void loadAdmobInterstitialAds() {
        try {
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // Do Nothing.
        }
    }

    public void ShowAdmobInterstitalAds() {
        try {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
            // Prepare a fresh ad for the next call, unless one is still loading
            if (!mInterstitialAd.isLoading()) {
                loadAdmobInterstitialAds();
            }
        } catch (Exception e) {
            // Do Nothing
        }
    }
}
