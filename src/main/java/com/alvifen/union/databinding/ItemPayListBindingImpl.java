package com.alvifen.union.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.BR;
import com.alvifen.union.R;

public class ItemPayListBindingImpl extends ItemPayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 to 8 are found by id. Slot 0 (the root) and slots 1 to 4 (the views bound to
        // expressions) are found through their tags, which the constructor then clears.
        sViewsWithIds.put(R.id.rl_item, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.tv_name_hint_right, 7);
        sViewsWithIds.put(R.id.iv_discount_icon, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;

    public ItemPayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, tracks meitem.bean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies beyond the two mapped flags and forces a full pass under the mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning this layout does not hold that variable.
        if (BR.meitem == variableId) {
            setMeitem((com.alvifen.union.adapter.meitem.PlayListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeitem(@Nullable com.alvifen.union.adapter.meitem.PlayListItem Meitem) {
        this.mMeitem = Meitem;
        synchronized(this) {
            // 0x2 marks that meitem was replaced. The views are refreshed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.meitem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMeitemBean((com.alvifen.union.mvp.model.order.PayListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeitemBean(com.alvifen.union.mvp.model.order.PayListBean MeitemBean, int fieldId) {
        // Only a whole-object change marks the bean dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int meitemVisbleVLine = 0;
        int meitemVisibleHintRed = android.view.View.GONE;
        java.lang.String meitemBeanPayTypeTitle = null;
        java.lang.String meitemBeanDiscountTips = null;
        boolean meitemBeanIsCheck = false;
        com.alvifen.union.adapter.meitem.PlayListItem meitem = mMeitem;
        com.alvifen.union.mvp.model.order.PayListBean meitemBean = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                    if (meitem != null) {
                        // read meitem.visble_v_line
                        meitemVisbleVLine = meitem.getVisble_v_line();
                    }
            }

                if (meitem != null) {
                    // read meitem.bean
                    meitemBean = meitem.bean;
                }
                // Slot 0 is moved to the current bean, or emptied when it is null.
                updateRegistration(0, meitemBean);


                // With no bean, the texts are cleared, the hint is hidden and the row is unchecked.
                if (meitemBean != null) {
                    // read meitem.visible_hint_red (it reads meitem.bean.discount_tips)
                    meitemVisibleHintRed = meitem.getVisible_hint_red();
                    // read meitem.bean.pay_type_title
                    meitemBeanPayTypeTitle = meitemBean.getPay_type_title();
                    // read meitem.bean.discount_tips
                    meitemBeanDiscountTips = meitemBean.getDiscount_tips();
                    // read meitem.bean.is_check
                    meitemBeanIsCheck = meitemBean.isIs_check();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(meitemVisbleVLine);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, meitemBeanPayTypeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, meitemBeanDiscountTips);
            this.mboundView3.setVisibility(meitemVisibleHintRed);
            this.mboundView4.setChecked(meitemBeanIsCheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meitem.bean
        flag 1 (0x2L): meitem
        flag mapping end*/
}
