package com.alvifen.union.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.R;

import static org.junit.Assert.assertFalse;

/** Steps the home tests share: the goods cards' chips. */
final class Shopper {

    private Shopper() {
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
