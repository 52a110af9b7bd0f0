// Stand-in for the PermissionListener of TedPermission 2.x (com.gun0912), which no registry
// serves: a small working replacement written from this app's calls.
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
