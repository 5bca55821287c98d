/*
 * A bottom popup that lists shipping addresses. Tapping one sends its id to YShopDetailsActivity,
 * saves the address in preferences and closes the popup. The constructor inflates the layout and,
 * when no login data is stored, empties the list and hides the select-address label. It then wires
 * the close handlers, configures the window and finally builds the RecyclerView in addRecycler,
 * handing addressId to the adapter along with the list.
 */
package com.alvifen.union.widget.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.YxDetailsAddressAdapter;
import com.alvifen.union.mvp.model.callbackbean.ShippingAddressBean;
import com.alvifen.union.ui.order.YShopDetailsActivity;
import com.alvifen.union.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingAddressPopupwindow extends PopupWindow {
    private Context mContext;
    private View view;
    private TextView textClose,tv_select_address;
    private RecyclerView recyclerview;
    private List<ShippingAddressBean> mdata=new ArrayList<>();
    private YxDetailsAddressAdapter mMyAdapter;
    private int addressId;
    @SuppressLint("InflateParams")
    public ShoppingAddressPopupwindow(Context mContext,List<ShippingAddressBean> mArray,int addressId) {

        view = LayoutInflater.from(mContext).inflate(R.layout.order_popupwindow_shopping_address, null);

        this.mContext = mContext;
        // The caller's list is kept by reference, so the clear() below empties the caller's list
        // as well.
        mdata=mArray;
        this.addressId=addressId;
        textClose = view.findViewById(R.id.tv_close);
        recyclerview =view.findViewById(R.id.recyclerview);
        tv_select_address=view.findViewById(R.id.tv_select_address);

        //判空
        if(PreferencesUtils.getLoginData(mContext,"LoginParamDto")==null){
            mdata.clear();
            tv_select_address.setVisibility(View.GONE);
        }

        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the root view above the top edge of pop_layout counts as a tap on the
                // dimmed area. For example, with the top at 600 px, releasing at y = 400
                // dismisses, while y = 700 does not. Returning true consumes every touch that
                // reaches the root.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        this.setContentView(view);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setWidth(LayoutParams.FILL_PARENT);
        // A non-null background drawable is set alongside focus so that PopupWindow handles
        // outside touches itself.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        // The adapter is built last, after the login check has had a chance to clear mdata.
        addRecycler();
    }

    private void addRecycler() {
        LinearLayoutManager layoutManager =new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(layoutManager);

        mMyAdapter = new YxDetailsAddressAdapter(R.layout.order_layout_items_address_details, mdata,addressId);
        recyclerview.setAdapter(mMyAdapter);

        mMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes the same mdata list the adapter displays.
                YShopDetailsActivity.setAddressId(mdata.get(i).getId());
                PreferencesUtils.saveAddressData(mContext,mdata.get(i));
                dismiss();
            }
        });
    }
}
