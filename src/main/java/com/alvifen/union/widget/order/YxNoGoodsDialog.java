/*
 * Shows a centered dialog that lists order items in a vertical list and offers two exits. Each
 * exit reports to a listener supplied by the caller and then closes the dialog. The constructor
 * builds the content before binding the views, and the caller must set the listener with
 * setLisenter before either button can be tapped.
 */
package com.alvifen.union.widget.order;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.R;
import com.alvifen.union.adapter.order.YxNoGoodsAdapter;
import com.alvifen.union.mvp.model.order.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class YxNoGoodsDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private RecyclerView recyclerview;
    private TextView tv_back, tv_continue;
    private SureOnlickLisenter lisenter;
    private YxNoGoodsAdapter mMyAdapter;
    private List<OrderListBean> mdata = new ArrayList<>();



    public YxNoGoodsDialog(@NonNull Context context, List<OrderListBean> mdata) {
        super(context, R.style.dialog);
        this.context = context;
        // The caller's list reference is kept and passed to the adapter.
        this.mdata = mdata;
        // initView must run first: it sets the content view, and the findViewById calls in
        // bindViews search that content, so they return null before it is set.
        initView();
        bindViews();
    }
    public void setLisenter(SureOnlickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.order_yx_no_goods_dialog, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(view);
    }

    private void bindViews() {
        tv_back = (TextView) findViewById(R.id.tv_back);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        tv_continue = (TextView) findViewById(R.id.tv_continue);

        tv_back.setOnClickListener(this);
        tv_continue.setOnClickListener(this);

        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(mLayoutManager);

        //实例化需要绑定的适配器
        mMyAdapter = new YxNoGoodsAdapter(R.layout.order_yx_no_goods_items, mdata);
        recyclerview.setAdapter(mMyAdapter);
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so it must be set before any tap. After the
        // call the dialog closes in both cases.
        switch (v.getId()) {
            case R.id.tv_back:
                //返回
                lisenter.isBack();
                dismiss();
                break;

            case R.id.tv_continue:
                //继续提交
              lisenter.isGiveUp();
             dismiss();
                break;

        }
    }

    /**
     * Callbacks for the two buttons: tv_continue calls isGiveUp and tv_back calls isBack.
     */
    public interface SureOnlickLisenter {
        //是否放弃提交
        void isGiveUp();
        //是否回到购物车
        void isBack();
    }
}
