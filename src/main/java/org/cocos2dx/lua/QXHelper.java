/*
 * Turns SDK results into calls of the Lua global functions with the same names. Each public method
 * builds the string and callLua posts the call to the Cocos2dx GL thread, using the activity that
 * AppHelper holds.
 */
package org.cocos2dx.lua;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Hands the SDK's results to the game's Lua global functions of the same name, on the engine's GL
 * thread. The value is "code|message", e.g. "113|".
 */
public class QXHelper {

    public static void doLoginCallback(int code, String msg) {
        // A null msg gives "code|null" through string concatenation.
        callLua("doLoginCallback", code + "|" + msg);
    }

    public static void doLogoutCallback(int code, String msg) {
        callLua("doLogoutCallback", code + "|" + msg);
    }

    public static void doExitCallback(int code, String msg) {
        callLua("doExitCallback", code + "|" + msg);
    }

    public static void getPhoneId(String serial) {
        callLua("getPhoneId", serial);
    }

    private static void callLua(final String function, final String value) {
        ((Cocos2dxActivity) AppHelper.getsActivity()).runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(function, value);
            }
        });
    }
}
