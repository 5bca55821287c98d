package com.alvifen.union.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.netUtil.UrlControl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import static com.alvifen.union.Backend.laidOut;
import static com.alvifen.union.Backend.map;
import static com.alvifen.union.Backend.post;
import static com.alvifen.union.Backend.text;

/** The steps the address tests share: the member's address book on the stub server, and its list on screen. */
final class Member {

    private Member() {
    }

    /** The member's address book as the server's list path answers it. */
    static List<ShippingAddressBean> book() {
        BaseResponse<List<ShippingAddressBean>> answer = new Gson().fromJson(post(UrlControl.YXADDRESSLIST, map("page", "1", "limit", "20")),
                new TypeToken<BaseResponse<List<ShippingAddressBean>>>() {}.getType());
        return answer.getData();
    }

    /** The row showing the given text in the view of that id. */
    static View row(RecyclerView list, int id, String shown) {
        laidOut(list);
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            if (shown.equals(row.getId() == id ? ((TextView) row).getText().toString() : text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + shown);
    }
}
