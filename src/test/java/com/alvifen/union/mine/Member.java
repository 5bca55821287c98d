package com.alvifen.union.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.R;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.ui.HomeActivity;
import com.alvifen.union.ui.mine.MineFragment;
import com.alvifen.union.widget.payTransaction.PwdInputMethodView;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Steps the mine tests share: the mine tab of the logged-in member, the screens it opens and taps on them. */
final class Member {

    private Member() {
    }

    static int code(String json) {
        return new Gson().fromJson(json, BaseResponse.class).getCode();
    }

    static View mineTab() {
        return mineTab(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** The mine tab's view, in the HomeActivity this intent starts. */
    static View mineTab(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        click(home, R.id.tv_tab_mine);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The mine tab once the logged-in member's header is shown. */
    static View memberTab() {
        return memberTab(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    static View memberTab(Intent intent) {
        View mine = mineTab(intent);
        Backend.await(() -> !text(mine, R.id.tv_vertifycode).isEmpty() && !text(mine, R.id.tv_vertifycode).contains("*"));
        return mine;
    }

    /** The intent that the mine tab's service grid cell with this label starts. */
    static Intent openFromGrid(String label) {
        View mine = memberTab();
        for (int id : new int[]{R.id.recy_service, R.id.recy_center}) {
            RecyclerView grid = mine.findViewById(id);
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (label.equals(text(grid.getChildAt(i), R.id.tv_text))) {
                    click(grid.getChildAt(i), R.id.ll_item);
                }
            }
        }
        return next();
    }

    /** The activity started last, taken off the list. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity started, once a tap that asks the server first has started one. */
    static Intent awaitNext() {
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = next()) != null);
        return started[0];
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        return open(type, next());
    }

    /** The activity this intent starts, which must be of this class. */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " started, was " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    static View find(Object in, int id) {
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    static String text(Object in, int id) {
        return ((TextView) find(in, id)).getText().toString();
    }

    static void type(Object in, int id, String text) {
        ((EditText) find(in, id)).setText(text);
    }

    static boolean shown(Object in, int id) {
        return find(in, id).getVisibility() == View.VISIBLE;
    }

    /** A tap on the view of that id, in an activity or under a view. */
    static void click(Object in, int id) {
        Backend.click(find(in, id));
    }

    /** Taps keys of a PwdInputMethodView by their labels: digits, or "-" for its delete key. */
    static void keys(View pad, String keys) {
        for (char c : keys.toCharArray()) {
            Backend.click(key(pad, c == '-' ? PwdInputMethodView.KEY_DELETE : String.valueOf(c)));
        }
    }

    private static View key(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = key(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
