package com.dortaro.csdapp.bean;

public class CalendarDaysBean {

    /**
     * The day as yyyy-MM-dd, or "" for a blank cell before the 1st.
     */
    private String value;
    private boolean check;

    public CalendarDaysBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
