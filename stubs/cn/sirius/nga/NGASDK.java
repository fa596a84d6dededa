// Stand-in for the Ali ad SDK (cn.sirius.nga), which can't be had here: it loads no ads, it only answers.
package cn.sirius.nga;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.sirius.nga.properties.NGAProperties;

import java.util.Map;

public class NGASDK {

    public interface InitCallback {
        void success();

        void fail(Throwable tr);
    }

    /** Reports success later on the main thread, or fail when the app id is empty. */
    public void init(Activity activity, Map<String, Object> initInfo, final InitCallback callback) {
        final Object appId = initInfo.get("appId");
        Log.i("NGASDK", "init appId=" + appId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.toString().isEmpty()) {
                callback.fail(new IllegalArgumentException("appId is empty"));
            } else {
                callback.success();
            }
        });
    }

    public void loadAd(NGAProperties properties) {
        properties.load();
    }
}
