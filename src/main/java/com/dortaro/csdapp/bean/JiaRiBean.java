/*
 * Pairs a holiday name with its day; date uses the same yyyy-MM-dd form that
 * TimeUtil.timeToFormatTime and dayReport write.
 */
package com.dortaro.csdapp.bean;

/**
 * A holiday of assets/date.json, date as yyyy-MM-dd.
 */
public class JiaRiBean {

    private String name;
    private String date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
