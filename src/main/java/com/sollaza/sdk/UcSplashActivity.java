/*
 * Shows an NGA SDK splash ad using the app and slot ids from the launching intent, then finishes
 * itself. onCreate starts the load and arms a three-second fallback. Both the listener callbacks
 * and the lifecycle feed closeAd, which finishes only when canCloseAd is already set, so a close
 * that arrives while paused waits for onResume.
 */
package com.sollaza.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.alletia.nga.NGASDK;
import cn.alletia.nga.NGASDKFactory;
import cn.alletia.nga.properties.NGAWelcomeListener;
import cn.alletia.nga.properties.NGAWelcomeProperties;
import cn.alletia.nga.properties.NGAdController;

public class UcSplashActivity extends Activity {
    private String AppId = "";
    private String SplashId = "";
    /**
     * Cleared by showAd before loading; while it is true, closeAd finishes at once.
     */
    private boolean isNotLoad = true;
    /**
     * Two-step close gate: onPause clears it, onResume sets it, and closeAd either finishes or
     * only sets it.
     */
    private boolean canCloseAd = false;

    private ViewGroup container;
    private NGAWelcomeProperties properties;
    private ImageView splashHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("ASCSDK", "SplashActivity ================= init");
        // Ids are looked up by name at runtime, so activity_splash_uc must define splash_container
        // and splash_holder.
        setContentView(getResources().getIdentifier("activity_splash_uc", "layout", getPackageName()));
        container = this.findViewById(getResources().getIdentifier("splash_container", "id", getPackageName()));
        splashHolder = findViewById(getResources().getIdentifier("splash_holder", "id", getPackageName()));
        // The launching intent must carry extras; a missing key yields null, which is passed to
        // the SDK unchanged.
        Bundle bundle = this.getIntent().getExtras();
        AppId = bundle.getString("AppId");
        SplashId = bundle.getString("SplashId");
        Log.d("ASCSDK", "SplashActivity ================= param :" + AppId + ":" + SplashId);
        showAd(this);
        // 若3秒后占位图仍可见（广告未展示），则关闭
        splashHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (splashHolder.getVisibility() == View.VISIBLE) {
                    closeAd();
                }
            }
        }, 3000);
    }

    /**
     * Results arrive only through mAdListener; clearing isNotLoad first routes every later close
     * through the canCloseAd gate.
     */
    public void showAd(Activity activity) {
        isNotLoad = false;
        properties = new NGAWelcomeProperties(activity, AppId, SplashId, container);
        properties.setListener(mAdListener);
        // 获取SDK获得广告
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(properties);
    }

    NGAWelcomeListener mAdListener = new NGAWelcomeListener() {
        @Override // 广告被点击
        public void onClickAd() {
            Log.d("ASCSDK", "SplashActivity ================= onClickAd");
        }

        @Override // 广告发生错误
        public void onErrorAd(int errorCode, String message) {
            Log.d("ASCSDK", "SplashActivity ================= onErrorAd errorCode:" + errorCode + ", message:" + message);
            // Only sets the gate; the three-second check then finishes the activity, because the
            // placeholder is still visible.
            canCloseAd = true;
        }

        @Override // 广告被展示
        public void onShowAd() {
            // Hiding the placeholder keeps the three-second fallback from closing a shown ad.
            splashHolder.setVisibility(View.INVISIBLE);

            Log.d("ASCSDK", "SplashActivity ================= onShowAd");
        }

        @Override // 广告被关闭
        public void onCloseAd() {
            Log.d("ASCSDK", "SplashActivity ================= onCloseAd");
            closeAd();
        }

        @Override // 广告加载完成
        public <T extends NGAdController> void onReadyAd(T controller) {
            Log.d("ASCSDK", "SplashActivity ================= onReadyAd");
        }

        @Override // 广告开始向服务器进行请求
        public void onRequestAd() {
            Log.d("ASCSDK", "SplashActivity ================= onRequestAd");
        }

        @Override // 广告定时回调
        public void onTimeTickAd(long millisUntilFinished) {
        }

    };

    /**
     * Trace: after the first onResume the gate is true, so onCloseAd finishes at once; if the user
     * left through the ad, onPause cleared the gate, onCloseAd only sets it, and the next onResume
     * finishes.
     */
    private void closeAd() {

        if (canCloseAd || isNotLoad) {
            this.finish();
        } else {
            canCloseAd = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        canCloseAd = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate finds the gate false and only arms it.
        if (canCloseAd) {
            finish();
        }
        canCloseAd = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
