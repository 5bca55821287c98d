package com.alvifen.union.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.R;
import com.alvifen.union.netUtil.UrlControl;

import java.util.HashMap;

import static com.alvifen.union.Backend.post;
import static org.junit.Assert.assertFalse;

/** Steps the home tests share: the logged-in member's addresses, and the goods cards' chips. */
final class Shopper {

    private Shopper() {
    }

    /** Adds an address to the logged-in member's book, as the address form sends it. */
    static void addAddress(String detail, boolean isDefault) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "李悠");
        map.put("mobile_number", "13900000002");
        map.put("province_id", "110000");
        map.put("city_id", "110100");
        map.put("region_id", "110105");
        map.put("province_name", "北京市");
        map.put("city_name", "北京市");
        map.put("region_name", "朝阳区");
        map.put("address", detail);
        map.put("is_default", isDefault ? "1" : "0");
        post(UrlControl.YXADDRESSADD, map);
    }

    /** Scrolls the list to its end; no card on the way shows tag chips when its goods have none. */
    static void scrollCheckingChips(RecyclerView list, java.util.function.IntPredicate hasTags) {
        for (int step = 0; step < 40 && list.canScrollVertically(1); step++) {
            list.scrollBy(0, 300);
            for (int k = 0; k < list.getChildCount(); k++) {
                View card = list.getChildAt(k);
                LinearLayout chips = card.findViewById(R.id.ll_bottom_text);
                int position = list.getChildAdapterPosition(card);
                if (position >= 0 && !hasTags.test(position)) {
                    assertFalse("chips on card " + position, chips.getVisibility() == View.VISIBLE && chips.getChildCount() > 0);
                }
            }
        }
    }
}
