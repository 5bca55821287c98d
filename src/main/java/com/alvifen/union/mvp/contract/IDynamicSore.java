/*
 * Generic callback that receives an item view, an int spanLine and a typed list.
 */
package com.alvifen.union.mvp.contract;

import android.view.View;

import java.util.List;

public interface IDynamicSore<T> {
    void setGridView(View itemView, int spanLine, List<T> datas);

}
