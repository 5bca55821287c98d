/*
 * Global mutable location fields that any code may read or overwrite, plus an int flag; the
 * doubles and the int read as zero until assigned.
 */
package com.alvifen.union.util.permission;

public class Const {
    public static String ADDRESS = "";
    public static String CITY = "";
    public static String PROVINCE = "";
    public static String CITY_CODE = "";
    public static String STREET = "";
    public static String DISTRICT = "";
    public static double LATITUDE;
    public static double LONGITUDE;
    public static String LOCATION_DESCRIBE = "";
    public static int isMyShopCallback;
}
