/*
 * Wraps Mintegral's interstitial-video and reward-video handlers behind the Pujia8ADSCannel
 * methods, and declines banners by handing straight to the next channel. The constructor copies
 * the app id and both unit ids from the model and leaves enable false; MintegralInitRunnable later
 * initializes the SDK and turns the channel on. Each ready method builds a new handler, starts a
 * load and attaches a listener. Interstitial readiness is tracked in interBool, which the listener
 * updates, while reward readiness comes from the handler's isReady(). A load failure clears that
 * format's enable flag and calls the matching pujia8ADS change method, and reward-video events go
 * to Unity as strings through PayMessageUnity.sendToAndroidMovieReward.
 */
package com.midatec.pujia8interface.ads;

import android.Manifest;
import android.util.Log;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.midatec.pujia8interface.MainActivity;
import com.midatec.pujia8interface.pay.PayMessageUnity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mintegral sdk接入类
 */

public class MintegralADSCannel extends Pujia8ADSCannel {
    /**
     * MintegralInitRunnable reads mintegralId and mintegralKey to build the SDK configuration. The
     * constructor overwrites mintegralId and both unit ids from the model but does not assign
     * mintegralKey.
     */
    public String mintegralId = "YOUR_MINTEGRAL_APP_ID" ;
    public String mintegralKey = "YOUR_MINTEGRAL_APP_KEY";
    public String mintegralInter = "YOUR_MINTEGRAL_INTERSTITIAL_UNIT_ID";
    public String mintegralMoive = "YOUR_MINTEGRAL_REWARD_UNIT_ID";

    /**
     * Two entries are written as raw strings rather than Manifest constants, and the order here is
     * the order getPermission returns.
     */
    private static String[] permissionlist =
            {
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.ACCESS_WIFI_STATE",
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };

    /**
     * Copies the eight entries into a new ArrayList on each call, so a caller can change the
     * result without touching the static array.
     */
    public static List<String> getPermission(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < permissionlist.length; i++) {
            list.add(permissionlist[i]);
        }
        return list;
    }

    /**
     * Both handlers stay null until their ready method runs and are replaced on every later call
     * to it.
     */
    private MTGInterstitialVideoHandler mMtgInterstitalVideoHandler;
    private MTGRewardVideoHandler mMTGRewardVideoHandler;

    /**
     * Starts false. It is cleared before each load and on close, and onVideoLoadSuccess is the
     * only place that sets it true.
     */
    private boolean interBool ;

    public MintegralADSCannel(final MainActivity mainActivity, final Pujia8ADSModel model) {
        super(mainActivity,model);
        // Throws ClassCastException if the model passed in is not a MintegralADSModel.
        Pujia8ADSModel.MintegralADSModel mymodel = (Pujia8ADSModel.MintegralADSModel)model;
        mintegralId = mymodel.appid;
        mintegralInter = mymodel.interkey;
        mintegralMoive = mymodel.moviekey;
        // The channel stays off until MintegralInitRunnable has run SDK init and set enable to
        // true.
        enable = false;
    }

    // =======================================  广告条 ==========================================
    @Override
    public void bannerShow2() {}

    @Override
    public void bannerClose2() {}

    @Override
    public void bannerReady2() {
        // Banners are not offered, so any banner request clears bannerEnable and passes control on
        // through changeBanner.
        bannerEnable = false;
        activity.pujia8ADS.changeBanner();
    }

    @Override
    public void bannerDes2() {

    }

    // =========================================插页 ============================================

    @Override
    public boolean intersAdShow(boolean isChangeImmediately) {
        // The SDK show call is posted to the UI thread. The method returns true once it is queued,
        // not once the ad is on screen.
        if(intersAdIsReady()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMtgInterstitalVideoHandler.show();
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean intersAdIsReady() {
        // Readiness comes from interBool, not from the handler. The listener sets it to true once
        // the video has loaded.
        return interBool;
    }

    @Override
    public void intersAdReady() {
        // The load is skipped when interstitials are off or the unit id is null or blank. For
        // example, an id of "  " trims to "" and goes straight to changeInter.
        if (!this.interEnable||mintegralInter == null || mintegralInter.trim().equals("")) {
            interEnable  = false;
            activity.pujia8ADS.changeInter();
            return;
        }
        // Reset before a new load so a stale true from an earlier load cannot report readiness for
        // this handler.
        interBool = false;
        mMtgInterstitalVideoHandler = new MTGInterstitialVideoHandler(activity, mintegralInter);
        mMtgInterstitalVideoHandler.load();
        mMtgInterstitalVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(String message){
                Log.i("midatec", "load min inter  onLoadSuccess : "+message);
            }

            @Override
            public void onVideoAdClicked(String message){

            }

            @Override
            public void onVideoLoadSuccess(String message){
                Log.i("midatec", "load min inter  onVideoLoadSuccess : "+message);
                // After this, intersAdIsReady returns true and intersAdShow will display the ad.
                interBool = true;
            }

            @Override
            public void onVideoLoadFail(String error){
                Log.e("midatec", "load min inter error : "+error);
                // One load failure disables interstitials for this channel until something sets
                // interEnable again.
                interEnable = false;
                activity.pujia8ADS.changeInter();
            }

            @Override
            public void onAdShow(){

            }

            @Override
            public void onAdClose(boolean isCompleteView){
                // reload so the next interstitial is available
                interBool = false;
                // The same handler is reused for the reload, and interBool stays false until
                // onVideoLoadSuccess fires again.
                mMtgInterstitalVideoHandler.load();
            }

            @Override
            public void onShowFail(String error){

            }
        });
    }

    // =======================================主视频 ============================================

    @Override
    public boolean readyVideoAdShow(boolean isChangeImmediately) {
        if (this.readyVideoAdIsReady()){
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    mMTGRewardVideoHandler.show("1");
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean readyVideoAdIsReady() {
        // Returns false before readyVideoAdReady has created a handler, so show cannot hit a null
        // handler.
        return mMTGRewardVideoHandler != null && mMTGRewardVideoHandler.isReady();
    }

    @Override
    public void readyVideoAdReady() {
        // Same guard as the interstitial path: reward videos that are off, or a null or blank unit
        // id, go to changeMovie without loading.
        if (!this.movieEnable||mintegralMoive == null || mintegralMoive.trim().equals("")) {
            movieEnable  = false;
            activity.pujia8ADS.changeMovie();
            return;
        }
        mMTGRewardVideoHandler = new MTGRewardVideoHandler(activity, mintegralMoive);
        mMTGRewardVideoHandler.load();
        mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(String message){
                Log.i("midatec", "load min movie  onLoadSuccess : "+message);
                // Unity is told "Ready" from onLoadSuccess, while onVideoLoadSuccess only logs.
                PayMessageUnity.sendToAndroidMovieReward("Ready");
            }

            @Override
            public void onShowFail(String error){
                PayMessageUnity.sendToAndroidMovieReward("PUJIA8FAIL");
            }

            @Override
            public void onVideoAdClicked(String message){
                PayMessageUnity.sendToAndroidMovieReward("PUJIA8CLICK");
            }

            @Override
            public void onVideoLoadSuccess(String message){
                Log.i("midatec", "load min movie  onVideoLoadSuccess : "+message);
            }

            @Override
            public void onVideoLoadFail(String error){
                Log.e("midatec", "load min movie error : "+error);
                // A failed load turns reward videos off and moves on, without sending a failure
                // string to Unity.
                movieEnable  = false;
                activity.pujia8ADS.changeMovie();
            }

            @Override
            public void onAdShow(){
                PayMessageUnity.sendToAndroidMovieReward("PUJIA8PRESENT");
            }

            @Override
            public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount){
                Log.i("midatec","onAdClose rewardinfo :RewardName:"+rewardName+"RewardAmout:"+rewardAmount+" isCompleteView："+isCompleteView);
                // A fully watched video sends PUJIA8SUCCESS then PUJIA8CLOSE. A skipped one sends
                // only PUJIA8CLOSE, so Unity should grant the reward only on SUCCESS.
                if(isCompleteView){
                    PayMessageUnity.sendToAndroidMovieReward("PUJIA8SUCCESS");
                }
                PayMessageUnity.sendToAndroidMovieReward("PUJIA8CLOSE");
                // Starts loading the next reward video on the same handler right after the close
                // messages.
                mMTGRewardVideoHandler.load();
            }
        });
    }
}
