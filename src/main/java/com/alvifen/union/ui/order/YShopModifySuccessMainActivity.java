/*
 * Fills six text views from intent extras, titles the screen, and closes on either button, with no
 * data sent or saved.
 */
package com.alvifen.union.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvifen.union.R;
import com.alvifen.union.base.BaseActivity;

/**
 * Shown after an order's delivery address was changed: the address before (extras old_address,
 * old_name, old_phone) and after (new_address, new_name, new_phone).
 */
public class YShopModifySuccessMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.tv_old_address)
    TextView tv_old_address;
    @BindView(R.id.tv_old_name)
    TextView tv_old_name;
    @BindView(R.id.tv_old_phone)
    TextView tv_old_phone;
    @BindView(R.id.tv_new_address)
    TextView tv_new_address;
    @BindView(R.id.tv_new_name)
    TextView tv_new_name;
    @BindView(R.id.tv_new_phone)
    TextView tv_new_phone;

    @Override
    protected int setLayoutInflateID() {
        return R.layout.order_activity_yx_modify_success_main;
    }

    @Override
    protected void initView() {
        // Fixed title, set once; the extras are read later in setcontent.
        titleTextview.setText("修改成功");
    }

    @Override
    protected void setcontent() {
        // A missing extra gives null from getStringExtra, and TextView.setText(null) shows empty
        // text rather than failing.
        tv_old_address.setText(getIntent().getStringExtra("old_address"));
        tv_old_name.setText(getIntent().getStringExtra("old_name"));
        tv_old_phone.setText(getIntent().getStringExtra("old_phone"));
        tv_new_address.setText(getIntent().getStringExtra("new_address"));
        tv_new_name.setText(getIntent().getStringExtra("new_name"));
        tv_new_phone.setText(getIntent().getStringExtra("new_phone"));
    }

    @Override
    @OnClick({R.id.title_left_back, R.id.btn_finish})
    public void onClick(View view) {
        // Both title_left_back and btn_finish land here, and each just closes the screen, so the
        // view id is never checked.
        finish();
    }
}
