/*
 * Adds nothing to the Cocos2d-x GL surface view; AppActivity supplies it as the game's rendering
 * surface.
 */
package com.vector.game.snakedzd;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {

    public LuaGLSurfaceView(Context context){
        super(context);
    }

}
