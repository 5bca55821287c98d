package com.alvifen.union.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alvifen.union.mvp.model.BaseItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that handle multiple types of data. It uses a {@link DataBindingUtil} to bind the data
 * to the views.
 * <p>
 * Adapter 处理多种类型的数据。它使用{@link DataBindingUtil} 将数据绑定到视图。
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<MultiTypeAdapter.ItemViewHolder> {

    /**
     * This list is the only source for type, count and binding. None of the mutators below notify
     * RecyclerView, so callers must notify after changing items.
     */
    private List<IItem> items = new ArrayList<>();

    /**
     * Only the most recently created holder. Every onCreateViewHolder overwrites it.
     */
    ItemViewHolder hd;

    /**
     * mPosition starts at 0 and mPosition_nofirst at -1. setPosition is the only method here that
     * changes them, and it sets both to the same value.
     */
    public int mPosition = 0;
    public int mPosition_nofirst = -1;

    public boolean onClick = false;

    ViewGroup parent;

    /**
     * Holds the data binding of one item view.
     * <p>
     * 持有单个 item 视图的数据绑定。
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        static ItemViewHolder create(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // viewType is the layout resource id from getLayout, so the view type is also the
            // layout to inflate. attachToParent is false because RecyclerView attaches the view
            // itself.
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType, parent,
                    false);
            return new ItemViewHolder(binding);
        }

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds a data object ({@link IItem})  to the views defined in the `Layout`.
         * <p>
         * 将数据对象 （{@link IItem}）绑定到 `Layout` 中定义的视图。
         */
        void bindTo(IItem iItem) {
            // The id must be a variable declared in that layout. If it is not, setVariable returns
            // false and nothing is bound.
            binding.setVariable(iItem.getVariableId(), iItem);
            // Bindings run now rather than on the next frame, so the row is measured with the new
            // data.
            binding.executePendingBindings();
        }


        public ViewDataBinding getbinding() {
            return binding;
        }
    }

    public void setPosition(int position) {
        mPosition = position;
        mPosition_nofirst = position;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        hd = ItemViewHolder.create(parent, viewType);
        this.parent = parent;

        return hd;
    }

    public ViewGroup getParent() {
        return parent;
    }

    public ItemViewHolder getHd() {
        return hd;
    }

    /**
     * Uses the last parent seen. parent stays null until RecyclerView has created a holder, so
     * calling this earlier throws inside create.
     */
    public ItemViewHolder getHd(int viewType) {
        return onCreateViewHolder(getParent(), viewType);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindTo(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Items that return the same layout share a view type and may reuse each other's holders.
        return items.get(position).getLayout();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BaseItemModel getModel(int position) {
        return items.get(position).getModel();
    }

    public List<IItem> getItems() {
        return items;
    }

    public int findPos(IItem iItem) {
        return items.indexOf(iItem);
    }


    public void setItem(IItem iItem) {
        clearItems();
        addItem(iItem);
    }

    /**
     * Set the entire {@link IItem} collection for this Adapter.
     * <p>
     * 设置此适配器的整个 {@link IItem} 集合
     */
    public void setItems(List<IItem> items) {
        clearItems();
        addItems(items);
    }

    /**
     * Add a single {@link IItem} to this Adapter.
     * <p>
     * 向此适配器添加单个 {@link IItem}。
     */
    public void addItem(IItem iItem) {
        items.add(iItem);
    }

    /**
     * Add a single {@link IItem} to this Adapter.
     * <p>
     * 向此适配器添加单个 {@link IItem}。
     */
    public void addItem(IItem iItem, int position) {
        // position must be within 0..size, otherwise IndexOutOfBoundsException.
        items.add(position, iItem);
    }

    /**
     * Add a multiple {@link IItem} to this Adapter.
     * <p>
     * 为此适配器添加多个 {@link IItem}。
     */
    public void addItems(List<IItem> items) {
        this.items.addAll(items);
    }

    /******
     * 返回 item 位置
     */
    public int getItem(IItem iItem) {
        return findPos(iItem);
    }

    /******
     * 返回 选中 item 位置
     */
    public int getSelPos() {
        return mPosition;
    }

    /*****
     * 删除 item
     */
    public int removeItem(IItem iItem) {
        // Returns -1 when the item is absent. Removal matches by equals, so only the first equal
        // item goes.
        int position = findPos(iItem);
        items.remove(iItem);
        return position;
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside 0..size-1.
     */
    public void removeItem(int position) {
        items.remove(position);
    }

    public boolean isOnClick() {
        return onClick;
    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }

    /*****
     * 清空 items
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * All data objects that are used in this `Adapter` must implement this `IItem` interface.
     * <p>
     * 此 `Adapter` 中使用的所有数据对象都必须实现此 `IItem` 接口
     */
    public interface IItem {

        int getLayout();

        int getVariableId();

        BaseItemModel getModel();

    }
}
