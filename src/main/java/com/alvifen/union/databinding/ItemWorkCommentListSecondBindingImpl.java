/*
 * Concrete binding for the second-level reply item. Its only bound expression writes
 * meitem.bean.userInfo.nickName into tvNickName, where the bean is the author comment type rather
 * than the list bean. setMeitem, invalidateAll or a whole-object change on the observed bean sets
 * a dirty bit and requests a rebind. executeBindings then reads the chain null-safely, registers
 * the bean as field 0 and sets the text. Bits: 0x1 bean, 0x2 meitem, 0x4 full invalidation.
 */
package com.alvifen.union.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvifen.union.BR;
import com.alvifen.union.R;

public class ItemWorkCommentListSecondBindingImpl extends ItemWorkCommentListSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The root (slot 0) and tvNickName (slot 1) are found by binding tags, so they are absent
        // here; the remaining views take slots 2 to 7.
        sViewsWithIds.put(R.id.iv_niv, 2);
        sViewsWithIds.put(R.id.ll_top_content, 3);
        sViewsWithIds.put(R.id.iv_tag_img, 4);
        sViewsWithIds.put(R.id.tv_comment_content, 5);
        sViewsWithIds.put(R.id.tv_date_ip, 6);
        sViewsWithIds.put(R.id.tv_reply, 7);
    }

    public ItemWorkCommentListSecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots match indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemWorkCommentListSecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved for the bean; the root RelativeLayout goes
        // straight into the public rlCommentBox field.
        super(bindingComponent, root, 1
            , (com.alvifen.union.util.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.alvifen.union.widget.SpannableFoldTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find the root and the nick name view.
        this.rlCommentBox.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so a full invalidation rebinds the name even with
                // no variable change.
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
            setMeitem((com.alvifen.union.adapter.info.WorkCommentListSecondAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeitem(@Nullable com.alvifen.union.adapter.info.WorkCommentListSecondAdapter Meitem) {
        this.mMeitem = Meitem;
        synchronized(this) {
            // 0x2 tells the next pass that meitem was replaced, so the whole chain is read again.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks for BR.meitem; the view itself updates only when the deferred rebind
        // runs.
        notifyPropertyChanged(BR.meitem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the bean registered in executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMeitemBean((com.alvifen.union.mvp.model.info.WorkCommentListBean.AuthorCommentInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMeitemBean(com.alvifen.union.mvp.model.info.WorkCommentListBean.AuthorCommentInfoBean MeitemBean, int fieldId) {
        // A single-property notification returns false and leaves the text alone; only BR._all
        // sets bit 0x1.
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
            // Resetting under the lock lets changes that arrive during this pass set fresh bits
            // and schedule another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String meitemBeanUserInfoNickName = null;
        com.alvifen.union.mvp.model.info.WorkCommentListBean.UserInfoBean meitemBeanUserInfo = null;
        com.alvifen.union.adapter.info.WorkCommentListSecondAdapter meitem = mMeitem;
        com.alvifen.union.mvp.model.info.WorkCommentListBean.AuthorCommentInfoBean meitemBean = null;

        // 0x7 covers all three bits; for example, a bean notifyChange gives 0x1, which passes the
        // mask.
        if ((dirtyFlags & 0x7L) != 0) {


                if (meitem != null) {
                    // read meitem.bean
                    meitemBean = meitem.getBean();
                }
                // Passing a null bean drops the listener on any earlier bean, so only the current
                // one can trigger rebinds.
                updateRegistration(0, meitemBean);


                if (meitemBean != null) {
                    // read meitem.bean.userInfo
                    meitemBeanUserInfo = meitemBean.getUser_info();
                }


                // A null at any link leaves the name null, which clears tvNickName.
                if (meitemBeanUserInfo != null) {
                    // read meitem.bean.userInfo.nickName
                    meitemBeanUserInfoNickName = meitemBeanUserInfo.getNick_name();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText writes only when the text differs from what the view shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, meitemBeanUserInfoNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meitem.bean
        flag 1 (0x2L): meitem
        flag mapping end*/
}
