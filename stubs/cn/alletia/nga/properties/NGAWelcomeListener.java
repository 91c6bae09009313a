// Stand-in for the splash-ad SDK, an ad service that is not rebuilt here: what it tells the app about a splash ad.
package cn.alletia.nga.properties;

public interface NGAWelcomeListener {

    void onClickAd();

    void onErrorAd(int errorCode, String message);

    void onShowAd();

    void onCloseAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onRequestAd();

    void onTimeTickAd(long millisUntilFinished);
}
