/*
 * A small centered confirmation dialog that, for one order id, either just closes or opens the
 * address-change screen for that order. newInstance puts the id into the fragment arguments,
 * onCreateView reads it back and wires the two buttons, onStart sizes the window, and onClick
 * routes each button tap. The id travels on to the next screen as the "order_id" intent extra.
 */
package com.alvifen.union.widget.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alvifen.union.R;
import com.alvifen.union.ui.order.YShopModifyAddressMainActivity;

public class OrderInformationModifyDialog extends DialogFragment implements View.OnClickListener{

    private View view;
   private String order_id;
    /**
     * The id goes into the arguments bundle rather than a field because the framework restores
     * arguments when it re-creates the fragment.
     */
    public static OrderInformationModifyDialog newInstance(String order_id){
        OrderInformationModifyDialog dialog = new OrderInformationModifyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        dialog.setArguments(bundle);
        return dialog;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window settings are applied here, before the inflated view is returned, because
        // requestWindowFeature has to run before content is added.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.order_modify_dialog, container, false);
        // This relies on the dialog having been built through newInstance, the only shown place
        // that sets these arguments.
        order_id=getArguments().getString("order_id");
        initView();
        return view;
    }

    private void initView() {
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView)view.findViewById(R.id.tv_confirm);
       tv_cancel.setOnClickListener(this);
       tv_confirm.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart, after the dialog window exists, and overrides the layout's own
        // size; for example, a 1080x1920 screen gives 864 by 537 pixels, since 1920*0.28 = 537.6
        // is truncated.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.y=0;
        params.x=0;
        params.width=(int) (getScreenWidth()*0.8);
        params.height=(int)(getScreenHeight()*0.28);
        getDialog().getWindow().setAttributes(params);
    }

    public int getScreenWidth(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Log.e("screenHeight",dm.heightPixels+"");
        return dm.heightPixels;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The new screen gets the same "order_id" key this dialog received, and the dialog
                // closes right after launching it.
                startActivity(new Intent(getContext(), YShopModifyAddressMainActivity.class).putExtra("order_id",order_id));
                dismiss();
                break;
        }
    }
}
