package com.midatec.pujia8interface.ads;

import com.midatec.pujia8interface.MainActivity;

/**
 * One ad channel. Pujia8ADSBase hands the game's calls only to the channels that are enabled, and
 * for each kind of ad only to those whose flag of that kind is set.
 */
public abstract class Pujia8ADSCannel {
    protected MainActivity activity;
    public boolean enable = false;
    public boolean bannerEnable = false;
    public boolean interEnable = false;
    public boolean movieEnable = false;

    public Pujia8ADSCannel(MainActivity activity, Pujia8ADSModel model) {
        this.activity = activity;
    }

    // =======================================  广告条 ==========================================
    public abstract void bannerReady2();

    public abstract void bannerShow2();

    public abstract void bannerClose2();

    public abstract void bannerDes2();

    // =========================================插页 ============================================
    public abstract void intersAdReady();

    public abstract boolean intersAdIsReady();

    public abstract boolean intersAdShow(boolean _istest);

    // =======================================主视频 ============================================
    public abstract void readyVideoAdReady();

    public abstract boolean readyVideoAdIsReady();

    public abstract boolean readyVideoAdShow(boolean _istest);
}
