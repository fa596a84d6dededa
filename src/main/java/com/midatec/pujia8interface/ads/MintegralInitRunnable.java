/*
 * Initializes the Mintegral SDK with the channel's app id and key, then turns on its interstitial
 * and reward formats while leaving banners off.
 */
package com.midatec.pujia8interface.ads;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.midatec.pujia8interface.MainActivity;

import java.util.Map;

class MintegralInitRunnable implements Runnable{
    final MintegralADSCannel cannel;
    final MainActivity activity;
    MintegralInitRunnable(MintegralADSCannel cannel,MainActivity activity){
        this.cannel = cannel;
        this.activity = activity;
    }
    @Override
    public void run() {
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        // The configuration map is built from the channel's public id and key fields as they are
        // when run() executes.
        Map<String, String> map = sdk.getMTGConfigurationMap( cannel.mintegralId, cannel.mintegralKey);
        sdk.init(map, activity);
        // The flags are set only after sdk.init returns, so the channel reports enabled only once
        // init has been called.
        this.cannel.enable = true;
        this.cannel.bannerEnable = false;
        this.cannel.interEnable = true;
        this.cannel.movieEnable = true;
    }
}
