// Stand-in for the NGA ad SDK (not here): the events of an interstitial.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
