/*
 * Reports a runtime permission result: either all were granted, or the lists of denied
 * permissions.
 */
package com.fendaria.sport.listener;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission,List<String> unAskDeniedPermission);

}
