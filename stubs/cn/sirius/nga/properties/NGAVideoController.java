// Stand-in for the Ali ad SDK (cn.sirius.nga), which can't be had here: it loads no ads, it only answers.
package cn.sirius.nga.properties;

public class NGAVideoController extends NGAdController {
    private boolean played = false;

    NGAVideoController(NGAProperties properties) {
        super(properties);
    }

    /** True for a loaded video not yet shown. */
    public boolean hasCacheAd() {
        properties.log("hasCacheAd");
        return !played;
    }

    @Override
    void shown() {
        played = true;
        NGAProperties.post(() -> ((NGAVideoListener) properties.listener).onCompletedAd());
        NGAProperties.post(() -> properties.listener.onCloseAd());
    }
}
