/*
 * Fans the game's ad calls out to the registered channels. A subclass fills adsList in
 * initChannelList, which init calls first. init then has each enabled channel prepare the kinds of
 * ads its flags allow. Banner calls reach every matching channel. The ready and show queries stop
 * at the first channel that answers true, so list order sets priority. An empty list answers false
 * everywhere. Splash shows are tried only on ALIADSCannel channels.
 */
package com.midatec.pujia8interface.ads;

import com.midatec.pujia8interface.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls the game makes. Each is handed on to the channels in adsList that are enabled for it.
 */
public abstract class Pujia8ADSBase {
    protected MainActivity activity;
    /**
     * Filled only by initChannelList, so every call here needs init to have run first. The order
     * of the list is the order in which channels are tried.
     */
    protected List<Pujia8ADSCannel> adsList = new ArrayList<Pujia8ADSCannel>();

    public Pujia8ADSBase(MainActivity activity) {
        this.activity = activity;
    }

    public abstract void initChannelList(Pujia8ADSModel.MainModel model);

    /**
     * Registers the channels, then asks each for its banner, interstitial and video.
     */
    public void init(Pujia8ADSModel.MainModel model) {
        initChannelList(model);
        for (Pujia8ADSCannel cannel : adsList) {
            // A disabled channel is skipped for every kind, even when its kind flags are set.
            if (!cannel.enable) continue;
            if (cannel.bannerEnable) cannel.bannerReady2();
            if (cannel.interEnable) cannel.intersAdReady();
            if (cannel.movieEnable) cannel.readyVideoAdReady();
        }
    }

    // =======================================  广告条 ==========================================
    public void bannerShow() {
        for (Pujia8ADSCannel cannel : adsList) {
            if (cannel.enable && cannel.bannerEnable) cannel.bannerShow2();
        }
    }

    public void bannerClose() {
        for (Pujia8ADSCannel cannel : adsList) {
            if (cannel.enable && cannel.bannerEnable) cannel.bannerClose2();
        }
    }

    public void bannerDes() {
        for (Pujia8ADSCannel cannel : adsList) {
            if (cannel.enable && cannel.bannerEnable) cannel.bannerDes2();
        }
    }

    // =========================================插页 ============================================
    public boolean intersAdIsReady() {
        for (Pujia8ADSCannel cannel : adsList) {
            // The && chain asks a channel whether it is ready only after both of its flags pass.
            if (cannel.enable && cannel.interEnable && cannel.intersAdIsReady()) return true;
        }
        return false;
    }

    public boolean intersAdShow(boolean _istest) {
        for (Pujia8ADSCannel cannel : adsList) {
            // For example, with two enabled interstitial channels: if the first answers false the
            // second is tried, and if the first answers true the second is never asked. So at most
            // one interstitial is shown per call.
            if (cannel.enable && cannel.interEnable && cannel.intersAdShow(_istest)) return true;
        }
        return false;
    }

    // =======================================主视频 ============================================
    public boolean readyVideoAdIsReady() {
        for (Pujia8ADSCannel cannel : adsList) {
            if (cannel.enable && cannel.movieEnable && cannel.readyVideoAdIsReady()) return true;
        }
        return false;
    }

    public boolean readyVideoAdShow(boolean _istest) {
        for (Pujia8ADSCannel cannel : adsList) {
            // Same first-true rule as interstitials, gated by movieEnable.
            if (cannel.enable && cannel.movieEnable && cannel.readyVideoAdShow(_istest)) return true;
        }
        return false;
    }

    // =======================================开屏 ============================================
    /**
     * Only the Ali channel has splash ads.
     */
    public boolean openAdShow(boolean _istest) {
        for (Pujia8ADSCannel cannel : adsList) {
            // No kind flag is checked here, only enable and the type. An enabled channel of any
            // other class is passed over.
            if (cannel.enable && cannel instanceof ALIADSCannel
                    && ((ALIADSCannel) cannel).openAdShow(_istest)) return true;
        }
        return false;
    }
}
