/*
 * Binds one shop order per row: the order number, the total paid, the item count, a status label,
 * and up to three action buttons whose text and visibility follow the order status. An order with
 * two or more goods lines gets a nested RecyclerView backed by MyShopSureOrderNewAdapter. An order
 * with one line shows that line's title and image directly. Clicks on the buttons, the delete icon
 * and ll_dianji are registered as child clicks, so the hosting screen handles them through the
 * base adapter's child-click listener.
 */
package com.alvifen.union.adapter.order;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvifen.union.R;
import com.alvifen.union.mvp.model.order.MyshopOrderListBean;
import com.alvifen.union.ui.order.YShopOrderDetailsActivity;
import com.alvifen.union.util.GlideUtils;

import java.util.List;

public class MyAllOrderSListAdapter extends BaseQuickAdapter<MyshopOrderListBean, BaseViewHolder> {


    /**
     * Holds the nested adapter of the most recently bound multi-line order, and each such bind
     * replaces it.
     */
    MyShopSureOrderNewAdapter adapter;

    public MyAllOrderSListAdapter(int layoutResId, @Nullable List<MyshopOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyshopOrderListBean item) {
        helper.setText(R.id.tv_order_price, item.getToal_actual_pay())
                .setText(R.id.tv_order_num, "共" + item.getTotal_num() + "件商品")
                .setText(R.id.tv_shop_name, "订单号：" + item.getOrder_no())
                .addOnClickListener(R.id.tv_bottom)
                .addOnClickListener(R.id.tv_bottom_1)
                .addOnClickListener(R.id.tv_bottom_2)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.ll_dianji);


        TextView tv_bottom = helper.getView(R.id.tv_bottom);
        TextView tv_bottom_1 = helper.getView(R.id.tv_bottom_1);
        TextView tv_bottom_2 = helper.getView(R.id.tv_bottom_2);

        TextView tv_order_price = helper.getView(R.id.tv_order_price);
        // Shrinks the last two characters of the price. For "128.50" (length 6) the span runs from
        // 4 to 6 and covers "50". The price must be non-null and at least two characters long, or
        // setSpan gets a negative start and throws.
        SpannableString sp = new SpannableString(item.getToal_actual_pay());
        sp.setSpan(new RelativeSizeSpan(0.8f), item.getToal_actual_pay().length() - 2, item.getToal_actual_pay().length(), 0);//0.8f表示默认字体大小的80%
        tv_order_price.setText(sp);

        // Rows are recycled, so every bind first resets the buttons, the delete icon and the
        // status colour before the switch changes only what its case needs.
        tv_bottom.setVisibility(View.GONE);
        tv_bottom_1.setVisibility(View.VISIBLE);
        tv_bottom_2.setVisibility(View.VISIBLE);
        helper.getView(R.id.iv_delete).setVisibility(View.GONE);

        final TextView tv_order_type = helper.getView(R.id.tv_order_type);
        tv_order_type.setTextColor(mContext.getResources().getColor(R.color.color_FF4D14));

        // An unlisted status keeps the defaults set above: buttons 1 and 2 stay visible, and they
        // and the label keep whatever text a previous bind left.
        switch (item.getOrder_status()) {
            case 1:  //交易成功
                tv_order_type.setText("交易成功");
                tv_bottom_1.setText("查看物流");
                tv_bottom_2.setVisibility(View.GONE);
                break;
            case 2://待发货
                tv_order_type.setText("待发货");
                tv_bottom_1.setText("申请退款");
                tv_bottom_2.setText("修改地址");
                break;
            case 3:  //订單待付款
                tv_order_type.setText("待付款");
                tv_bottom.setText("修改地址");
                tv_bottom_1.setText("取消订单");
                tv_bottom_2.setText("去付款");
                tv_bottom.setVisibility(View.VISIBLE);
                tv_order_type.setTextColor(mContext.getResources().getColor(R.color.color_FF4D14));


                break;
            case 4: //待收货
                tv_order_type.setText("待收货");
                tv_bottom_1.setText("查看物流");
                tv_bottom_2.setText("确认收货");
                tv_order_type.setTextColor(mContext.getResources().getColor(R.color.color_039520));

                break;
            // Statuses 5 and 6 both show as cancelled, hide both action buttons and show the
            // delete icon instead.
            case 5:
            case 6://订单已取消
                tv_order_type.setText("已取消");
                tv_bottom_1.setVisibility(View.GONE);
                tv_bottom_2.setVisibility(View.GONE);
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                tv_bottom_2.setText("重新购买");
                break;
            case 11://退款
                tv_order_type.setText("退款");
                tv_bottom_1.setText("退款详情");
                tv_bottom_2.setText("重新购买");
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);

                break;
            default:
                break;
        }
        helper.getView(R.id.ll_noe_goods).setVisibility(View.GONE);
        helper.getView(R.id.rl_recycler).setVisibility(View.GONE);
        // Only two or more lines use the nested list. One line, or an empty list, goes to the
        // single-item branch, which reads element 0, so the list must hold at least one line.
        if (item.getOrder_list().size() > 1) {//显示列表
            helper.getView(R.id.rl_recycler).setVisibility(View.VISIBLE);
            RecyclerView recyclerview = helper.getView(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            getData();
            adapter = new MyShopSureOrderNewAdapter(mContext, item.getOrder_list());
            recyclerview.setAdapter(adapter);

            // Tapping any nested line opens the detail screen for the whole order, passing this
            // row's order id as a string; the tapped index is not used.
            adapter.setOnItemClickListener(new MyShopSureOrderNewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {//进入订单详情
                    mContext.startActivity(new Intent(mContext, YShopOrderDetailsActivity.class).putExtra("order_id", "" + item.getOrder_id()));
                }
            });
        } else {//显示单独的item
            helper.getView(R.id.ll_noe_goods).setVisibility(View.VISIBLE);
            // The single-line view shows the order's total paid amount as its price, not a
            // per-line price.
            helper.setText(R.id.tv_goods_title, item.getOrder_list().get(0).getGoods_title())
                    .setText(R.id.tv_goods_price, "¥" + item.getToal_actual_pay())
            ;
            GlideUtils.showRoundCornerImg(mContext, item.getOrder_list().get(0).getGoods_img(), helper.getView(R.id.iv_goods_image), 7);
        }
    }
}
