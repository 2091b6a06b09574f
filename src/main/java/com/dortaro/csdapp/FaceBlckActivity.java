/*
 * Takes feedback text on a single screen: the button checks that the field has at least one
 * character, then shows a thank-you toast and closes. An empty field keeps the screen open with a
 * prompt.
 */
package com.dortaro.csdapp;

import android.text.TextUtils;
import android.widget.EditText;

import com.dortaro.csdapp.base.BaseActivity;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.base.ToastUtils;

/**
 * Feedback: takes a text and acknowledges it.
 */
public class FaceBlckActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_face_blck;
    }

    @Override
    protected String titleName() {
        return "意见反馈";
    }

    @Override
    protected void initView() {
        EditText editText = findViewById(R.id.editText);
        findViewById(R.id.tvBtn).setOnClickListener(v -> {
            // Only zero length is refused, so whitespace counts as content.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                ToastUtils.showToast("请输入反馈内容");
                return;
            }
            ToastUtils.showToast("感谢您的反馈");
            finish();
        });
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }
}
