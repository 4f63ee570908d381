// Stand-in for the NGA ad SDK (not here): a loaded video ad.
package cn.sirius.nga.properties;

public interface NGAVideoController extends NGAdController {
    boolean hasCacheAd();

    void destroyAd();
}
