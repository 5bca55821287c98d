package com.alvifen.union.mvp.model.order;

import java.util.List;

/**
 * Tracking of an order: its parcels (express_no_list), the chosen parcel (express_info)
 * and that parcel's trace (express_list).
 */
public class MyshopLogisticsBean {

    private List<ExpressListBean> express_list;
    private List<ExpressNoList> express_no_list;
    private String shipping_address_info;
    private ExpressInfo express_info;

    public List<ExpressListBean> getExpress_list() {
        return express_list;
    }

    public List<ExpressNoList> getExpress_no_list() {
        return express_no_list;
    }

    public String getShipping_address_info() {
        return shipping_address_info;
    }

    public ExpressInfo getExpress_info() {
        return express_info;
    }

    /**
     * One trace step; ftime reads "yyyy-MM-dd HH:mm".
     */
    public static class ExpressListBean {
        private String ftime;
        private String context;
        private String status;

        public String getFtime() {
            return ftime;
        }

        public String getContext() {
            return context;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * One parcel of the order, shown as a tab.
     */
    public static class ExpressNoList {
        private int express_id;
        private String express_name;

        public int getExpress_id() {
            return express_id;
        }

        public String getExpress_name() {
            return express_name;
        }
    }

    /**
     * Waybill number and courier of the shown parcel.
     */
    public static class ExpressInfo {
        private String express_no;
        private String express_name;

        public String getExpress_no() {
            return express_no;
        }

        public String getExpress_name() {
            return express_name;
        }
    }
}
