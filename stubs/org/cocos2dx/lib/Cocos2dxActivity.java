// Stand-in for the cocos2d-x engine's activity: the engine is not rebuilt, there is no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /** Runs the task on the UI thread in place of the engine's GL thread. */
    public void runOnGLThread(Runnable task) {
        // Runs inline if already on the UI thread.
        runOnUiThread(task);
    }
}
