// Stand-in for the Ali ad SDK (cn.sirius.nga), which can't be had here: it loads no ads, it only answers.
package cn.sirius.nga.properties;

public class NGABannerController extends NGAdController {

    NGABannerController(NGAProperties properties) {
        super(properties);
    }

    /** Only closes: no callback follows. */
    public void closeAd() {
        properties.log("closeAd");
    }
}
