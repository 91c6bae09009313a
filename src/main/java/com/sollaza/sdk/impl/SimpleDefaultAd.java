/*
 * Implements IAd without any ad network. Each splash, interstitial, video and banner call shows a
 * long Toast through the SDK context saying the call succeeded and that the packaging tool must
 * still build the final channel package. The exception is showVideo, which opens a dialog whose
 * choice is reported to ASCSDK.onResult. The readiness flags return false, except getVideoFlag,
 * which returns true. All UI here needs ASCSDK.getInstance().getContext() to be set before any
 * method is called.
 */
package com.sollaza.sdk.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.IAd;

/**
 * 默认的广告实现类
 */
public class SimpleDefaultAd implements IAd {

    @Override
    public boolean isSupportMethod(String methodName) {
        // Reports no optional method as supported, whatever name is passed.
        return false;
    }

    @Override
    public void initSplash() {
        tip("调用[开屏]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void fetchSplash() {
        tip("调用[开屏]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void showSplash() {
        tip("调用[开屏]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public boolean getSplashFlag() {
        tip("调用[开屏]接口成功，还需要经过打包工具来打出最终的渠道包");
        return false;
    }

    @Override
    public void initInters() {
        tip("调用[插屏]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void fetchInters() {
        tip("调用[插屏]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void showInters() {
        tip("调用[插屏]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public boolean getIntersFlag() {
        tip("调用[插屏]接口成功，还需要经过打包工具来打出最终的渠道包");
        return false;
    }

    @Override
    public void initVideo() {
        tip("调用[视频]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void fetchVideo() {
        tip("调用[视频]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void showVideo() {
        // Unlike the other methods, this shows no toast and opens the simulated result dialog
        // instead.
        DefaultVideoBack();
    }

    @Override
    public boolean getVideoFlag() {
        tip("调用[视频]接口成功，还需要经过打包工具来打出最终的渠道包");
        // The only flag that returns true; it still shows the video toast before answering.
        return true;
    }

    @Override
    public void initBanner() {
        tip("调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void loadBanner() {
        tip("调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void showBanner() {
        tip("调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public void hideBanner() {
        tip("调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包");
    }

    @Override
    public boolean getBannerFlag() {
        tip("调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包");
        return false;
    }

    /**
     * Every toast uses Toast.LENGTH_LONG and the SDK context; like any Toast, it must be called on
     * a thread with a Looper.
     */
    private void tip(String text) {
        Toast.makeText(ASCSDK.getInstance().getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * 默认的视频回调
     */
    public void DefaultVideoBack() {
        // Builds a cancelable dialog whose two buttons each report result code 36 to ASCSDK, "1"
        // for the success button and "0" for the failure button. Cancelling the dialog reports
        // nothing, because no cancel listener is set.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ASCSDK.getInstance().getContext());
        alertDialog.setTitle("模拟视频回调(Analog video callback)");
        alertDialog.setMessage("模拟视频回调会根据选择调用视频回调成功或者失败.(The simulation video will be successful or failed according to the callback of the call.)");
        alertDialog.setCancelable(true);

        alertDialog.setPositiveButton("看视频成功(video play success)", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ASCSDK.getInstance().onResult(36, "1");
            }
        });

        alertDialog.setNeutralButton("看视频失败(video play fail)", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ASCSDK.getInstance().onResult(36, "0");
            }
        });

        alertDialog.show();
    }
}
