package com.ls.rxgame.manager;

import android.app.Activity;

/**
 * The SDK's start screen; only its name is used, as a log tag.
 */
public class RxStartActivity extends Activity {
}
