package com.alvifen.union.base;

/**
 * Envelope of every server answer: {"code": int, "msg": string, "data": T}. Gson fills it through
 * a TypeToken that names T; Utils.checkData treats codes 200 and 201 as success.
 */
public class BaseResponse<T> {

    private int code;//状态码
    private String msg;//提示信息
    private T data;//数据

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
