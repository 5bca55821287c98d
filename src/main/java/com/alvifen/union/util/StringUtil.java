/*
 * Static helpers for blank checks and trimming: testing for null, empty or whitespace-only text,
 * reading an optional value with a default, cutting a time of day out of a longer string, and
 * stripping all whitespace.
 */
package com.alvifen.union.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串空判断类
 */
public class StringUtil {

    public static final String EMPTY = "0";

    public static boolean isEmpty(String value) {
        if (TextUtils.isEmpty(value)) { // 为null 或 ""才返回true
            return true;
        } else if (value.trim().equals("")) {  // value.trim() 去掉 " " 后是空字符串一样返回true
            return true;
        }
        return false;
    }

    public static boolean isNumEmpty(String value){
        if (TextUtils.isEmpty(value)) { // 为null 或 ""才返回true
            return true;
        } else if (value.trim().equals("")) {  // value.trim() 去掉 " " 后是空字符串一样返回true
            return true;
        }else {

            // Non-blank text must parse as a number: "0.00" returns true, "5" returns false, and
            // text such as "abc" throws NumberFormatException.
            return (Double.valueOf(value)==0);
        }

    }

    public static boolean isTrimEmpty(CharSequence a) {
        // Same test as isEmpty, but it accepts any CharSequence.
        return a == null || a.toString().trim().length() == 0;
    }

    public static String isTrim(CharSequence a, String defaultvalue) {
        String result = defaultvalue;
        if (a != null) {
            // Only null falls back to the default; whitespace-only text returns an empty string.
            result = a.toString().trim();
        } else {
            result = defaultvalue;
        }
        return result;
    }
    public static String isTrimTime(CharSequence a, String defaultvalue) {
        String result = defaultvalue;
      try {
          if (a != null) {
              // Takes characters 11 to 15 of the trimmed text, e.g. HH:MM out of YYYY-MM-DD
              // HH:MM:SS; text shorter than 16 characters throws, and the catch then returns the
              // whole trimmed text instead.
              String stringtime=a.toString().trim().substring(11,16);
              result = stringtime;
          } else {
              result = defaultvalue;
          }
      }catch (Exception e){
          if (a != null) {
              result = a.toString().trim();
          } else {
              result = defaultvalue;
          }
      }


        return result;
    }

    public static String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            // The net effect removes every whitespace character, so "a b c" becomes "abc"; null
            // input gives an empty string.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}
