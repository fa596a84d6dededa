// Stand-in for the Ali ad SDK (cn.sirius.nga), which can't be had here: it loads no ads, it only answers.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAWelcomeProperties extends NGAProperties {

    public NGAWelcomeProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super("welcome", appId, posId);
    }

    /** A splash shows on its own once ready, then closes. */
    @Override
    NGAdController controller() {
        // Like an interstitial, it closes after it has shown.
        final NGAdController splash = new NGAInsertController(this);
        post(splash::showAd);
        return splash;
    }
}
