/*
 * Stores two strings, appName and appPkg, in public mutable fields that the constructor fills.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.models;

public class AppModelSirAmir {

    public String appName, appPkg;

    public AppModelSirAmir(String app_Name, String app_Pkg) {
        this.appName = app_Name;
        this.appPkg = app_Pkg;
    }
}
