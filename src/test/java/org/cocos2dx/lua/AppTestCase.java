/*
 * Base for the Robolectric tests. Before each test it clears the process-wide SDK state and starts
 * a fresh AppActivity. Its helpers run pending main-thread work and read back what was logged
 * under a tag.
 */
package org.cocos2dx.lua;

import android.os.Looper;

import com.youwanuc.Platform;
import com.youwanuc.User;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** Starts the game as Android does; the SDK stand-in and the start flag begin anew for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startGame() {
        // These values are static or singletons and outlive a test, so they are cleared before the
        // activity starts. A set flag would block the next SDK init, and a leftover account would
        // make login succeed.
        AppActivity.setSDKInitState(false);
        User.getInstance().setUserInfo(null);
        Platform.getInstance().setShowExitDialog(false);
        // setup() runs create, start, postCreate, resume and visible, so onCreate's permission
        // request has already been made when a test begins.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** Runs what was posted to the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the game's Lua functions were handed, each as "function(value)". */
    protected static List<String> lua() {
        return messages(Cocos2dxLuaJavaBridge.TAG);
    }

    /**
     * Returns the messages in the order they were logged under the tag.
     */
    protected static List<String> messages(String tag) {
        List<String> result = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            result.add(item.msg);
        }
        return result;
    }
}
