/*
 * Manual test screen for opening any game URL in AppH5. Buttons switch the orientation and step
 * through three engine names. start_game passes the typed URL with the current choices to AppH5,
 * with both banner settings left empty.
 */
package com.ls.apph5;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;
import com.ls.utils.Utils;

public class AppH5Test extends Activity implements View.OnClickListener {
    EditText et_url;
    Button start_game, is_portrait, engine_name;
    /**
     * Starts at "1", but ChangePortrait runs once in onCreate, so the screen opens on "0" with the
     * landscape label.
     */
    String isPortrait = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_h5_test);
        et_url = findViewById(R.id.et_url);
        start_game = findViewById(R.id.start_game);
        start_game.setOnClickListener(this);
        is_portrait = findViewById(R.id.is_portrait);
        is_portrait.setOnClickListener(this);
        engine_name = findViewById(R.id.engine_name);
        engine_name.setOnClickListener(this);
        ChangePortrait();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_game) {
            String url = et_url.getText().toString();
            String engine = engine_name.getText().toString();

            goWebView(url, isPortrait,engine);
        }
        if (v.getId() == R.id.is_portrait) {
            ChangePortrait();
        }
        if (v.getId() == R.id.engine_name) {
            ChangeEngineName();
        }
    }

    /**
     * Steps CocosCreator to Laya, Laya to Unity, and Unity back to CocosCreator. name is read once
     * before any change, so each click moves exactly one step even though the checks are not
     * chained. Any other text is left as it is.
     */
    private void ChangeEngineName() {
        String name = engine_name.getText().toString();
        if (name.equals("CocosCreator")) {
            engine_name.setText("Laya");
        }
        if (name.equals("Laya")) {
            engine_name.setText("Unity");
        }
        if (name.equals("Unity")) {
            engine_name.setText("CocosCreator");
        }
    }

    /**
     * Flips between "1" and "0" and then shows the matching label: "1" is portrait and "0" is
     * landscape.
     */
    public void ChangePortrait() {
        if (isPortrait == "1") {
            isPortrait = "0";
        } else {
            isPortrait = "1";
        }
        if (isPortrait == "1") {
            is_portrait.setText("竖屏");
        } else {
            is_portrait.setText("横屏");
        }
    }


    /**
     * Same check as the game center's launcher, but both banner settings are sent as empty
     * strings.
     */
    public void goWebView(String webUrl, String isPortrait, String engine_name) {
        MyLog.d("=AppH5Home=url==" + Utils.getInstance().CheckUrl(webUrl));
        boolean checkUrl = Utils.getInstance().CheckUrl(webUrl);
        if (checkUrl) {
            //跳转游戏
            Utils.getInstance().goActivity(AppH5Test.this, AppH5.class, webUrl, isPortrait,engine_name,"","");
        } else {
            ToastUtil.getInstance(this).successShortToastGrovity("游戏加载失败...");
        }
    }
}
