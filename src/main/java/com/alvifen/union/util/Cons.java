package com.alvifen.union.util;

/**
 * 全局常量工具类
 */
public class Cons {
    //返回值
    public static final int CODE_RESULT=10;
    //选取收货地址
    public static final int CODE_SELECT_ADDRESS=11;
    //编辑并保存回显
    public static final int CODE_BACK_ADDRESS=12;
    //选择话题
    public static final int CODE_SELECT_TOPIC=13;
    // 请求存储写入权限
    public static final int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 1;
}
