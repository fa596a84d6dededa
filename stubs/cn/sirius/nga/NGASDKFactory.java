// Stand-in for the Ali ad SDK (cn.sirius.nga), which can't be had here: it loads no ads, it only answers.
package cn.sirius.nga;

public class NGASDKFactory {
    private static final NGASDK sdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return sdk;
    }
}
