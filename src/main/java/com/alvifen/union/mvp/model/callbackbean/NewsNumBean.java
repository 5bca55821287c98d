/*
 * Carries message counts for five categories (activity, commission, system, pay and order) and a
 * total_count. Nothing sums the five, so total_count is whatever was set. For example, counts 1,
 * 2, 0, 0, 3 with a total of 0 stay exactly as given.
 */
package com.alvifen.union.mvp.model.callbackbean;

/**
 * 标题：NewsNumBean
 */
public class NewsNumBean {

    private int count_activity;
    private int count_commission;
    private int count_system;
    private int count_pay;
    private int count_order;
    /**
     * Set on its own; it is not recomputed when any count_ field changes.
     */
    private int total_count;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getCount_commission() {
        return count_commission;
    }

    public void setCount_commission(int count_commission) {
        this.count_commission = count_commission;
    }

    public int getCount_activity() {
        return count_activity;
    }

    public void setCount_activity(int count_activity) {
        this.count_activity = count_activity;
    }

    public int getCount_system() {
        return count_system;
    }

    public void setCount_system(int count_system) {
        this.count_system = count_system;
    }

    public int getCount_pay() {
        return count_pay;
    }

    public void setCount_pay(int count_pay) {
        this.count_pay = count_pay;
    }

    public int getCount_order() {
        return count_order;
    }

    public void setCount_order(int count_order) {
        this.count_order = count_order;
    }
}
