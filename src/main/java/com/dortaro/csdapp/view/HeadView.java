/*
 * A title bar layout: setTitle writes into its tvTitle child, and showHead shows or hides the
 * whole bar and its btn_left child, wiring that button to finish the hosting activity.
 */
package com.dortaro.csdapp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortaro.csdapp.R;

/**
 * The title bar above every BaseActivity: a back button that closes the screen and the title.
 */
public class HeadView extends LinearLayout {

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
    }

    public void showHead(boolean show, boolean showBack) {
        setVisibility(show ? VISIBLE : GONE);
        View back = findViewById(R.id.btn_left);
        back.setVisibility(showBack ? VISIBLE : GONE);
        // The cast needs the view's context to be an Activity; each showHead call replaces the
        // earlier listener.
        back.setOnClickListener(v -> ((Activity) getContext()).finish());
    }
}
