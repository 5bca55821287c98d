/*
 * Checks one resource path end to end: an EmptyView built on the application context inflates its
 * layout as a single child, and setMsg writes into that layout's tv_msg.
 */
package com.alvifen.union;

import android.widget.TextView;

import com.alvifen.union.widget.EmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The compiled resources, the AAR classes and the stand-ins meet at run time. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void emptyViewInflatesItsLayoutAndShowsTheMessage() {
        EmptyView view = new EmptyView(RuntimeEnvironment.getApplication());
        view.setMsg("暂无数据");
        assertEquals(1, view.getChildCount());
        assertEquals("暂无数据", ((TextView) view.findViewById(R.id.tv_msg)).getText().toString());
    }
}
