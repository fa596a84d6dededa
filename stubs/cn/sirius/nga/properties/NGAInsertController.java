// Stand-in for the Ali ad SDK (cn.sirius.nga), which can't be had here: it loads no ads, it only answers.
package cn.sirius.nga.properties;

public class NGAInsertController extends NGAdController {

    NGAInsertController(NGAProperties properties) {
        super(properties);
    }

    @Override
    void shown() {
        NGAProperties.post(() -> properties.listener.onCloseAd());
    }
}
