// Stand-in for the cocos2d-x engine's Lua bridge, which is not rebuilt here: it logs each value handed to the game.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        // This stub only logs and returns 0. In cocos2d-x this native call runs the named global
        // Lua function.
        Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + "(" + value + ")");
        return 0;
    }
}
