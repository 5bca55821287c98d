package com.alvifen.union.address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.base.BaseResponse;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.netUtil.UrlControl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import static com.alvifen.union.Backend.post;
import static com.alvifen.union.Backend.text;

/** The steps the address tests share: the member's address book on the stub server, and its list on screen. */
final class Member {

    private Member() {
    }

    /** Adds a Shenzhen Nanshan address to the member's book, as the address form sends it. */
    static void addAddress(String name, String detail, String tags, String isDefault) {
        HashMap<String, String> map = new HashMap<>();
        String[] pairs = {"name", name, "mobile_number", "13900001111", "province_id", "440000", "city_id", "440300",
                "region_id", "440305", "tower_id", "0", "province_name", "广东省", "city_name", "深圳市", "region_name", "南山区",
                "tower_name", "", "address", detail, "tags", tags, "is_default", isDefault};
        for (int k = 0; k < pairs.length; k += 2) {
            map.put(pairs[k], pairs[k + 1]);
        }
        post(UrlControl.YXADDRESSADD, map);
    }

    /** The member's address book as the server's list path answers it. */
    static List<ShippingAddressBean> book() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("limit", "20");
        BaseResponse<List<ShippingAddressBean>> list = new Gson().fromJson(post(UrlControl.YXADDRESSLIST, map),
                new TypeToken<BaseResponse<List<ShippingAddressBean>>>() {}.getType());
        return list.getData();
    }

    /** Lays the list out so that its rows are bound, and answers it. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The rows' texts of one view id (or of the row itself when it is a TextView), joined with "|". */
    static String rows(RecyclerView list, int id) {
        laidOut(list);
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < list.getChildCount(); k++) {
            View row = list.getChildAt(k);
            out.append(k == 0 ? "" : "|").append(row.getId() == id ? ((TextView) row).getText() : text(row, id));
        }
        return out.toString();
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
