// Stand-in for the NGA ad SDK (no ad service here): hands out its one SDK object.
package cn.sirius.nga;

public class NGASDKFactory {
    private static final NGASDK sdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return sdk;
    }
}
