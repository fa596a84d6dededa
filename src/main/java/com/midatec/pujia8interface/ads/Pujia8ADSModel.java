package com.midatec.pujia8interface.ads;

/**
 * The ad settings. Each channel reads its own section; replace the placeholders with the ids of
 * the ad platform before a release.
 */
public class Pujia8ADSModel {

    public static class MainModel {
        // A channel is registered only when its section is present.
        public AliADSModel ali;
    }

    public static class AliADSModel extends Pujia8ADSModel {
        public String appid = "YOUR_ALI_APP_ID";
        public String bannerkey = "YOUR_ALI_BANNER_ID";
        public String interkey = "YOUR_ALI_INTERSTITIAL_ID";
        public String moviekey = "YOUR_ALI_REWARD_ID";
        public String openkey = "YOUR_ALI_SPLASH_ID";
    }
}
