package com.dortaro.csdapp.base;

import java.io.Serializable;

/**
 * The answer of the almanac and weather APIs: code 200 with result, otherwise msg tells why.
 */
public class BaseResultBean<T> implements Serializable {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
