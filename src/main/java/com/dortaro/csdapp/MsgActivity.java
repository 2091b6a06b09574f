/*
 * Mirrors the flag from LocalDataUtils.getGeTui in a Switch and writes each change back with
 * putGeTui.
 */
package com.dortaro.csdapp;

import android.widget.Switch;

import com.dortaro.csdapp.base.BaseActivity;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.util.LocalDataUtils;

/**
 * The message-push switch.
 */
public class MsgActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.msg_activity;
    }

    @Override
    protected String titleName() {
        return "消息通知";
    }

    @Override
    protected void initView() {
        Switch btnSwitch = findViewById(R.id.btnSwitch);
        // The state is set before the listener is attached, so loading it does not write the same
        // value back.
        btnSwitch.setChecked(LocalDataUtils.getGeTui());
        btnSwitch.setOnCheckedChangeListener((button, isChecked) -> LocalDataUtils.putGeTui(isChecked));
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }
}
