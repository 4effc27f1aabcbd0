package com.ls.rxhttp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts in the middle of the screen. Callers may be on any thread, so the toast is shown
 * on the main looper.
 */
public class ToastUtil {
    private static ToastUtil instance;
    private Context context;

    public static ToastUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtil();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void successShortToastGrovity(final String msg) {
        final Context ctx = context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
}
