/*
 * onCreate builds a vertical LinearLayout, puts the inflated HeadView at the top and the subclass
 * layout from initContentView below it, and sets that as the content view. It then titles the head
 * and only after that calls initView, so views can be found there. openActivity starts other
 * screens, with Bundle extras when given.
 */
package com.dortaro.csdapp.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dortaro.csdapp.R;
import com.dortaro.csdapp.view.HeadView;

/**
 * Puts the app's head view above the screen's own layout, then lets the screen set itself up.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected HeadView mHeadView;

    protected abstract int initContentView();

    /**
     * The head's title; null leaves the head hidden.
     */
    protected abstract String titleName();

    protected abstract void initView();

    public abstract boolean onEventBus(BaseEventBean event);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated with root as the parent but not attached, so the head's LinearLayout parameters
        // take effect before addView puts it first.
        mHeadView = (HeadView) getLayoutInflater().inflate(R.layout.headview, root, false);
        root.addView(mHeadView);
        getLayoutInflater().inflate(initContentView(), root, true);
        setContentView(root);
        mHeadView.setTitle(titleName());
        // titleName is called a second time here, so it must return the same value on every call.
        mHeadView.showHead(titleName() != null, true);
        initView();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void finishBase() {
        finish();
    }
}
