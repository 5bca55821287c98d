/*
 * A bottom-anchored dialog that lists refund reasons and reports the chosen one through EventBus.
 * newInstance stores the list in the arguments, and onCreateView reads it back into mdata. The
 * adapter gets that same list, so the dialog shows a selection by setting the check flag on items
 * and then notifying the adapter. selectedPosition tracks the one checked row. The confirm button
 * posts a TransmitEvent with the chosen id and title, and both it and the close icon clear the
 * flag before dismissing.
 */
package com.alvifen.union.widget.order;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvifen.union.R;
import com.alvifen.union.adapter.order.RefundReasonAdapter;
import com.alvifen.union.mvp.model.order.RefundTypeList;
import com.alvifen.union.util.ToastShowUtils;
import com.alvifen.union.widget.TransmitEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefundReasonDialog extends DialogFragment implements View.OnClickListener {

    private View view;
    private ImageView title_right_iv;
    private TextView title_textview;
    private RecyclerView recyclerview;
    private Button btn_sure;
    private RefundReasonAdapter adapter;
    private List<RefundTypeList> mdata=new ArrayList<>();
    //退款原因索引
    private int selectedPosition = -1;
    /**
     * These two mirror the item at selectedPosition and are refreshed on every row click; confirm
     * refuses to post while nothing is selected, so the defaults 0 and "" are not sent from there.
     */
    private int refund_type_id=0;
    private String refund_type_title="";
   public  static RefundReasonDialog newInstance(List<RefundTypeList> list){
        RefundReasonDialog dialog = new RefundReasonDialog();
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to implement Serializable, as ArrayList does; any
        // other list type throws ClassCastException here.
        bundle.putSerializable("refund_type_list", (Serializable) list);
        dialog.setArguments(bundle);
        return dialog;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Outside taps are ignored, so in the shown code the dialog closes through the close icon
        // or the confirm button, and both of those clear the check flag.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.order_refund_reason_dialog, container, false);
        // This replaces the empty initial list before the adapter is built, so the adapter and the
        // click handlers index the same list.
        mdata=(List<RefundTypeList>) getArguments().getSerializable("refund_type_list");
        initControl();
        return view;
    }

    private void initControl() {
        title_right_iv=(ImageView)view.findViewById(R.id.title_right_iv);
        title_textview=(TextView)view.findViewById(R.id.title_textview);
        recyclerview=(RecyclerView) view.findViewById(R.id.recyclerview);
        btn_sure=(Button)view.findViewById(R.id.btn_sure);

        title_right_iv.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        title_textview.setText("退款原因");

        LinearLayoutManager layoutManager =new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new RefundReasonAdapter(R.layout.order_refund_reason_item, mdata);
        recyclerview.setAdapter(adapter);

        //点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one row stays checked: the previous row is unchecked only when it differs
                // from the tapped one. For example, with row 2 selected, tapping row 5 unchecks 2,
                // checks 5 and sets selectedPosition to 5. Tapping row 2 again just keeps it
                // checked.
                if (selectedPosition != -1 && selectedPosition != position) {
                    mdata.get(selectedPosition).setCheck(false);
                    mdata.get(position).setCheck(true);
                } else {
                    mdata.get(position).setCheck(true);
                }
                selectedPosition = position;
                // A full refresh redraws both the row that was unchecked and the newly checked
                // one.
                adapter.notifyDataSetChanged();
                refund_type_id=mdata.get(selectedPosition).getRefund_type_id();
                refund_type_title=mdata.get(selectedPosition).getRefund_type_title();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.x=0;
        params.y=0;
        // Bottom gravity with zero offsets pins the sheet to the bottom edge at full width; a
        // 1920-pixel-high screen gives a height of 1113 (1920*0.58 = 1113.6, truncated).
        params.gravity= Gravity.BOTTOM;
        params.width=getScreenWidth();
        params.height=(int)(getScreenHeight()*0.58);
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
            case R.id.title_right_iv:
                // Only the item's flag is reset here; selectedPosition keeps its value.
                if (selectedPosition != -1) {
                    mdata.get(selectedPosition).setCheck(false);
                    adapter.notifyDataSetChanged();
                }
                dismiss();
                break;
            case R.id.btn_sure:
                // With nothing chosen, a toast asks for a reason and the dialog stays open.
                if(selectedPosition==-1){
                    ToastShowUtils.showLongToast("请选择原因");
                    return;
                }
                 mdata.get(selectedPosition).setCheck(false);
                 adapter.notifyDataSetChanged();
                 // Subscribers receive the id and title captured at the last row click, not values
                 // read at this moment.
                 EventBus.getDefault().post(new TransmitEvent(refund_type_id,refund_type_title));
                 dismiss();
                break;
        }
    }
}
