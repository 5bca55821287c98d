// Stand-in for ImmersionBar 2.x (not served by any registry): only the members this app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status bar setup of one activity or fragment through the window flags: the layout is drawn under
 * the status bar, which gets the chosen colour (transparent unless set) and dark or light icons.
 * One instance per activity or fragment keeps its settings until destroy().
 */
public class ImmersionBar {

    private static final Map<Object, ImmersionBar> BARS = new WeakHashMap<>();

    private final WeakReference<Activity> activity;
    private boolean keyboardEnable;
    private boolean darkFont;
    private Integer flymeFontColor;
    private boolean fitsSystemWindows;
    private int statusBarColor = Color.TRANSPARENT;

    private ImmersionBar(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static ImmersionBar with(Activity activity) {
        return barOf(activity, activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return barOf(fragment, fragment.requireActivity());
    }

    private static synchronized ImmersionBar barOf(Object owner, Activity activity) {
        ImmersionBar bar = BARS.get(owner);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(owner, bar);
        }
        return bar;
    }

    /** Resizes the window for the soft keyboard, which the full-screen layout would otherwise cover. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    /**
     * Colour of the status bar text. Outside Flyme the icons can only be dark or light, so a dark
     * colour here asks for dark icons and a light one for light icons.
     */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        Activity a = activity.get();
        if (a != null) {
            flymeFontColor = ContextCompat.getColor(a, colorRes);
        }
        return this;
    }

    /** With true the content view is padded by the status bar height instead of lying under it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        Activity a = activity.get();
        if (a != null) {
            statusBarColor = ContextCompat.getColor(a, colorRes);
        }
        return this;
    }

    public void init() {
        Activity a = activity.get();
        if (a == null) {
            return;
        }
        Window window = a.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(statusBarColor);
        boolean darkIcons = flymeFontColor != null
                ? ColorUtils.calculateLuminance(flymeFontColor) < 0.5 : darkFont;
        WindowCompat.getInsetsController(window, decor).setAppearanceLightStatusBars(darkIcons);

        ViewGroup content = decor.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitsSystemWindows);
            ViewCompat.requestApplyInsets(root);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Forgets the settings kept for this activity or fragment. */
    public void destroy() {
        synchronized (ImmersionBar.class) {
            BARS.values().remove(this);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
