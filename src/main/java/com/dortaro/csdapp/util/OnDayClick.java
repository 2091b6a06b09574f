/*
 * Callback with one method taking an int position and a String.
 */
package com.dortaro.csdapp.util;

public interface OnDayClick {
    void dayClick(int pos,String str);
}
