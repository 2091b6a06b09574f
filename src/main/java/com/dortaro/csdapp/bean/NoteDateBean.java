package com.dortaro.csdapp.bean;

/**
 * A note for one day, date as yyyy-MM-dd.
 */
public class NoteDateBean {

    private String date;
    private String desc;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
