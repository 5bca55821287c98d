/*
 * A bottom popup that shows a product's service entries, built by hand into a LinearLayout rather
 * than through an adapter. The constructor inflates the layout and points both the OK and close
 * buttons at dismiss. It then fills the content through showData and applies the same outside-tap
 * and window settings as the address popup. Each service becomes a row of icon and title followed
 * by a grey description. Nothing can be selected; every control here only closes the popup.
 */
package com.alvifen.union.widget.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvifen.union.R;
import com.alvifen.union.mvp.model.order.MyshopDetailsBean;
import com.alvifen.union.util.GlideUtils;

import java.util.List;

public class ShoppingServicePopupwindow extends PopupWindow {
    private Context mContext;
    private View view;
    private TextView textClose,tv_ok;
    /**
     * mdata must not be null, because showData calls size() on it; an empty list leaves the
     * content area blank.
     */
    public ShoppingServicePopupwindow(Context mContext,List<MyshopDetailsBean.GoodsServiceListBean> mdata) {

        view = LayoutInflater.from(mContext).inflate(R.layout.order_popupwindow_service, null);

        this.mContext = mContext;
        tv_ok=view.findViewById(R.id.tv_ok);
        textClose = view.findViewById(R.id.tv_close);
        tv_ok.setOnClickListener(v -> dismiss());

        // showData works directly on the inflated view, so it can run before setContentView.
        showData(mdata);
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
                // Taps above the top of pop_layout, released with ACTION_UP, are treated as
                // outside taps and close the popup; every touch on the root is consumed.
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
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    @SuppressLint("SetTextI18n")
    void showData(List<MyshopDetailsBean.GoodsServiceListBean> mdata){
        LinearLayout ll_content=view.findViewById(R.id.ll_content);
        // Each entry adds two children to ll_content, a row and a description, so three services
        // produce six views.
        for(int i=0;i<mdata.size();i++){
            ImageView imageView=new ImageView(mContext);
            // The icon is a square of w26 with a w6 right margin that separates it from the title.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.w26),mContext.getResources().getDimensionPixelOffset(R.dimen.w26));
            layoutParams.setMargins(0,0,mContext.getResources().getDimensionPixelOffset(R.dimen.w6),0);
            String icons=mdata.get(i).getService_icon();
            GlideUtils.showImg(mContext,icons,imageView);
            imageView.setLayoutParams(layoutParams);

            TextView textView=new TextView(mContext);
            textView.setText(mdata.get(i).getService_title());
            textView.setTextColor(mContext.getResources().getColor(R.color.color_1F1F1F));
            // The single-argument setTextSize takes its value in sp, so both texts scale with the
            // user's font setting.
            textView.setTextSize(13);

            LinearLayout ll=new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setGravity(Gravity.CENTER_VERTICAL);
            ll.addView(imageView);
            ll.addView(textView);
            ll.invalidate();

            TextView textView2=new TextView(mContext);
            textView2.setText(mdata.get(i).getService_desc());
            textView2.setTextSize(13);
            textView2.setTextColor(mContext.getResources().getColor(R.color.color_9D9D9D));
            // The w10 top padding separates the description from its title row, and the w42 bottom
            // padding spaces it from the next entry.
            textView2.setPadding(0,mContext.getResources().getDimensionPixelOffset(R.dimen.w10),0,mContext.getResources().getDimensionPixelOffset(R.dimen.w42));

            ll_content.addView(ll);
            ll_content.addView(textView2);
        }
        ll_content.invalidate();
    }

}
