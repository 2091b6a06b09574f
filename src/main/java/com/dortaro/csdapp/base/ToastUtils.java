package com.dortaro.csdapp.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Safe from any thread: the toast is shown on the main thread.
     */
    public static void showToast(String msg) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
