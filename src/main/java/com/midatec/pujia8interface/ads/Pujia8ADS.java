/*
 * Public ad entry point that builds the channel list from the main model and merges the channels'
 * permission lists.
 */
package com.midatec.pujia8interface.ads;

import android.util.Log;

import com.midatec.pujia8interface.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

//广告公共接口
public class Pujia8ADS extends Pujia8ADSBase {

    /**
     * The HashSet drops duplicate permission strings, so the returned order is not the array
     * order.
     */
    public static List<String> getPermission() {
        Log.d("midatec", " list  getPermission  ");
        Set<String> set = new HashSet<String>();
        set.addAll(ALIADSCannel.getPermission());
        return new ArrayList<String>(set);
    }

    public Pujia8ADS(MainActivity activity) {
        super(activity);
    }

    @Override
    public void initChannelList(Pujia8ADSModel.MainModel model) {
        // Adds only the ali channel, and only when its model is present.
        if (model .ali != null){
            ALIADSCannel ali = new ALIADSCannel(activity,model .ali);
            adsList.add(ali);
        }
    }




}
