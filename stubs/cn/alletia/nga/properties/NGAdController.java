// Stand-in for the splash-ad SDK, an ad service that is not rebuilt here: the handle of a loaded ad.
package cn.alletia.nga.properties;

public interface NGAdController {
}
