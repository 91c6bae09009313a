/*
 * Hosts the Cocos2d-x Lua game on Android and passes requests from game code to VectorPay or the
 * platform on the main thread. Callers use the static handleMessage overloads, which pack a
 * MsgType ordinal and up to two string arguments into a Message. The Handler built in onCreate
 * unpacks them and switches on the type. onCreate must run before any of this: it sets instance,
 * initialises VectorPay with it, and only then creates the handler. Lifecycle callbacks are
 * forwarded to VectorPay, and onDestroy ends the process.
 */
package com.vector.game.snakedzd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends ASCCocosActivity
{

    /**
     * Set in onCreate and passed to the VectorPay calls that need an activity; it is null until
     * onCreate has run.
     */
    static AppActivity instance;
    private Context mContext;

    static {
        // Runs when the class is first loaded, so the native engine library is loaded before any
        // activity method runs.
        System.loadLibrary("cocos2dlua");
    }

    /**
     * A value travels as its ordinal and is read back with values(), so sender and receiver agree
     * as long as both use this enum. Constants with no case, such as initPay, mobevent,
     * dataSdkUpload and startBannerTimer, fall to the default branch and do nothing.
     */
    public enum MsgType {
        paygift,
        initPay,
        mobevent,
        phonecall,
        exitGame,
        getLoginUrl,
        getPayUrl,
        pauseGame,
        limitPay2,
        limitPay3,
        dataSdkUpload,
        startBannerTimer,
        exchange,
        playSSPAD,
        playSPAD,
        playVideoAD,
        playBannerAD,
        closeBannerAD,
    }

    /**
     * Created in initHandler during onCreate; posting through handleMessage before then
     * dereferences null.
     */
    private static Handler handler;
    public static void handleMessage(MsgType msgType){

        // Missing arguments are sent as empty strings, never null.
        handleMessage(msgType,"","");
    }
    public static void handleMessage(MsgType msgType,String param1){
        handleMessage(msgType,param1,"");
    }
    public static void handleMessage(MsgType msgType,String param1,String param2){
        Message msg = new Message();
        msg.what = msgType.ordinal();
        Bundle bundle = new Bundle();
        bundle.putString("arg1",param1);
        bundle.putString("arg2",param2);
        msg.setData(bundle);
        // A Handler built with no arguments is bound to the looper of the thread that created it,
        // here the UI thread in onCreate. Messages sent from any thread are therefore handled on
        // the UI thread.
        handler.sendMessage(msg);
    }

    @SuppressLint("HandlerLeak")
    private void initHandler(){
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // msg.what holds the ordinal written by handleMessage; for example, paygift sent
                // with "revive" arrives with param1 "revive" and param2 "".
                MsgType msgType = MsgType.values()[msg.what];
                String param1 =  msg.getData().getString("arg1");
                String param2 =  msg.getData().getString("arg2");

                switch (msgType){
                    case phonecall:
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+param1));
                        startActivity(intent);
                        break;

                    case exitGame:
                        exitSysGame();
                        break;

                    case getLoginUrl:
                        VectorPay.getLoginUrl();
                        break;

                    case getPayUrl:
                        VectorPay.getPayUrl(param1);
                        break;

                    case pauseGame:
                        VectorPay.pauseGame(AppActivity.instance);
                        break;

                    case limitPay2:
                        VectorPay.limitPay2(AppActivity.instance,param1);
                        break;

                    case limitPay3:
                        VectorPay.limitPay3(AppActivity.instance,param1);
                        break;

                    case exchange:
                        VectorPay.getExchangeUrl(param1);
                        break;

                    case playSSPAD:
                        VectorPay.playSSPAD();
                        break;

                    case playSPAD:
                        VectorPay.playSPAD();
                        break;

                    case playVideoAD:
                        VectorPay.playVideoAD();
                        break;

                    case playBannerAD:
                        VectorPay.playBannerAD();
                        break;

                    case closeBannerAD:
                        VectorPay.closeBannerAD();
                        break;

                    case paygift:
                        VectorPay.pay(param1);
                        break;

                    default:
                        break;

                }
            }
        };
    }
    public void exitSysGame(){

        exit(null);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE); //屏幕旋转状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 隐藏导航栏（沉浸式）
            Window _window = getWindow();
            WindowManager.LayoutParams params = _window.getAttributes();
            // Sticky immersive mode keeps the navigation bar hidden and shows it only briefly
            // after a swipe; the flag exists only from KitKat on, hence the version check.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            _window.setAttributes(params);
        }
        // instance must be set before initPaySDK, which stores it and calls login on it.
        instance = this;
        mContext = this;

        VectorPay.initPaySDK(instance);
        // The handler is created only after VectorPay has initialised, so initPaySDK must not post
        // messages.
        initHandler();
    }

    public Cocos2dxGLSurfaceView onCreateGLSurfaceView() {
        // Supplies the project's own subclass as the GL surface view.
        return new LuaGLSurfaceView(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        VectorPay.onDestroy(this);
        // Ends the process after VectorPay's cleanup, so static state such as instance, handler
        // and Constants starts afresh on the next launch.
        System.exit(0);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        VectorPay.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        VectorPay.onResume(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        VectorPay.onStop(this);
    }

}
