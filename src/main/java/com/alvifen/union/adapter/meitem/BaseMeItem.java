package com.alvifen.union.adapter.meitem;

import com.alvifen.union.BR;
import com.alvifen.union.adapter.MultiTypeAdapter;
import com.alvifen.union.mvp.model.BaseItemModel;

/**
 * Base of the MultiTypeAdapter rows. Every row layout declares its item as the variable meitem,
 * so the row is bound under BR.meitem; subclasses name the layout and the model they show.
 */
public abstract class BaseMeItem implements MultiTypeAdapter.IItem {

    @Override
    public abstract int getLayout();

    @Override
    public int getVariableId() {
        return BR.meitem;
    }

    @Override
    public abstract BaseItemModel getModel();
}
