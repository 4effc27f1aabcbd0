// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): shared helpers for the other stand-ins.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

final class CsjStandIn {

    private CsjStandIn() {
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The placeholder ad: a light-grey frame holding the label "广告". */
    static FrameLayout blankAdView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(0xFFDDDDDD);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(0xFF333333);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }
}
