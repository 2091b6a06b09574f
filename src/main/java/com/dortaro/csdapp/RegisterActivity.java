/*
 * Lets a person register a local account. The button handler checks that both fields have text,
 * shows a LoadingDialog and posts message 1 to the activity's Handler with a 3000 ms delay. When
 * the message arrives, the handler reads the fields, rejects a username already in LocalDataUtils'
 * stored list, or else saves the new user and closes the screen. The dialog field is shared
 * between the click and the delayed message, so the click must run first.
 */
package com.dortaro.csdapp;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortaro.csdapp.base.BaseActivity;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.base.ToastUtils;
import com.dortaro.csdapp.base.UserBean;
import com.dortaro.csdapp.util.LocalDataUtils;
import com.dortaro.csdapp.view.LoadingDialog;

import java.util.List;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_user_name_et)
    EditText registerUserNameEt;
    @BindView(R.id.register_pwd_et)
    EditText registerPwdEt;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Set on each accepted click and dismissed by the handler on both the duplicate and the
     * success path.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected String titleName() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.register_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }

    @Override
    protected void initView() {
        mHeadView.showHead(false,false);
        ButterKnife.bind(this);
        registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only rejects zero-length text, so a name or password of spaces
                // passes both checks.
                if (TextUtils.isEmpty(registerUserNameEt.getText().toString())){
                    ToastUtils.showToast("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(registerPwdEt.getText().toString())){
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                // Each accepted click makes a new dialog and queues its own message, so two quick
                // clicks produce two registration attempts.
                loadingDialog=new LoadingDialog(RegisterActivity.this);
                loadingDialog.show();
                Message message=handler.obtainMessage(1);
                handler.sendMessageDelayed(message,3000);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Delivers on the thread that constructs the activity; the fields are read when the message is
     * delivered, three seconds after the click, not at the click.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                UserBean bean=new UserBean();
                bean.setUsername(registerUserNameEt.getText().toString());
                // Only the result of hashPwd is stored, never the raw password text.
                bean.setPwd(LocalDataUtils.hashPwd(registerPwdEt.getText().toString()));
                // A null list means nothing has been saved yet and counts as no match.
                List<UserBean> list= LocalDataUtils.getUserBean();
                boolean exists=false;
                if (list!=null){
                    for (int i=0;i<list.size();i++){
                        // The comparison is exact and case-sensitive, so "Ann" and "ann" count as
                        // different users; the first match ends the scan.
                        if (bean.getUsername().equals(list.get(i).getUsername())){
                            exists=true;
                            break;
                        }
                    }
                }
                if (exists){
                    ToastUtils.showToast("账号已注册");
                    loadingDialog.dismiss();
                    return;
                }else {
                    LocalDataUtils.saveUserBean(bean);
                    ToastUtils.showToast("注册成功");
                    loadingDialog.dismiss();
                    finish();
                }

            }
            // Runs for every message, including values of what other than 1.
            super.handleMessage(msg);
        }
    };
}
