/*
 * Adds tip labels and a button over one activity's content with addContentView, each placed by its
 * gravity. One instance is kept for one activity, and its flags make sure each view is added at
 * most once for that instance. The button opens the coin home screen through CommonUtils.
 */
package com.ls.rxgame.rxfloat;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ls.rxgame.util.CommonUtils;

/**
 * Small views over an activity: the age tip, the privacy tip and the "more games" button. Each is
 * added once.
 */
public class RxGameFloat {
    private static RxGameFloat instance;
    private final Activity activity;
    private boolean isFloat, isPrivateFloat, isMoreGame;

    private RxGameFloat(Activity activity) {
        this.activity = activity;
    }

    public static RxGameFloat getInstance(Activity activity) {
        // The instance is rebuilt whenever the activity differs. For A, then B, then A there are
        // three instances, and the last one starts with every flag false, so A can get its views a
        // second time.
        if (instance == null || instance.activity != activity) {
            instance = new RxGameFloat(activity);
        }
        return instance;
    }

    public void showFloat() {
        if (isFloat) return;
        isFloat = true;
        // The age-suitability text sits at the top left.
        addTip("适龄提示：本游戏适合8岁以上用户", Gravity.TOP | Gravity.LEFT);
    }

    public void showPrivateFloat() {
        if (isPrivateFloat) return;
        isPrivateFloat = true;
        // The privacy tip only shows text; no click handler is set on it.
        addTip("隐私政策", Gravity.TOP | Gravity.RIGHT);
    }

    public void showMoreGame() {
        if (isMoreGame) return;
        isMoreGame = true;
        Button button = new Button(activity);
        button.setText("更多游戏");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getInstance().startCoinHomeActivity(activity);
            }
        });
        activity.addContentView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
    }

    private void addTip(String text, int gravity) {
        TextView tip = new TextView(activity);
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        // 0x99000000 is ARGB black with alpha 0x99, about 60% opaque, so the content behind stays
        // visible.
        tip.setBackgroundColor(0x99000000);
        activity.addContentView(tip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
    }
}
