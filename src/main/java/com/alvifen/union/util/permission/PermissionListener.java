/*
 * Two-way callback: implementers handle onGranted, or onDenied with a list of strings.
 */
package com.alvifen.union.util.permission;

import java.util.List;

public interface PermissionListener {
    void onGranted();
    void onDenied(List<String> deniedPermissions);
}
