/*
 * Shows the chosen day, and on OK builds a NoteDateBean from that day and the typed text, hands it
 * to LocalDataUtils.putNote, toasts and closes. An empty field only shows a prompt and keeps the
 * screen open.
 */
package com.dortaro.csdapp;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dortaro.csdapp.base.BaseActivity;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.base.ToastUtils;
import com.dortaro.csdapp.bean.NoteDateBean;
import com.dortaro.csdapp.util.LocalDataUtils;

/**
 * Saves a note for the day given as "date" (yyyy-MM-dd).
 */
public class AddNoteActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_add_note;
    }

    @Override
    protected String titleName() {
        return "添加提醒";
    }

    @Override
    protected void initView() {
        // Read once here; the click lambda captures this value, so later changes to the Intent do
        // not reach it.
        String date = getIntent().getStringExtra("date");
        ((TextView) findViewById(R.id.tvTime)).setText(date);
        EditText editText = findViewById(R.id.editText);
        findViewById(R.id.tvOK).setOnClickListener(v -> {
            // TextUtils.isEmpty checks only for zero length, so a text of three spaces passes and
            // is saved as it is.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtils.showToast("请输入提醒内容");
                return;
            }
            NoteDateBean bean = new NoteDateBean();
            bean.setDate(date);
            bean.setDesc(editText.getText().toString());
            LocalDataUtils.putNote(bean);
            ToastUtils.showToast("添加成功");
            finish();
        });
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }
}
