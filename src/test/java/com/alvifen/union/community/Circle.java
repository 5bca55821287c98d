package com.alvifen.union.community;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.Backend;
import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.info.SquareListData;
import com.alvifen.union.netUtil.UrlControl;
import com.alvifen.union.ui.information.RealTimeInfoFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import static com.alvifen.union.Backend.post;

/** Shared steps of the community tests: posts of the logged-in member, the circle screen. */
final class Circle {

    private Circle() {
    }

    static HashMap<String, Object> body(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Puts bytes into the object storage stand-in, as the OSS SDK does, and gives their URL. */
    static String upload(String name, byte[] bytes) throws Exception {
        URL url = new URL(Backend.server().baseUrl() + "/yoomiunion/yoomiunion/image/" + name);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        c.getResponseCode();
        return url.toString();
    }

    /** Publishes a post of the logged-in member (kind 1 video, 2 images) with topic 1 and gives its id. */
    static int publish(int kind, String media, String title) {
        post(UrlControl.opnewsringadd, body("add_newsring_id", kind, kind == 1 ? "newsring_video_url" : "newsring_cover_img", media,
                "newsring_topic_ids", "1", "newsring_title", title));
        return idOf(title);
    }

    /** The id of the newest post with this title, from the server's list of all posts. */
    static int idOf(String title) {
        List<SquareListData> posts = new Gson().<BaseResponse<List<SquareListData>>>fromJson(
                post(UrlControl.opnewsringlist, body("news_type_id", -1, "limit", 50, "page", 1)),
                new TypeToken<BaseResponse<List<SquareListData>>>() {}.getType()).getData();
        for (SquareListData p : posts) {
            if (p.getNewsring_title().equals(title)) {
                return p.getNewsring_id();
            }
        }
        throw new AssertionError("not published: " + title);
    }

    /** The circle screen: RealTimeInfoFragment with type 0, as HomeLoopFragment gives it. */
    static FragmentActivity circle() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RealTimeInfoFragment fragment = new RealTimeInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        fragment.setArguments(bundle);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The shown TextView (not a field) under root whose text is text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The TextView with the text in the list under root, scrolled to from the top as a reader scrolls (other tests'
     * posts come first in the lists), or null; the list is left scrolled back to the top.
     */
    static TextView listed(View root, String text) {
        RecyclerView list = list(root);
        TextView found = text(root, text);
        while (found == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            found = text(root, text);
        }
        while (list.canScrollVertically(-1)) {
            list.scrollBy(0, -list.getHeight());
        }
        return found;
    }

    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the text to show under root and gives its nearest ancestor (or itself) with the id. */
    static View row(View root, String text, int id) {
        Backend.await(() -> text(root, text) != null);
        View v = text(root, text);
        while (v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }
}
