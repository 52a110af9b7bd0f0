// Stand-in for TedPermission 2.x (com.gun0912), which no registry serves: a small working
// replacement written from this app's calls. check() reports at once when every permission is
// held; otherwise TedPermissionActivity asks the system and reports the answer.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String deniedMessage;
        private String[] permissions;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * This stub never checks the listener or the permissions up front. TedPermission itself
         * throws IllegalArgumentException when either is missing.
         */
        public void check() {
            if (TedPermissionActivity.deniedPermissions(context, permissions).isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            TedPermissionActivity.listener = listener;
            Intent intent = new Intent(context, TedPermissionActivity.class)
                    .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, permissions)
                    .putExtra(TedPermissionActivity.EXTRA_DENIED_MESSAGE, deniedMessage)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
