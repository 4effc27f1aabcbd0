/*
 * Drives the manual tester screen AppH5Test by its buttons. The orientation button flips from 横屏
 * to 竖屏 and the engine button cycles through three names. start opens AppH5 only for an http or
 * https URL and shows the failure toast otherwise.
 */
package com.ls.apph5;

import static com.ls.apph5.AppH5ScreenTest.GAME;
import static com.ls.apph5.AppH5ScreenTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The manual tester AppH5Test. */
@RunWith(RobolectricTestRunner.class)
public class AppH5TesterScreenTest {

    @Test
    public void choosesOrientationAndEngineThenOpensTypedUrl() {
        AppH5Test tester = Robolectric.buildActivity(AppH5Test.class).setup().get();
        Button portrait = tester.findViewById(R.id.is_portrait);
        Button engine = tester.findViewById(R.id.engine_name);
        EditText url = tester.findViewById(R.id.et_url);
        assertEquals("横屏", portrait.getText().toString());
        portrait.performClick();
        assertEquals("竖屏", portrait.getText().toString());
        // Three taps from the default show the cycle order.
        String cycle = "";
        for (int i = 0; i < 3; i++) {
            engine.performClick();
            cycle += engine.getText() + " ";
        }
        assertEquals("Laya Unity CocosCreator ", cycle);

        url.setText(GAME);
        tester.findViewById(R.id.start_game).performClick();
        // Portrait is "1" after the flip and the engine is CocosCreator after three taps; banner
        // and position come through empty.
        assertEquals(".AppH5 " + GAME + " 1 CocosCreator  ", opened(tester));

        for (String bad : new String[] {"", "ftp://games.example/index.html"}) {
            url.setText(bad);
            tester.findViewById(R.id.start_game).performClick();
            assertNull(opened(tester));
        }
        // Toasts are posted to the main looper, so it is idled before counting; each bad input
        // shows one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("游戏加载失败...", ShadowToast.getTextOfLatestToast());
    }
}
