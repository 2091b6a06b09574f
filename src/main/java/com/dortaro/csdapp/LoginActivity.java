/*
 * Checks the typed account against the list from LocalDataUtils.getUserBean: the name must equal a
 * stored username, and LocalDataUtils.checkPwd must accept the typed password against that
 * account's pwd. A match marks the session logged in, stores the account, sets
 * BaseApplication.loginName and closes. No match shows an error toast and stays open. The head
 * stays hidden because titleName returns null.
 */
package com.dortaro.csdapp;

import android.text.TextUtils;
import android.widget.EditText;

import com.dortaro.csdapp.base.BaseActivity;
import com.dortaro.csdapp.base.BaseApplication;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.base.ToastUtils;
import com.dortaro.csdapp.base.UserBean;
import com.dortaro.csdapp.util.LocalDataUtils;
import com.dortaro.csdapp.util.SPUtils;

/**
 * Logs in with an account that RegisterActivity saved.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.login_activity;
    }

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    protected void initView() {
        EditText userNameEt = findViewById(R.id.user_name_et);
        EditText pwdEt = findViewById(R.id.pwd_et);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.register_tv).setOnClickListener(v -> openActivity(RegisterActivity.class));
        findViewById(R.id.login_btn).setOnClickListener(v -> {
            String name = userNameEt.getText().toString();
            String pwd = pwdEt.getText().toString();
            // Empty fields are refused before the account list is read, name first, so if both are
            // empty only the account prompt appears.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showToast("请输入密码");
                return;
            }
            // The first matching account wins; an empty list falls straight through to the error
            // toast.
            for (UserBean bean : LocalDataUtils.getUserBean()) {
                if (name.equals(bean.getUsername()) && LocalDataUtils.checkPwd(pwd, bean.getPwd())) {
                    SPUtils.getInstance().setLogin(true);
                    LocalDataUtils.setUser(bean);
                    BaseApplication.loginName = name;
                    ToastUtils.showToast("登录成功");
                    finish();
                    return;
                }
            }
            ToastUtils.showToast("账号或密码错误");
        });
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }
}
