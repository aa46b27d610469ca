// Stand-in for the cocos2d-x engine's Lua bridge: there is no Lua here, so the call is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    /** Logs "function(value)" under TAG, where the engine would call that Lua global function. */
    public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        // Returns nothing here; the engine's native method returns an int.
        Log.i(TAG, luaFunctionName + "(" + value + ")");
    }
}
