/*
 * Adapts the Oneway SDK to the Pujia8ADSCannel methods, serving interstitials and rewarded videos
 * and declining banners. The constructor reads the publish id and unit ids from the model, then
 * configures the SDK and turns formats on. If configuration throws, the channel stays disabled.
 * Ads are driven through the SDK's static OWInterstitialAd and OWRewardedAd classes, so no handler
 * objects are kept and readiness is asked of the SDK. Each ready method registers a listener via
 * init. SDK errors disable that format and hand off through pujia8ADS, and rewarded-video events
 * are forwarded to Unity as strings.
 */
package com.midatec.pujia8interface.ads;

import android.Manifest;
import android.util.Log;

import com.midatec.pujia8interface.MainActivity;
import com.midatec.pujia8interface.pay.PayMessageUnity;

import java.util.ArrayList;
import java.util.List;

import mobi.oneway.sdk.OWInterstitialAd;
import mobi.oneway.sdk.OWInterstitialAdListener;
import mobi.oneway.sdk.OWRewardedAd;
import mobi.oneway.sdk.OWRewardedAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdk;
import mobi.oneway.sdk.OnewaySdkError;

public class OnewayADSCannel extends Pujia8ADSCannel {
    /**
     * Overwritten from the model in the constructor. onewayToken is not read by any code in this
     * class.
     */
    public String onewayPublicId = "YOUR_ONEWAY_PUBLISH_ID";
    public String onewayToken = "YOUR_ONEWAY_TOKEN";

    /**
     * Six entries, two of them raw strings. getPermission returns them in this order.
     */
    private static String[] permissionlist =
            {
                    Manifest.permission.INTERNET,
                    "android.permission.READ_PHONE_STATE",
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    "android.permission.ACCESS_WIFI_STATE",
                    Manifest.permission.REQUEST_INSTALL_PACKAGES,
                    "android.permission.ACCESS_NETWORK_STATE",

            };

    /**
     * Returns a new list on each call, so callers may change it freely.
     */
    public static List<String> getPermission(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i < permissionlist.length; i++) {
            list.add(permissionlist[i]);
        }
        return list;
    }


    /**
     * Both unit ids come from the model, and a null or blank value later disables that format in
     * its ready method.
     */
    public String onewayInter = "YOUR_ONEWAY_INTERSTITIAL_ID";
    public String onewayMoive = "YOUR_ONEWAY_REWARD_ID";


    public OnewayADSCannel(final MainActivity mainActivity, final Pujia8ADSModel model) {
        super(mainActivity,model);
        // Throws ClassCastException unless the model is a OnewayADSModel.
        Pujia8ADSModel.OnewayADSModel mymodel = (Pujia8ADSModel.OnewayADSModel)model;
        onewayPublicId = mymodel.publishid;
        onewayInter = mymodel.interkey;
        onewayMoive = mymodel.moviekey;
        // Any Exception from configure or setDebugMode skips every flag assignment below and
        // leaves only enable set to false.
        try {
            OnewaySdk.configure(activity, onewayPublicId);
            OnewaySdk.setDebugMode(false);
            enable = true;
            bannerEnable = false;
            interEnable = true;
            movieEnable = true;
        } catch (Exception e) {
            enable = false;
        }
    }

    @Override
    public void bannerShow2() {

    }

    @Override
    public void bannerClose2() {

    }

    @Override
    public void bannerReady2() {
        // Banners are not supported, so each banner request disables them and calls changeBanner.
        bannerEnable = false;
        activity.pujia8ADS.changeBanner();
    }

    @Override
    public void bannerDes2() {

    }

    @Override
    public boolean intersAdShow(boolean isChangeImmediately) {
        if(intersAdIsReady()) {
            // Unlike the Mintegral channel, show is called on the current thread. The string
            // passed is a placeholder tag that the listener receives back.
            OWInterstitialAd.show(activity, "interstitial Ad");
            return true;
        }
        return false;
    }

    @Override
    public boolean intersAdIsReady() {
        return OWInterstitialAd.isReady();
    }

    @Override
    public void intersAdReady() {
        // Skips registration when interstitials are off or the unit id is null or blank.
        if (!this.interEnable||onewayInter == null || onewayInter.trim().equals("")) {
            interEnable  = false;
            activity.pujia8ADS.changeInter();
            return;
        }
        // Only onSdkError changes state, turning interstitials off and moving to the next channel.
        // The other callbacks ignore the ad or just log it.
        OWInterstitialAd.init(new OWInterstitialAdListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShow(String tag) {

            }

            @Override
            public void onAdClick(String tag) {

            }

            @Override
            public void onAdClose(String tag, OnewayAdCloseType closeType) {
                // Closing an interstitial is only logged; nothing here requests another ad.
                Log.d("midatec", tag + " " +closeType);
            }

            @Override
            public void onAdFinish(String tag, OnewayAdCloseType closeType) {

            }

            @Override
            public void onSdkError(OnewaySdkError error, String message) {
                Log.e("midatec", "load oneway inter error : "+message);
                interEnable  = false;
                activity.pujia8ADS.changeInter();
            }
        });
    }

    @Override
    public boolean readyVideoAdShow(boolean isChangeImmediately) {
        // Readiness is checked before showing, so a false return means nothing was shown and the
        // caller may try another channel.
        if (this.readyVideoAdIsReady()){
            OWRewardedAd.show(activity, "rewarded ad 1");
            return true;
        }
        return false;
    }

    @Override
    public boolean readyVideoAdIsReady() {
        return OWRewardedAd.isReady();
    }

    @Override
    public void readyVideoAdReady() {
        // Same guard for rewarded video, passing to changeMovie when it is off or has no unit id.
        if (!this.movieEnable||onewayMoive == null || onewayMoive.trim().equals("")) {
            movieEnable  = false;
            activity.pujia8ADS.changeMovie();
            return;
        }
        OWRewardedAd.init(new OWRewardedAdListener() {
            @Override
            public void onAdReady() {
                Log.i("pujia8ali", "onReadyAd");
                // Each callback logs and then forwards a status string, so Unity sees Ready,
                // PRESENT, CLICK, CLOSE, SUCCESS or FAIL as the SDK reports them.
                PayMessageUnity.sendToAndroidMovieReward("Ready");
            }

            @Override
            public void onAdShow(String s) {
                Log.i("pujia8ali", "onShowAd");
                PayMessageUnity.sendToAndroidMovieReward("PUJIA8PRESENT");
            }

            @Override
            public void onAdClick(String s) {
                Log.i("pujia8ali", "onClickAd");
                PayMessageUnity.sendToAndroidMovieReward("PUJIA8CLICK");
            }

            @Override
            public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {
                Log.i("midatec", s + "  " +onewayAdCloseType);
                PayMessageUnity.sendToAndroidMovieReward("PUJIA8CLOSE");
            }

            // PUJIA8SUCCESS comes from onAdFinish, only for a completed video, and PUJIA8CLOSE
            // from onAdClose. Their order depends on the SDK, and no reload is requested here.
            @Override
            public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType) {
                Log.i("midatec", "finish  "+s + "  " +onewayAdCloseType);
                if (onewayAdCloseType == OnewayAdCloseType.COMPLETED) {
                    PayMessageUnity.sendToAndroidMovieReward("PUJIA8SUCCESS");
                }
            }

            @Override
            public void onSdkError(OnewaySdkError onewaySdkError, String s) {
                // Unlike the interstitial error path, this both disables rewarded video, moving to
                // the next channel, and sends PUJIA8FAIL so a waiting Unity caller is told.
                Log.e("midatec", "load ONEWAY MOVIE error : "+s);
                movieEnable  = false;
                activity.pujia8ADS.changeMovie();
                PayMessageUnity.sendToAndroidMovieReward("PUJIA8FAIL");
            }
        });
    }
}
