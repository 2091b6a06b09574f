/*
 * Shows either the user agreement or the privacy policy in a WebView. The "type" intent extra
 * chooses both the title text and the URL that is loaded. The WebView client keeps every link the
 * user follows inside the same view.
 */
package com.dortaro.csdapp;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortaro.csdapp.base.BaseActivity;
import com.dortaro.csdapp.base.BaseEventBean;

public class UserServiceActivity extends BaseActivity {

    @BindView(R.id.user_webview)
    WebView userWebview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    private int type;

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.user_service_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean event) {
        return false;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // A missing extra reads as 0, so 0 or no extra shows the agreement and any other value
        // shows the privacy policy.
        type=getIntent().getIntExtra("type",0);
        if (type==0){
            title.setText("用户协议");
        }else {
            title.setText("隐私政策");
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = userWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages may run scripts and use DOM storage, but they cannot read local files.
        webSettings.setAllowFileAccess(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultFontSize(16);
        // These two settings work together so that a wide page is first shown scaled down to fit
        // the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        userWebview.setWebViewClient(new WebViewController());
        userWebview.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        // Uses the same type == 0 test as the title, so the page and the heading always match.
        userWebview.loadUrl(type == 0 ? "http://policy.example/agreement.html" : "http://policy.example/privacy.html");
    }

    /**
     * Returning true after calling loadUrl on the same view loads each clicked link inside this
     * WebView instead of handing it to another app.
     */
    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
