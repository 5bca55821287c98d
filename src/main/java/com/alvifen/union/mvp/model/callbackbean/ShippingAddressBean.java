package com.alvifen.union.mvp.model.callbackbean;

import java.io.Serializable;

/**
 * A delivery address as the address endpoints answer it; stored in the preferences as JSON and
 * handed to the edit screen as a Serializable extra.
 */
public class ShippingAddressBean implements Serializable {

    private int id;
    private String name;// 收货人
    private String mobile_number;// 手机号
    private String province_id;
    private String city_id;
    private String region_id;
    private String tower_id;
    private String province_name;
    private String city_name;
    private String region_name;
    private String tower_name;
    private String address;// 详细地址
    private int tags;// 1家 2公司 3学校 4其他
    private int is_default;// 1 默认地址

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getTower_id() {
        return tower_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getTower_name() {
        return tower_name;
    }

    public String getAddress() {
        return address;
    }

    public int getTags() {
        return tags;
    }

    public int getIs_default() {
        return is_default;
    }
}
