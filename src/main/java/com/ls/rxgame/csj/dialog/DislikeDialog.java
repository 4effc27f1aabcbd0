/*
 * Builds a vertical list with one padded text row for each filter word of the given DislikeInfo.
 * Tapping a row passes that word to the listener set through setOnDislikeItemClick, if there is
 * one, and then dismisses the dialog.
 */
package com.ls.rxgame.csj.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

/**
 * Lists the ad's filter words; a tap reports the word and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // An empty word list gives an empty layout with no rows to tap.
        for (final FilterWord word : dislikeInfo.getFilterWords()) {
            TextView item = new TextView(activity);
            item.setText(word.getName());
            item.setPadding(40, 30, 40, 30);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it can be set after construction;
                    // without one a tap only closes the dialog.
                    if (onDislikeItemClick != null) {
                        onDislikeItemClick.onItemClick(word);
                    }
                    dismiss();
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
