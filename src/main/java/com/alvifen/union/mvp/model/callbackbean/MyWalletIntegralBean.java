package com.alvifen.union.mvp.model.callbackbean;

import java.util.List;

/**
 * Answer of the points record (MYWALLETLIST): the point total (numeric text) and the entries.
 */
public class MyWalletIntegralBean {

    private String total_integral_num;// 积分总数
    private List<ListBean> list;

    public String getTotal_integral_num() {
        return total_integral_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One entry. type_integral 1 is a credit, anything else a debit; is_frozen 1 冻结中,
     * 2 冻结失效.
     */
    public static class ListBean {

        private String info;// 说明
        private String create_date;
        private int type_integral;
        private String integral;// 积分数
        private int is_frozen;

        public String getInfo() {
            return info;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getType_integral() {
            return type_integral;
        }

        public String getIntegral() {
            return integral;
        }

        public int getIs_frozen() {
            return is_frozen;
        }
    }
}
