/*
 * Wraps the NGA ad SDK as one ad channel for the main activity, covering banner, interstitial,
 * splash ("open") and rewarded video ads. The constructor copies the keys from the ali model and
 * starts SDK initialization. Each ...Ready method first sets a flag recording the request, then
 * returns early until initialization has succeeded, and the init success callback calls the Ready
 * method again for every flag that is set. Loaded ads arrive through the listener fields, which
 * store the controller the SDK returns, and the show and is-ready methods test that controller for
 * null. Video events are forwarded as status strings through PayMessageUnity.
 */
package com.midatec.pujia8interface.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGABannerController;
import cn.sirius.nga.properties.NGABannerListener;
import cn.sirius.nga.properties.NGABannerProperties;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import com.midatec.pujia8interface.MainActivity;
import com.midatec.pujia8interface.pay.PayMessageUnity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ALIADSCannel extends Pujia8ADSCannel {
    /**
     * Permissions this channel asks for; Pujia8ADS merges them through getPermission.
     */
    public static String[] permissionlist = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.CHANGE_WIFI_STATE",
            "android.permission.INTERNET",
            "android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.SYSTEM_ALERT_WINDOW",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.WRITE_SETTINGS",
    };

    /**
     * Copies the array into a new list on each call, so a caller can change the list without
     * touching permissionlist.
     */
    public static List<String> getPermission() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < permissionlist.length; i++) {
            list.add(permissionlist[i]);
        }
        return list;
    }
    private String alikey;
    private String alibannerkey;
    /**
     * Becomes true only in the init success callback; every load path checks it and stops if it is
     * false.
     */
    private boolean aliinit = false;
    private String aliopenkey;
    private String aliinterkey;
    private RelativeLayout mBannerView;
    private ViewManager mWindowManager;
    private NGABannerProperties mBannerProperties;
    private NGABannerController mBannerController;
    /**
     * These flags, with aliOpen, remember that a banner, interstitial, video or open ad was
     * requested, so the init success callback can repeat the request once the SDK is ready.
     * Nothing here clears them after they are set.
     */
    private boolean aliBanner2 = false;
    private boolean aliInter = false;
    private boolean aliMov = false;
    private boolean aliOpen = false;
    /**
     * Passes alikey as the appId with debug mode off; the callback decides whether aliinit becomes
     * true. alikey must already be set, which the constructor ensures by assigning it first.
     */
    public void initSdk(Activity activity, NGASDK.InitCallback initCallback) {
        Log.d("midatec", "init sdk");
        NGASDK sdk = NGASDKFactory.getNGASDK();
        Map<String, Object> initInfo = new HashMap<>();
        initInfo.put("appId",alikey);
        initInfo.put("debugMode", false);
        sdk.init(activity, initInfo, initCallback);
    }

    private String alimoviekey;

    @Override
    public void bannerDes2() {

        // Removes the container view from the window first, then closes the controller, nulling
        // each so a second call does nothing.
        if (mWindowManager != null) {
            mWindowManager.removeView(mBannerView);
            mWindowManager = null;
        }
        if (mBannerController != null) {
            mBannerController.closeAd();
            mBannerController = null;
        }
    }
    /**
     * Casts the model to AliADSModel, so a model of another type throws ClassCastException here.
     * The keys are copied before initSdk runs because initSdk reads alikey.
     */
    public ALIADSCannel(final MainActivity activity, Pujia8ADSModel model) {
        super(activity, model);
        Pujia8ADSModel.AliADSModel ali_model = (Pujia8ADSModel.AliADSModel) model;
        alikey = ali_model.appid;
        alibannerkey = ali_model.bannerkey;
        aliinterkey = ali_model.interkey;
        alimoviekey = ali_model.moviekey;
        aliopenkey = ali_model.openkey;
        enable = true;
        bannerEnable = true;
        interEnable = true;
        movieEnable = true;
        aliinit = false;
        aliBanner2 = false;
        aliInter = false;
        aliMov = false;
        // Success may arrive after callers have already asked for ads; those requests were only
        // flagged, so they are issued again here.
        initSdk(activity, new NGASDK.InitCallback() {
            @Override
            public void success() {
                Log.i("midatec", "init ali success");
                aliinit = true;
                if (aliBanner2){
                    bannerReady2();
                }
                if (aliInter){
                    intersAdReady();
                }
                if (aliOpen){
                    openAdReady();
                }
                if (aliMov){
                    readyVideoAdReady();
                }
            }

            @Override
            public void fail(Throwable tr) {
                Log.i("midatec", "init ali fail");
                aliinit = false;
                tr.printStackTrace();
            }
        });
    }
    /**
     * Banner listener: a ready ad is shown at once, and a click hides the banner for five minutes.
     */
    NGABannerListener mBannerAdListener = new NGABannerListener() {

        @Override
        public <T extends NGAdController> void onReadyAd(T t) {

            // Storing the controller is what lets bannerShow2, bannerClose2 and bannerDes2 act.
            mBannerController = (NGABannerController) t;
            Log.i("pujia8ali", "banner onReadyAd");
            bannerShow2();
        }

        @Override
        public void onErrorAd(int errorCode, String message) {
            // 请求广告失败时触发
            Log.i("pujia8ali", "onErrorAd banner code=" + message);
        }

        @Override
        public void onClickAd() {
            Log.i("pujia8ali", "banner onclick");
            bannerClose2();
            // The background thread sleeps 1000 * 60 * 5 = 300000 ms, five minutes. The reshow
            // sits in finally, so it runs even if the sleep is interrupted, and it is posted to
            // the UI thread because it touches views.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000 * 60 * 5);
                    } catch (Exception e) {
                        Log.e("midatec", "banner click exce ");
                    } finally {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bannerShow2();
                            }
                        });
                    }
                }
            }).start();
        }

        @Override
        public void onCloseAd() {
            Log.i("pujia8ali", "banner onclose");
            // Nulling the controller turns later bannerShow2 and bannerClose2 calls into no-ops
            // until bannerReady2 loads a new banner.
            mBannerController = null;
            mBannerView.setVisibility(View.GONE);
            // 关闭广告时触发
        }



        @Override
        public void onShowAd() {
            Log.i("pujia8ali", "banner onshow");
            // 显示广告时触发
        }

        @Override

        public void onRequestAd() {
            Log.i("pujia8ali", "banner onrequest");
            // 开始请求广告时触发
        }
    };

    /**
     * Runs on the UI thread because it adds a window view. The flag is set before the init check
     * so that a call made before init gets repeated. Any previous container that is still attached
     * is removed. A new RelativeLayout is then added as a wrap-content window anchored
     * bottom-centre, and the ad is loaded into it. The view stays hidden until onReadyAd calls
     * bannerShow2.
     */
    @Override
    public void bannerReady2() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                aliBanner2 = true;
                if (!aliinit) return;
                Log.i("midatec", "bannerready");
                if (mBannerView != null && mBannerView.getParent() != null) {
                    mWindowManager.removeView(mBannerView);
                }
                mBannerView = new RelativeLayout(activity);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; // 改变view的原点位置
                // Not focusable, so key input stays with the activity's own window.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

                mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

                mWindowManager.addView(mBannerView, params);
                mBannerProperties = new NGABannerProperties(activity, alikey, alibannerkey, mBannerView);
                mBannerProperties.setListener(mBannerAdListener);
                NGASDKFactory.getNGASDK().loadAd(mBannerProperties);
                mBannerView.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Does nothing until onReadyAd has delivered a controller.
     */
    @Override
    public void bannerShow2() {
        if (mBannerController != null) {
            mBannerController.showAd();
            mBannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bannerClose2() {
        // Acts only while a banner controller is held, hiding the container before closing the ad.
        if (mBannerController != null) {
            mBannerView.setVisibility(View.GONE);
            mBannerController.closeAd();
        }
    }

    /**
     * Interstitial listener: onReadyAd stores the controller that intersAdShow and intersAdIsReady
     * test. onCloseAd clears it and at once requests the next interstitial with the same
     * properties, so one is kept loading.
     */
    NGAInsertListener mInterAdListener = new NGAInsertListener() {
        @Override
        public <T extends NGAdController> void onReadyAd(T adController) {
            Log.i("midatec", "mInterController = (NGAInsertController) controller; ");
            mInterController = (NGAInsertController) adController;
        }

        @Override
        public void onErrorAd(int errorCode, String message) {
            Log.e("midatec", "onErrorAd errorCode2:" + errorCode + ", message:" + message);
        }

        @Override
        public void onCloseAd() {
            Log.i("midatec", "mInterController onCloseAd");
            //广告关闭时触发
            mInterController = null;
            NGASDKFactory.getNGASDK().loadAd(mInterProperties);
        }

        @Override
        public void onClickAd() {
            Log.i("midatec", "mInterController onclick");
            //广告被点击时触发
        }

        @Override
        public void onShowAd() {
            Log.i("midatec", "mInterController onShowAd");
            //广告展示时触发
        }

        @Override
        public void onRequestAd() {
            Log.i("midatec", "mInterController onRequestAd");
            //广告开始请求时触发
        }
    };
    private NGAInsertController mInterController;
    private NGAInsertProperties mInterProperties;

    @Override
    public boolean intersAdShow(boolean _istest) {
        Log.i("midatec", "intersAdShow " + mInterController);
        if (mInterController != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterController.showAd();
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean intersAdIsReady() {
        Log.i("midatec", "intersAdIsReady");
        if (mInterController != null)
            return true;
        return false;
    }

    @Override
    public void intersAdReady() {
        Log.i("midatec", "intersAdadready ");
        aliInter = true;
        if (!aliinit) return;
        mInterProperties = new NGAInsertProperties(activity, alikey,aliinterkey,null);
        mInterProperties.setListener(mInterAdListener);
        NGASDKFactory.getNGASDK().loadAd(mInterProperties);
    }

    /**
     * Splash listener: only onCloseAd acts, hiding the activity.openView that openAdShow made
     * visible.
     */
    NGAWelcomeListener mOpenAdListener = new NGAWelcomeListener() {

        @Override
        public <T extends NGAdController> void onReadyAd(T t) {
            Log.i("pujia8alio", "onReadyAd");
            //广告请求成功

        }

        @Override
        public void onErrorAd(int errorCode, String message) {
            // 请求广告失败时触发
            Log.i("pujia8alio", "onErrorAd errorCode:" + errorCode + ", message:" + message);

        }

        @Override
        public void onClickAd() {
            Log.i("pujia8alio", "onClickAd");
            //广告被点击时触发
        }

        @Override
        public void onShowAd() {
            Log.i("pujia8alio", "onShowAd");
            //广告展示时触发
        }

        @Override
        public void onCloseAd() {
            Log.i("pujia8alio", "onCloseAd");
            //广告关闭时触发
            activity.openView.setVisibility(View.GONE);

        }

        @Override
        public void onRequestAd() {
            Log.i("pujia8alio", "onRequestAd");
            //广告开始请求时触发
        }

        @Override
        public void onTimeTickAd(long l) {

        }
    };


    /**
     * Shows the splash only when _istest is true and the SDK is initialized; otherwise it returns
     * false without loading. A fresh properties object is built on each call, and the ad is loaded
     * straight into activity.openView, which is made visible first.
     */
    public boolean openAdShow(boolean _istest) {
        Log.i("midatec", "intersAdShow " + _istest);
        if (!_istest) return false;
        if (!aliinit) return false;
        activity.openView.setVisibility(View.VISIBLE);

        NGAWelcomeProperties mProperties = new NGAWelcomeProperties(activity, alikey, aliopenkey, activity.openView);
        mProperties.setListener(mOpenAdListener);
        NGASDKFactory.getNGASDK().loadAd(mProperties);
        //显示广告
        return true;
    }

    /**
     * Always reports ready; the conditions are checked in openAdShow instead.
     */
    public boolean openAdIsReady() {
        Log.i("midatec", "intersAdIsReady");
        return true;
    }

    /**
     * Only records the request and loads nothing, so the repeat call from the init callback loads
     * nothing either.
     */
    public void openAdReady() {
        Log.i("midatec", "intersAdReady");
        aliOpen = true;
    }

    private NGAVideoController mvideoController;

    // 视频广告监听
    NGAVideoListener mvideoAdListener = new NGAVideoListener() {

        // Every video event except the request sends a status string through PayMessageUnity. A
        // ready ad sends "Ready" and also stores the controller that the show and is-ready methods
        // use.
        @Override
        public <T extends NGAdController> void onReadyAd(T t) {
            mvideoController = (NGAVideoController) t;
            Log.i("pujia8ali", "onReadyAd");
            PayMessageUnity.sendToAndroidMovieReward("Ready");
            //广告请求成功

        }

        @Override
        public void onErrorAd(int errorCode, String message) {
            // 请求广告失败时触发
            Log.i("pujia8ali", "onErrorAd video code=" + errorCode + " message=" + message);
            PayMessageUnity.sendToAndroidMovieReward("PUJIA8FAIL");
        }

        @Override
        public void onCloseAd() {
            // 广告关闭时触发
            mvideoController = null;
            readyVideoAdReady();
            Log.i("pujia8ali", "onCloseAd");
            PayMessageUnity.sendToAndroidMovieReward("PUJIA8CLOSE");
        }

        @Override
        public void onShowAd() {
            Log.i("pujia8ali", "onShowAd");
            PayMessageUnity.sendToAndroidMovieReward("PUJIA8PRESENT");

        }

        @Override
        public void onClickAd() {
            // 广告被点击时触发
            Log.i("pujia8ali", "onClickAd");
            PayMessageUnity.sendToAndroidMovieReward("PUJIA8CLICK");

        }

        @Override

        public void onCompletedAd() {
            // 广告播放完成后触发
            Log.i("pujia8ali", "onCompletedAd");
            PayMessageUnity.sendToAndroidMovieReward("PUJIA8SUCCESS");
        }

        @Override
        public void onRequestAd() {
            Log.i("pujia8ali", "onRequestAd");
            // 开始请求广告时触发
        }
    };

    @Override
    public boolean readyVideoAdShow(boolean _istest) {
        Log.i("midatec", "readyVideoAdShow " + _istest + "  " + mvideoController);
        if (mvideoController != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mvideoController.showAd();
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean readyVideoAdIsReady() {
        if (mvideoController == null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    readyVideoAdReady();
                }
            });
            Log.i("midatec", "readyVideoAdIsReady not null");
        } else {
            boolean hasad = mvideoController.hasCacheAd();
            Log.i("midatec", "readyVideoAdIsReady hascac " + hasad);
            return hasad;
        }
        return false;
    }

    @Override
    public void readyVideoAdReady() {
        aliMov = true;
        if (!aliinit) return;
        Log.i("midatec","videoready");
        NGAVideoProperties mVideoProperties = new NGAVideoProperties(activity,alikey,alimoviekey);
        mVideoProperties.setListener(mvideoAdListener);
        NGASDKFactory.getNGASDK().loadAd(mVideoProperties);
    }


}
