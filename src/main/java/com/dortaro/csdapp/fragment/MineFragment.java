/*
 * Shows the account page: a name line that reads as the user's name when logged in or as a login
 * prompt otherwise, plus rows leading to messages, feedback, about and logout. Login state comes
 * from SPUtils and the name from LocalDataUtils. onResume reapplies both every time the page
 * returns, for example after the login screen closes. Views are bound in initView and released in
 * onDestroyView.
 */
package com.dortaro.csdapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortaro.csdapp.AboutUsActivity;
import com.dortaro.csdapp.FaceBlckActivity;
import com.dortaro.csdapp.LoginActivity;
import com.dortaro.csdapp.MsgActivity;
import com.dortaro.csdapp.R;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.base.BaseFragment;
import com.dortaro.csdapp.util.LocalDataUtils;
import com.dortaro.csdapp.util.SPUtils;
import com.dortaro.csdapp.view.AlertDialog;

public class MineFragment extends BaseFragment {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ll4)
    LinearLayout ll4;

    @Override
    protected int initContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean onEventBus(BaseEventBean e) {
        return false;
    }

    /**
     * Kept from bind so that onDestroyView can release the views.
     */
    private Unbinder unbinder;

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, tvName and ll4 are null, which onResume checks for.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while the views are not bound, before initView has run or after
        // onDestroyView.
        if (tvName == null) return;
        if (SPUtils.getInstance().isLogin()) {
            // Concatenating with an empty string turns the username into text; the logout row ll4
            // is shown only while logged in.
            tvName.setText("" + LocalDataUtils.getUser().getUsername());
            ll4.setVisibility(View.VISIBLE);
        } else {
            tvName.setText("点击登录");
            ll4.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvName, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvName:
                // Tapping the name opens the login screen only when logged out; when logged in it
                // does nothing.
                if (!SPUtils.getInstance().isLogin()) {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.ll1:
                openActivity(MsgActivity.class);
                break;
            case R.id.ll2:
                openActivity(FaceBlckActivity.class);
                break;
            case R.id.ll3:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.ll4:
                AlertDialog alertDialog = new AlertDialog(getContext(), "取消", "确认", "是否退出登录?", new AlertDialog.OnOkCancelClick() {
                    @Override
                    public void onRightClick() {
                        // Confirming clears the login flag and then opens the login screen; the
                        // left button does nothing here.
                        SPUtils.getInstance().setLogin(false);
                        openActivity(LoginActivity.class);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
                alertDialog.show();
                break;
        }
    }
}
