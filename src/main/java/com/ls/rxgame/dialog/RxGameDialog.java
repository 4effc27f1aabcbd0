/*
 * Keeps one shared instance whose methods build AlertDialogs: a no-network prompt that can open
 * the wireless settings screen, and a real-name form that posts the trimmed name and ID number
 * through Api.checkRealName. The no-argument showNoNetDialog takes RXmanager.activity and moves to
 * its UI thread before building the dialog. The form is closed only from the request's callbacks.
 */
package com.ls.rxgame.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.Api;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.lisenter.HttpObserver;
import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxhttp.util.ToastUtil;

/**
 * The SDK's dialogs: no network, and the real-name check.
 */
public class RxGameDialog {
    private static RxGameDialog instance;

    /**
     * Created on the first call and reused by every later one.
     */
    public static RxGameDialog newInstance() {
        if (instance == null) {
            instance = new RxGameDialog();
        }
        return instance;
    }

    /**
     * The cancel button has no listener, so it only closes the dialog; this overload builds the
     * dialog directly and so belongs on the UI thread.
     */
    public void showNoNetDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("网络未连接")
                .setMessage("请检查网络设置后重试")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Shown on the current activity only while the network is down.
     */
    public void showNoNetDialog() {
        final Activity activity = RXmanager.activity;
        // Returns without a dialog while Util.isConnect reports a connection, and also when no
        // activity is current.
        if (activity == null || Util.isConnect()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNoNetDialog(activity);
            }
        });
    }

    /**
     * Name and ID-card fields (ids text1 and text2) and a submit button. A refusal closes the
     * dialog only while REALNAMEFAILECLOSE is set.
     */
    public void realNameShowDialog(final Activity activity) {
        final EditText etName = new EditText(activity);
        etName.setId(android.R.id.text1);
        etName.setHint("姓名");
        final EditText etIdCard = new EditText(activity);
        etIdCard.setId(android.R.id.text2);
        etIdCard.setHint("身份证号");
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(etName);
        layout.addView(etIdCard);
        // The submit button gets a null listener here and its own listener after show(), because a
        // builder button listener closes the dialog on every tap; this keeps the form up for empty
        // input and while a request is pending. getButton returns the button only after show(),
        // which fixes this order.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("实名认证")
                .setView(layout)
                .setCancelable(false)
                .setPositiveButton("提交", null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                String idCard = etIdCard.getText().toString().trim();
                // Blank or space-only fields show a toast and send no request.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                    ToastUtil.getInstance(activity).successShortToastGrovity("请输入姓名和身份证号");
                    return;
                }
                Api.getInstance().checkRealName(name, idCard).subscribe(new HttpObserver<DetailResponse<String>>() {
                    @Override
                    public void onSucceeded(DetailResponse<String> data) {
                        // A success always closes the form; with setCancelable(false), the back
                        // key and outside taps never close it.
                        ToastUtil.getInstance(activity).successShortToastGrovity("实名认证成功");
                        dialog.dismiss();
                    }

                    @Override
                    public boolean onFailed(DetailResponse<String> data, Throwable e) {
                        // data is null when no server reply was parsed, so a generic network text
                        // is shown instead of the server message; the parent's onFailed result is
                        // returned unchanged.
                        ToastUtil.getInstance(activity).successShortToastGrovity(data != null ? data.getMsg() : "网络错误，请重试");
                        if (ConstantData.REALNAMEFAILECLOSE) {
                            dialog.dismiss();
                        }
                        return super.onFailed(data, e);
                    }
                });
            }
        });
    }
}
