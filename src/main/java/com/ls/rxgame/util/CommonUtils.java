/*
 * Static and singleton helpers for value checks, launching an activity whose class name is held as
 * a string, checking whether the main activity already roots a running task, building random
 * nicknames from ConstantData.givenName, reading device and app identity, picking a server
 * address, and styling clickable text. The launch methods resolve their target with Class.forName.
 * When the class is absent, they show a dialog through SplashActivity.mContextspl instead of the
 * caller. startGameActivity asks isExsitMianActivity whether to start a fresh task, and both read
 * their settings from ConstantData.
 */
package com.ls.rxgame.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.RxStartActivity;
import com.ls.rxgame.manager.SplashActivity;
import com.ls.rxlog.MyLog;

import java.util.List;
import java.util.Random;

public class CommonUtils {
    /**
     * Created lazily on the first getInstance call. It holds no state, so it only routes calls to
     * the instance methods.
     */
    private static CommonUtils instance;

    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * 判断字符串是否不为null和不为空
     */
    public boolean isStringEmpty(String msg) {
        // Returns true only when msg is non-null and holds at least one character, so null and ""
        // both give false.
        if (msg != null && !msg.isEmpty() && msg.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断long类型是否不为0
     */
    public boolean isLongEmpty(long msg) {
        // True for any non-zero value, negative ones included.
        if (msg != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断double类型是否不为0
     */
    public boolean isDoubleEmpty(double msg) {
        // Exact comparison: any non-zero value gives true, including negatives and NaN, since NaN
        // != 0.0 holds.
        if (msg != 0.0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断int类型是否大于0
     */
    public boolean isInterEmpty(int msg) {
        // Unlike the long and double checks, negative values give false here as well as zero.
        if (msg > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 跳转 APP 引擎入口
     */
    public void startCoinHomeActivity(Activity activity) {
        try {
            // The target comes from ConstantData.LaunchMOdelActivityStr. A missing class lands in
            // the catch, which shows the dialog on SplashActivity.mContextspl rather than on
            // activity.
            Class clazz = Class.forName(ConstantData.LaunchMOdelActivityStr);
            MyLog.d("goToMainActivity: clazz=" + clazz);
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            ManagerUtil.showNoLauchActivityDialog(SplashActivity.mContextspl);
        }
    }

    /**
     * 跳转 APP 引擎入口，并传入页面参数
     */
    public void startCoinHomeActivity(Activity activity, int mainTab, String LaunchMOdelActivityStr) {
        try {
            Class clazz = Class.forName(LaunchMOdelActivityStr);
            MyLog.d("goToMainActivity: clazz=" + clazz);
            Intent intent = new Intent(activity, clazz);
            // The tab index goes under the extra key ACTIVITYINTDATA, while UUID and TIME are
            // always sent as int 0.
            intent.putExtra("ACTIVITYINTDATA", mainTab);
            intent.putExtra("UUID", 0);
            intent.putExtra("TIME", 0);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            ManagerUtil.showNoLauchActivityDialog(SplashActivity.mContextspl);
        }
    }

    /**
     * 跳转游戏入口，带过场动画
     */

    public void startGameActivity(Activity activity, boolean isGameed, String LaunchActivityStr) {
        // A null class name returns without starting anything or showing the dialog.
        if (LaunchActivityStr == null) return;
        try {
            Class clazz = Class.forName(LaunchActivityStr);
            MyLog.d("goToMainActivity: clazz=" + clazz);
            Intent intent = new Intent(activity, clazz);
            // The check looks up ConstantData.LaunchActivityStr, not the LaunchActivityStr
            // parameter, so it reflects whichever activity the constants name.
            boolean isExistMainActivity = isExsitMianActivity(activity);
            MyLog.d(CommonUtils.class.getName(), "-----isExsitMianActivity-------" + isExistMainActivity);
            // When the main activity roots none of the running tasks, CLEAR_TASK with NEW_TASK
            // starts the target in a fresh task with the old one cleared. Otherwise the intent
            // joins the current task.
            if (!isExistMainActivity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Written before the launch, so the flag already holds the new value while the
            // activity starts.
            ConstantData.ISCOINGAME = isGameed;
            // The slide animations apply to this one transition only, through the options bundle.
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.activity_translate_in, R.anim.activity_translate_out);
            activity.startActivity(intent, compat.toBundle());
            // Landscape is requested on the calling activity, not on the started one, and only
            // when ConstantData.isPortrait is false.
            if (!ConstantData.isPortrait) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (ClassNotFoundException e) {
            ManagerUtil.showNoLauchActivityDialog(SplashActivity.mContextspl);
        }
    }

    /**
     * Returns true only when the class named by ConstantData.LaunchActivityStr resolves to an
     * activity that is the base activity of one of at most 10 running tasks. A null context, a
     * null name or an unknown class gives false. On recent Android versions getRunningTasks
     * reports only the caller's own tasks.
     */
    public static boolean isExsitMianActivity(final Context context) {
        boolean bInFront = false;
        if (context == null) {
            return bInFront;
        }

        if (null == ConstantData.LaunchActivityStr) {
            return bInFront;
        }

        try {
            Class clazz = Class.forName(ConstantData.LaunchActivityStr);
            MyLog.d("goToMainActivity: clazz=" + clazz);
            if (null == clazz) {
                return bInFront;
            }
            Intent intent = new Intent(context, clazz);
            ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
            if (cmpName != null) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(10);
                for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfoList) {
                    if (taskInfo.baseActivity.equals(cmpName)) {
                        bInFront = true;
                        break;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        MyLog.d(CommonUtils.class.getName(), "isExsitMianActivity" + "----" + bInFront);
        return bInFront;
    }


    /**
     * True when at least one activity matches intent under MATCH_DEFAULT_ONLY, which keeps only
     * activities with the DEFAULT category. A null context or intent gives false.
     */
    public static boolean hasActivity(Context context, Intent intent) {
        return context != null
                && intent != null
                && context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .size() > 0;
    }


    /**
     * Shared generator: replaced with a new Random each time randomNickname picks its own length,
     * and created once otherwise.
     */
    private static Random random = null;

    public static String randomNickname(int number) {
        // A number below 2 is replaced by nextInt(6), raised to 2 when lower, so the nickname has
        // 2 to 5 characters. For example, 1 becomes 2, 3, 4 or 5, while 4 is kept as is.
        if (number == 0 || number < 2) {
            random = new Random();
            number = random.nextInt(6);
            if (number < 2) {
                number = 2;
            }
            if (number > 5) {
                number = 5;
            }
        }
        if (random == null) {
            random = new Random();
        }
        StringBuilder nickName = new StringBuilder();
        String givenName = ConstantData.givenName;
        for (int i = 0; i < number; i++) {
            // Indexes run from 0 to length minus 3, so the last two characters of givenName are
            // never chosen. givenName must therefore be longer than two characters, or nextInt
            // throws. Characters may repeat.
            int index = random.nextInt(givenName.length() - 2);
            char c = givenName.charAt(index);
            nickName.append(c);
        }
        return nickName.toString();
    }

    public static String getAndroidID() {
        String androidID = Settings.Secure.getString(RXmanager.application.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Concatenation turns a null ID into the text "null", so the result is never null.
        return "" + androidID;
    }

    public static synchronized String getAppName() {
        // Falls back to "01" when no application is set, and also below when the lookup throws or
        // yields null.
        if (RXmanager.application == null) return "01";
        try {
            PackageManager packageManager = RXmanager.application.getPackageManager();
            // 获取packageInfo
            PackageInfo packageInfo = packageManager.getPackageInfo(RXmanager.application.getPackageName(), 0);
            // 获取应用名称
            int labelRes = packageInfo.applicationInfo.labelRes;
            // The label is read only through its resource id. If labelRes is 0, getString throws
            // and the catch leads to "01".
            String appName = RXmanager.application.getResources().getString(labelRes);
            if (appName != null) {
                return appName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "01";
    }

    public static String getUrl() {
        RXmanager rxmanager = RXmanager.newInstance();
        // ConstantData.DEGBU is chosen only when isShowAd is false, an advertise model exists and
        // its channel id equals "wzdjtest1222" exactly. Every other case returns
        // ConstantData.REASELE.
        if (!ConstantData.isShowAd && rxmanager.advertiseModel != null) {
            if (rxmanager.advertiseModel.getChannelId().equals("wzdjtest1222")) {
                return ConstantData.DEGBU;
            }
        }
        return ConstantData.REASELE;
    }


    public static SpannableStringBuilder getSpannableStringBuilder(String yinsixieyi, String colorString, String content) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
        ClickableSpan clickableSpanOne = new ClickableSpan() {
            //这是点击事件，在这里面实现点击触发的效果
            @Override
            public void onClick(View widget) {
                Log.d(RxStartActivity.class.getName(), "onClick: ");
            }
        };

        // Marks the four characters from length minus 24 to length minus 20 as clickable, so
        // content must be at least 24 characters long or setSpan throws. With 30 characters, the
        // span covers indexes 6 to 9. Its click only logs.
        spannableBuilder.setSpan(clickableSpanOne, spannableBuilder.length() - 24,
                spannableBuilder.length() - 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start = content.indexOf(yinsixieyi);
        // colorString is parsed as a color such as "#RRGGBB". An invalid value throws here,
        // even when the text is not found.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor(colorString));
        // Only the first occurrence is colored, and only when it starts after index 0. A match at
        // index 0 and no match (-1) both leave the text uncolored.
        if (start > 0) {
            spannableBuilder.setSpan(colorSpan1, start, start + yinsixieyi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableBuilder;
    }


    public static void setSpannable(View view, TextView tPrivacy, int pos1, int pos2, rXGameCallBack.TextSpanCallback textSpanCallback) {
        int color = view.getResources().getColor(R.color.blue);
        SpannableString spannableString = new SpannableString(tPrivacy.getText());
        // The span runs from pos1 to pos2 characters before the end, so pos1 must exceed pos2 and
        // not exceed the text length. For example, with 20 characters, pos1 6 and pos2 2 cover
        // indexes 14 to 17.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The callback gets the id of the clicked view, which is the TextView holding the
                // span.
                textSpanCallback.callback(widget.getId());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The color and the missing underline are reapplied on every draw, overriding the
                // default link look set by super.
                ds.setColor(color);
                ds.setUnderlineText(false);  //设置文本无下划线

            }
        }, tPrivacy.getText().length() - pos1, tPrivacy.getText().length() - pos2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tPrivacy.setText(spannableString);
        // LinkMovementMethod routes touches to the ClickableSpan; without it onClick is never
        // called.
        tPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

    }

}
