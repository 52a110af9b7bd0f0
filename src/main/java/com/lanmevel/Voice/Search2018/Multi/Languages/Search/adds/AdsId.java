/*
 * Holds AdMob ad unit ID strings as public static fields: one interstitial and one banner ID, each
 * with a separate TEST variant.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.adds;

public class AdsId {

    public static String ADMOBINIT = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String ADMOBBANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static String ADMOBINITTEST = "ca-app-pub-3940256099942544/1033173712";
    public static String ADMOBBANNERTEST = "ca-app-pub-3940256099942544/6300978111";


}
