// Stand-in for the splash-ad SDK, an ad service that is not rebuilt here.
package cn.alletia.nga;

public class NGASDKFactory {

    private static final NGASDK sdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return sdk;
    }
}
