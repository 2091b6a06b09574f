/*
 * Builds the dialog from layout_alert_dialog and sets the message and both button labels from the
 * constructor arguments. The OnClick constructor wraps its listener in an OnOkCancelClick whose
 * left handler does nothing, so both constructors share one setup. Each button dismisses the
 * dialog first, then calls its handler.
 */
package com.dortaro.csdapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dortaro.csdapp.R;

/**
 * A message with a left and a right button. OnClick hears the right button only; OnOkCancelClick
 * hears both. Either button closes the dialog.
 */
public class AlertDialog extends Dialog {

    public interface OnClick {
        void onClick();
    }

    public interface OnOkCancelClick {
        void onRightClick();

        void onLeftClick();
    }

    /**
     * Kept as a field so that setNoShowFalse can hide it after construction.
     */
    private final TextView tvCancel;

    public AlertDialog(Context context, String left, String right, String content, OnClick onClick) {
        this(context, left, right, content, new OnOkCancelClick() {
            @Override
            public void onRightClick() {
                onClick.onClick();
            }

            @Override
            public void onLeftClick() {
            }
        });
    }

    public AlertDialog(Context context, String left, String right, String content, OnOkCancelClick onOkCancelClick) {
        super(context);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.layout_alert_dialog);
        ((TextView) findViewById(R.id.tvContent)).setText(content);
        tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setText(left);
        // Dismissing before the handler runs means that a handler which opens another dialog does
        // so after this one has closed.
        tvCancel.setOnClickListener(v -> {
            dismiss();
            onOkCancelClick.onLeftClick();
        });
        TextView tvOK = findViewById(R.id.tvOK);
        tvOK.setText(right);
        tvOK.setOnClickListener(v -> {
            dismiss();
            onOkCancelClick.onRightClick();
        });
    }

    /**
     * Hides the left button, leaving one.
     */
    public void setNoShowFalse() {
        tvCancel.setVisibility(View.GONE);
    }
}
