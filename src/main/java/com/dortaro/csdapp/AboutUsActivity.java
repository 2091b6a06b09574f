/*
 * Shows the app name resource and the versionName that PackageManager reports for this app's own
 * package, after a version label, under a fixed head title.
 */
package com.dortaro.csdapp;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dortaro.csdapp.base.BaseActivity;
import com.dortaro.csdapp.base.BaseEventBean;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected String titleName() {
        return "关于我们";
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tvName)).setText(R.string.app_name);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tvContent)).setText("版本号：" + version);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this lookup is not expected to fail;
            // the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }
}
