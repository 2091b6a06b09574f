/*
 * Decides where the launch screen leads by asking a remote switch. getData queries the primary
 * endpoint, and getFallbackData is tried only when that request fails. When the parsed record has
 * its open flag set and an http or https URL, the page opens in a browser. Every other outcome
 * posts message 1 to handler, which after one second shows the consent dialog or, once consent is
 * stored, goes straight to MainActivity. privacyDialog is shared state: onResume runs the query
 * again only until the dialog exists.
 */
package com.dortaro.csdapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dortaro.csdapp.base.BaseActivity;
import com.dortaro.csdapp.base.BaseApplication;
import com.dortaro.csdapp.base.BaseEventBean;
import com.dortaro.csdapp.base.LeanYgBean;
import com.dortaro.csdapp.util.LocalDataUtils;
import com.dortaro.csdapp.util.SPUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WeComeActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_flash_screen;
    }

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    protected void initView() {
        mHeadView.showHead(false, false);
    }

    /**
     * The consent dialog once shown; its links open pages that come back here.
     */
    private AlertDialog privacyDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the consent dialog asks the switch no second time.
        if (privacyDialog == null) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        // A consent step still on its way must not show on a closed screen.
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Asks the primary switch endpoint without blocking; a network failure hands over to
     * getFallbackData rather than to the consent step.
     */
    public void getData() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://appmockapi.com:8090/appactivities/getAppActivityByAppIdAndName?appId=YOUR_APP_ID&name=小米")
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp calls these callbacks on a worker thread, so each one moves its UI work to the
        // main thread with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getFallbackData();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread. onResponse also receives non-2xx
                // replies, so an error page reaches parseSwitch too.
                String string = response.body().string();
                LeanYgBean leanYgBean = parseSwitch(string);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no record or the flag off, message 1 is sent with a 1000 ms delay.
                        // This is the same path that leads to the consent step.
                        if(leanYgBean!=null && leanYgBean.getOpenFlag()){
                            openBrowser(leanYgBean.getUrl());
                        }else{
                            Message message = handler.obtainMessage(1);
                            handler.sendMessageDelayed(message, 1000);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs the same query against a second endpoint. Here a network failure ends the chain and
     * goes straight to the delayed consent step.
     */
    public void getFallbackData() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://console-mock.apipost.cn/app/mock/project/YOUR_PROJECT_ID/getCaiShenXiaoMi")
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                LeanYgBean leanYgBean = parseSwitch(string);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(leanYgBean!=null && leanYgBean.getOpenFlag()){
                            openBrowser(leanYgBean.getUrl());
                        }else{
                            Message message = handler.obtainMessage(1);
                            handler.sendMessageDelayed(message, 1000);
                        }
                    }
                });
            }
        });
    }

    /**
     * The switch's record, or null when the body is none (an error page, say).
     */
    private static LeanYgBean parseSwitch(String body) {
        try {
            // Only JSONException is turned into null; any other exception leaves onResponse.
            return JSON.parseObject(body, LeanYgBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

    public void openBrowser(String url) {
        Uri uri = Uri.parse(url);
        // Only a web page goes to the browser; any other link goes on to the consent step.
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
            return;
        }
        // The activity stays open behind the browser. Returning to it runs onResume, which calls
        // getData again, and the page reopens if the switch is still on.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(uri);//url为你要链接的地址
        startActivity(intent);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the dialog is shown there. Messages other than 1 are ignored.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                showPrivacyPolicyDialog();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    public void showPrivacyPolicyDialog() {
        // isFirst reads false until the agree button stores true. The dialog therefore appears on
        // each launch until consent is recorded.
        if (!SPUtils.getInstance().isFirst()) {
            View view = View.inflate(WeComeActivity.this, R.layout.agreement_pop, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(WeComeActivity.this);
            // A non-cancelable dialog cannot be dismissed with back or an outside tap, so only the
            // two buttons can close it.
            builder.setCancelable(false);
            builder.setTitle("用户隐私政策");
            builder.setView(view);
            TextView mAgreement_tv = view.findViewById(R.id.agreement_tv);
            TextView mPrivacy_tv = view.findViewById(R.id.privacy_tv);

            mAgreement_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    openActivity(UserServiceActivity.class);
                }
            });
            mPrivacy_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The privacy link passes type 1 to UserServiceActivity.
                    bundle.putInt("type", 1);
                    openActivity(UserServiceActivity.class, bundle);
                }
            });

            builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Declining closes the screen without storing consent, so the dialog appears
                    // again on the next launch.
                    finishBase();
                }
            });
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BaseApplication.loginName = "tese";
                    // The stored flag makes later launches take the else branch and skip the
                    // dialog.
                    SPUtils.getInstance().setFirst(true);
                    openActivity(MainActivity.class);
                    finish();
                }
            });
            // builder.show returns the dialog. Keeping it non-null stops onResume from querying
            // again when the user returns from the agreement pages.
            privacyDialog = builder.show();
        } else {
            // Once consent is stored, the login name comes from the saved user, or falls back to
            // "tese" when none is saved.
            if (LocalDataUtils.getUser() == null) {
                BaseApplication.loginName = "tese";
            } else {
                BaseApplication.loginName = LocalDataUtils.getUser().getUsername();
            }
            openActivity(MainActivity.class);
            finish();
        }

    }
}
