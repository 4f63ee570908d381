// Stand-in for the NGA ad SDK (not here): the events of one ad request.
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onErrorAd(int code, String msg);

    void onShowAd();

    void onClickAd();

    void onCloseAd();
}
