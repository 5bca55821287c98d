/*
 * Static Android UI helpers: dimming an Activity's window, finding an app that can view web pages,
 * reading and writing the plain-text clipboard, tinting drawables, reading screen width and
 * converting dp to px, sizing hint text, and showing or hiding the soft keyboard for an EditText.
 * Each method works only on its arguments and keeps no state. The three tint methods all go
 * through getCanTintDrawable, which prepares a tintable drawable before the tint is applied.
 */
package com.alvifen.union.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.List;

public class ToolUtil {

    /**
     * 设置背景透明度(Activity弹出popupwindow降低透明度)
     * @param mcontext
     * @param bg_alpha
     */
    public static WindowManager.LayoutParams Background(Activity mcontext, float bg_alpha) {
        // These are the window's live attributes; changing alpha only takes effect once
        // setAttributes is called with them. Alpha runs from 0 (transparent) to 1 (opaque).
        WindowManager.LayoutParams lp = mcontext.getWindow().getAttributes();
        lp.alpha = bg_alpha;
        mcontext.getWindow().setAttributes(lp);//更新当前Activity属性
        return lp;
    }

    public static ResolveInfo hasBrowser(Context context) {
        // 测试能否打开浏览器
        Uri uri = Uri.parse("http:www.baidu.com");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities whose filters include the DEFAULT category, the
        // ones an implicit startActivity can reach.
        List<ResolveInfo> list = pm.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Returns the first matching activity, or null when nothing can view a web URI.
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    // 从剪贴板获取文本信息
    public static String getClipboareText(Context mcontext) {
        ClipboardManager cmb = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
        String stringtext = "";
        //从系统剪贴板获取剪贴板内容
        if (!cmb.hasPrimaryClip()) {
            return stringtext;
        }

        Log.d("粘贴板", "onStartCommand" + cmb.hasPrimaryClip());
        // 检查剪贴板中是否有匹配的剪贴类型
        if (cmb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Only the first item of the clip is read; any further items are ignored.
            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                // 如果是文本信息
                stringtext = item.getText().toString();
                if (stringtext.length() > 0) {
                    return stringtext;
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * tint a drawable.
     *
     * @param drawable original drawable object.
     * @param color    be used drawable color.
     * @return tinted drawable object.
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int color) {
        Drawable newDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTint(newDrawable, color);
        return newDrawable;
    }

    /**
     * tint a drawable.
     *
     * @param drawable  original drawable object.
     * @param colorList be used colors.
     * @return tinted drawable object.
     */
    public static Drawable tintListDrawable(@NonNull Drawable drawable, int colorList) {
        // ColorStateList.valueOf builds a list with one color for every state, so the result
        // matches tintDrawable.
        return tintListDrawable(drawable, ColorStateList.valueOf(colorList));
    }

    /**
     * tint a drawable.
     *
     * @param drawable  original drawable object.
     * @param colorList be used colors.
     * @return tinted drawable object.
     */
    public static Drawable tintListDrawable(@NonNull Drawable drawable, ColorStateList colorList) {
        Drawable newDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTintList(newDrawable, colorList);
        return newDrawable;
    }

    @NonNull
    private static Drawable getCanTintDrawable(@NonNull Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        // newDrawable gives an instance that shares the constant state but has its own properties;
        // wrap makes it tintable on older platforms, and mutate keeps the tint from spreading to
        // other drawables that share the same state. A drawable with no constant state is wrapped
        // as it is.
        return DrawableCompat.wrap(state == null ? drawable : state.newDrawable()).mutate();
    }

    public static void copyStr(Context mcontext, String str) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) mcontext.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, str);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastShowUtils.showShortToast("已经复制");
    }
    /**
     * 获取屏幕的宽度 单位为px
     *
     * @return 当前屏幕的宽度 单位px
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        // 获取WindowManager
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // 获取屏幕的宽高
        int screenWidth = wm.getDefaultDisplay().getWidth();

        // Width of the default display in pixels, as reported by the deprecated Display.getWidth.
        return screenWidth;
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5 + 0.5 = 23 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static SpannedString hintSpannable(String hint) {
        SpannableString spannableString = new SpannableString(hint);
        // The second argument true makes 16 a dip size, so the hint text scales with screen
        // density.
        AbsoluteSizeSpan edtSize = new AbsoluteSizeSpan(16, true);
        // The span covers the whole string; SpannedString makes an immutable copy that can be used
        // as an EditText hint.
        spannableString.setSpan(edtSize, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannedString(spannableString);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is requested first because the input method attaches to the focused view; without
        // it, showSoftInput may do nothing.
        editText.requestFocus();
        InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput shows the keyboard for this field and leaves it shown when it is already
        // visible.
        m.showSoftInput(editText, 0);
    }

    /**
     *  强制隐藏软键盘
     * @param activity
     */
    public static void hideSoftInputFromWindow(Activity activity, EditText editText) {
        InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the field must be attached to a window; flag 0 hides
        // the keyboard however it was opened.
        m.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
