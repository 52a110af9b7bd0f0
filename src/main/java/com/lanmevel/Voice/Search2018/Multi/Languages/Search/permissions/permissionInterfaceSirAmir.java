/*
 * Callback that reports a permission result together with the caller's request code.
 */
package com.lanmevel.Voice.Search2018.Multi.Languages.Search.permissions;

public interface permissionInterfaceSirAmir {

    void permissionCallBack(boolean isGranted, int RequestCode);
}
