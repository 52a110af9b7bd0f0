/*
 * Keeps one shared instance that builds a warning-style SweetAlertDialog over the given activity.
 * The contact search test expects this dialog when a spoken name matches nobody.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.dialogs;

import android.app.Activity;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Process-wide singleton for the message shown when a contact search finds nobody.
 */
public class SweetAlertDialogClassSirAmir {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static SweetAlertDialogClassSirAmir ourInstance = new SweetAlertDialogClassSirAmir();

    public static SweetAlertDialogClassSirAmir getInstance() {
        return ourInstance;
    }

    /**
     * Without a confirm listener the OK button just closes the dialog.
     */
    public void showMessageDialog(Activity activity) {
        // Each call builds a new dialog and keeps no reference to it, so repeated calls show
        // repeated dialogs.
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("No contact matches that name")
                .setConfirmText("OK")
                .show();
    }
}
