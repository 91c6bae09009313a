// Stand-in for the splash-ad SDK, an ad service that is not rebuilt here: it answers as a network would, later on the
// main thread. With an app id and a position id it shows a plain ad view in the container and closes it a few seconds
// later; with an empty id it reports an error.
package cn.alletia.nga;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import cn.alletia.nga.properties.NGAWelcomeListener;
import cn.alletia.nga.properties.NGAWelcomeProperties;
import cn.alletia.nga.properties.NGAdController;

public class NGASDK {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadAd(final NGAWelcomeProperties properties) {
        final NGAWelcomeListener listener = properties.getListener();
        listener.onRequestAd();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isEmpty(properties.getAppId()) || isEmpty(properties.getPosId())) {
                    listener.onErrorAd(1, "empty app id or position id");
                    return;
                }
                TextView ad = new TextView(properties.getActivity());
                ad.setText("AD");
                ad.setTextSize(48);
                ad.setTextColor(Color.WHITE);
                ad.setGravity(Gravity.CENTER);
                ad.setBackgroundColor(0xFFE65100);
                properties.getContainer().addView(ad);
                listener.onReadyAd(new NGAdController() {
                });
                listener.onShowAd();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCloseAd();
                    }
                }, 5000);
            }
        }, 500);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
