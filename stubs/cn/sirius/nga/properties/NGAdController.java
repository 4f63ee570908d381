// Stand-in for the NGA ad SDK (not here): a loaded ad.
package cn.sirius.nga.properties;

public interface NGAdController {
    void showAd();
}
