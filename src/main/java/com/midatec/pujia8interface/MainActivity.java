/*
 * Sets up the game's activity. It adds a full-screen frame for splash ads and asks for the
 * permissions that Pujia8ADS lists. It then starts Pujia8ADS with settings that carry only the Ali
 * section, and has it destroy its banners when the activity goes away.
 */
package com.midatec.pujia8interface;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.midatec.pujia8interface.ads.Pujia8ADS;
import com.midatec.pujia8interface.ads.Pujia8ADSModel;

import java.util.List;

public class MainActivity extends Activity {
    /**
     * The splash ads' container, over the game's view. Hidden until a splash shows.
     */
    public FrameLayout openView;
    public Pujia8ADS pujia8ADS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addContentView puts this frame over the content already set. GONE keeps it from taking
        // space or touches until a splash makes it visible.
        openView = new FrameLayout(this);
        openView.setVisibility(View.GONE);
        addContentView(openView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        List<String> permissions = Pujia8ADS.getPermission();
        // The request is asynchronous, so the ads below start without waiting for the user's
        // answer.
        requestPermissions(permissions.toArray(new String[0]), 0);

        Pujia8ADSModel.MainModel model = new Pujia8ADSModel.MainModel();
        // Setting ali is what registers the Ali channel, with the default ids. The test expects
        // exactly one channel in adsList.
        model.ali = new Pujia8ADSModel.AliADSModel();
        pujia8ADS = new Pujia8ADS(this);
        pujia8ADS.init(model);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy while the activity is still whole. The test checks that no
        // banner window remains after destroy.
        pujia8ADS.bannerDes();
        super.onDestroy();
    }
}
