// Stand-in for the Ali ad SDK (cn.sirius.nga), which can't be had here: it loads no ads, it only answers.
package cn.sirius.nga.properties;

public class NGAdController {
    final NGAProperties properties;

    NGAdController(NGAProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        properties.log("showAd");
        NGAProperties.post(() -> properties.listener.onShowAd());
        shown();
    }

    /** What follows a show: a banner stays up. */
    void shown() {
    }
}
