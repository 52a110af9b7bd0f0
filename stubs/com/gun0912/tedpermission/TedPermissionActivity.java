// Stand-in for the screen of TedPermission 2.x (com.gun0912) that asks the system for the
// permissions: a small working replacement written from this app's calls. It reports to the
// listener that check() left, shows the denied message when any permission is refused, and closes.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Requests the permissions named in the intent only on first creation, then asks the system about
 * each one again and reports once through the static listener. The listener is cleared before it
 * is called. This stub has no rationale dialog before the request, unlike TedPermission.
 */
public class TedPermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_DENIED_MESSAGE = "denied_message";
    private static final int REQUEST_CODE = 10;

    static PermissionListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Read back from the system, so a request that was interrupted counts as denied.
        ArrayList<String> deniedPermissions = deniedPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS));
        PermissionListener permissionListener = listener;
        listener = null;
        if (deniedPermissions.isEmpty()) {
            permissionListener.onPermissionGranted();
        } else {
            // The denied message shows as a Toast here, while TedPermission shows it in a dialog
            // that can also offer a button to the app's settings.
            Toast.makeText(this, getIntent().getStringExtra(EXTRA_DENIED_MESSAGE), Toast.LENGTH_LONG).show();
            permissionListener.onPermissionDenied(deniedPermissions);
        }
        finish();
    }

    /**
     * The permissions of the list that the app does not hold.
     */
    static ArrayList<String> deniedPermissions(Context context, String[] permissions) {
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }
}
