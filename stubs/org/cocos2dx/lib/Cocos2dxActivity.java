// Stand-in for the cocos2d-x engine's activity, which is not rebuilt here: it only puts the engine's GL view on screen.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the bare view is shown. The cocos2d-x activity first loads the engine's native
        // library and gives the view a renderer.
        setContentView(onCreateGLSurfaceView());
    }

    public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
