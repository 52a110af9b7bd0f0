/*
 * Requests one Android runtime permission through TedPermission and reports grants to the activity
 * given to the constructor, which acts as the permissionInterfaceSirAmir receiver. _CheckPermision
 * shows a toast for either outcome. Only a grant calls permissionCallBack, passing the caller's
 * request code back unchanged so the activity can tell its requests apart. A denial shows the
 * denied permissions but never calls back.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.permissions;

import android.content.Context;
import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.lanmevel.Voice.Search2018.Multi.Languages.Search.activities.VoiceSearchActivityGenericSirAmir;

import java.util.ArrayList;

public class PermissionCheckSirAmir {
    private Context mCoontex;
    boolean isPermissionGranted = false;


    private permissionInterfaceSirAmir permissionInterface;

    public PermissionCheckSirAmir(VoiceSearchActivityGenericSirAmir ctx) {
        permissionInterface = ctx;
    }


    public void _CheckPermision(final Context mCoontex, String strPermission, String strDeniedMessage, final int RequestCode) {
        isPermissionGranted = false;
        this.mCoontex = mCoontex;

        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Toast.makeText(mCoontex, "Permission Granted", Toast.LENGTH_SHORT).show();
                permissionInterface.permissionCallBack(true, RequestCode);

            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                // The denied list goes into the toast only; the activity is not notified here.
                Toast.makeText(mCoontex, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
            }
        };


        TedPermission.with(mCoontex)
                .setPermissionListener(permissionListener)
                .setDeniedMessage("" + strDeniedMessage)
                .setPermissions(strPermission)
                .check();

    }


}
