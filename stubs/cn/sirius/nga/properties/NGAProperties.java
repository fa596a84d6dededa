// Stand-in for the Ali ad SDK (cn.sirius.nga), which can't be had here: it loads no ads, it only answers.
package cn.sirius.nga.properties;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public abstract class NGAProperties {
    final String kind;
    final String appId;
    final String posId;
    NGAdListener listener;

    NGAProperties(String kind, String appId, String posId) {
        this.kind = kind;
        this.appId = appId;
        this.posId = posId;
    }

    public void setListener(NGAdListener listener) {
        this.listener = listener;
    }

    /** NGASDK.loadAd: reports request, then ready with a controller of this kind, or an error when the position id is empty. */
    public void load() {
        log("loadAd");
        post(() -> listener.onRequestAd());
        if (posId == null || posId.isEmpty()) {
            post(() -> listener.onErrorAd(-1, "posId is empty"));
        } else {
            post(() -> listener.onReadyAd(controller()));
        }
    }

    abstract NGAdController controller();

    void log(String call) {
        Log.i("NGASDK", call + " " + kind + " appId=" + appId + " posId=" + posId);
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
