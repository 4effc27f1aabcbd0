// Shared by the ad SDK stand-ins under stubs/sdk (not part of any SDK): the placeholder ad view
// and the main-looper posting that every stand-in uses.
package standin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandIn {

    private StandIn() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The placeholder ad: a light-grey frame holding the label "广告". */
    public static FrameLayout blankAdView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(0xFFDDDDDD);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(0xFF333333);
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    /**
     * Covers the activity with a blank ad, then on the main looper runs {@code playback},
     * removes the ad and runs {@code dismissed}.
     */
    public static void playOver(Activity activity, final Runnable playback, final Runnable dismissed) {
        final View adView = blankAdView(activity);
        activity.addContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        post(new Runnable() {
            @Override
            public void run() {
                playback.run();
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                dismissed.run();
            }
        });
    }
}
