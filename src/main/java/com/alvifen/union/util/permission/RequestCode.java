/*
 * Holds one compile-time int constant, 10001, for use as a permission request code.
 */
package com.alvifen.union.util.permission;

public class RequestCode {

    /**
     * 权限请求码
     */
    public static final int PERMISSION_REQUESTCODE = 10001;
}
