/*
 * Drives MainActivity under Robolectric and checks how the Ali channel talks to the ad SDK and to
 * the game. Each SDK call is logged under the tag NGASDK, and each message to the game is logged
 * under UnityPlayer, so the tests read these logs rather than inner state. SDK answers are posted
 * to the main looper, so a step that expects one idles it first. Each test starts from an activity
 * already set up, with its start-up loads done.
 */
package com.midatec.pujia8interface.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.midatec.pujia8interface.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume. The idle that follows
        // delivers the init result and the loads it starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs the due callbacks posted to the main looper, which is where every SDK answer
        // arrives.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    private static List<String> sentToGame() {
        List<String> states = new ArrayList<>();
        // For example, "Pujia8.AndroidMovieReward Ready" becomes "Ready".
        for (String msg : logs("UnityPlayer")) states.add(msg.replace("Pujia8.AndroidMovieReward ", ""));
        return states;
    }

    private ALIADSCannel ali() {
        // Index 0 holds because start-up registers a single channel, as the first test asserts.
        return (ALIADSCannel) activity.pujia8ADS.adsList.get(0);
    }

    /** The windows added beside the activity's own. */
    private List<View> bannerWindows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(activity.getWindowManager());
        List<View> windows = new ArrayList<>();
        for (View view : windowManager.getViews()) {
            // The activity's own window root is a FrameLayout, so only windows rooted in a
            // RelativeLayout are counted.
            if (view instanceof RelativeLayout) windows.add(view);
        }
        return windows;
    }

    /** A second Pujia8ADS on the same activity, started with settings changed by the test. */
    private Pujia8ADS startWith(Pujia8ADSModel.AliADSModel ali) {
        // Clearing the logs leaves only this instance's calls to assert on. The activity's own
        // Pujia8ADS stays registered beside it.
        ShadowLog.clear();
        Pujia8ADSModel.MainModel model = new Pujia8ADSModel.MainModel();
        model.ali = ali;
        Pujia8ADS ads = new Pujia8ADS(activity);
        ads.init(model);
        idle();
        return ads;
    }

    @Test
    public void startAsksForAliPermissionsAndLoadsEachKindOnceInitSucceeds() {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Compared as sets, then by length, so each permission must be asked for exactly once.
        assertEquals(new HashSet<>(ALIADSCannel.getPermission()), new HashSet<>(Arrays.asList(asked)));
        assertEquals(new HashSet<>(Arrays.asList(asked)).size(), asked.length);

        assertEquals(1, activity.pujia8ADS.adsList.size());
        List<String> sdk = logs("NGASDK");
        // Init must be the first SDK call, since loads start only after it succeeds.
        assertEquals("init appId=YOUR_ALI_APP_ID", sdk.get(0));
        assertTrue(sdk.contains("loadAd banner appId=YOUR_ALI_APP_ID posId=YOUR_ALI_BANNER_ID"));
        assertTrue(sdk.contains("loadAd insert appId=YOUR_ALI_APP_ID posId=YOUR_ALI_INTERSTITIAL_ID"));
        assertTrue(sdk.contains("loadAd video appId=YOUR_ALI_APP_ID posId=YOUR_ALI_REWARD_ID"));
        // Start-up sends the game one message, "Ready", and no other.
        assertEquals(Arrays.asList("Ready"), sentToGame());
    }

    @Test
    public void emptyAppIdFailsInitLoadsNothingAndEveryShowAnswersFalse() {
        Pujia8ADSModel.AliADSModel settings = new Pujia8ADSModel.AliADSModel();
        settings.appid = "";
        Pujia8ADS ads = startWith(settings);

        // With an empty app id, init fails and no loadAd follows.
        assertEquals(Arrays.asList("init appId="), logs("NGASDK"));
        assertFalse(ads.intersAdIsReady());
        assertFalse(ads.intersAdShow(true));
        assertFalse(ads.readyVideoAdIsReady());
        assertFalse(ads.readyVideoAdShow(true));
        assertFalse(ads.openAdShow(true));
        // Idling after the shows proves none of them started an SDK call later.
        idle();
        assertEquals(Arrays.asList("init appId="), logs("NGASDK"));
        assertEquals(View.GONE, activity.openView.getVisibility());
    }

    @Test
    public void bannerShowsAtTheBottomAndFollowsCloseShowClickSdkCloseAndDestroy() throws Exception {
        List<View> windows = bannerWindows();
        assertEquals(1, windows.size());
        View banner = windows.get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        // Not focusable, so the banner window does not take key focus from the game.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        assertEquals(View.VISIBLE, banner.getVisibility());

        activity.pujia8ADS.bannerClose();
        assertEquals(View.GONE, banner.getVisibility());
        activity.pujia8ADS.bannerShow();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A click hides it for five minutes; the wait is cut short here, and it shows again.
        ali().mBannerAdListener.onClickAd();
        assertEquals(View.GONE, banner.getVisibility());
        // Finds the thread running ALIADSCannel code by its stack frames and interrupts it.
        // Joining waits for it to end before the idle that brings the banner back.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().startsWith(ALIADSCannel.class.getName())) {
                    thread.interrupt();
                    thread.join();
                    break;
                }
            }
        }
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // After the SDK reports a close, bannerShow no longer makes the banner visible.
        ali().mBannerAdListener.onCloseAd();
        activity.pujia8ADS.bannerShow();
        assertEquals(View.GONE, banner.getVisibility());

        // destroy reaches onDestroy and so bannerDes, which must remove the banner window.
        controller.pause().stop().destroy();
        assertTrue(bannerWindows().isEmpty());
    }

    @Test
    public void interstitialShowsAndTheNextLoadsOnClose() {
        assertTrue(activity.pujia8ADS.intersAdIsReady());
        assertTrue(activity.pujia8ADS.intersAdShow(false));
        idle();

        List<String> sdk = logs("NGASDK");
        // shown > 0 because init is logged first. The reload must be logged after the show, since
        // the interstitial closes right after showing.
        int shown = sdk.indexOf("showAd insert appId=YOUR_ALI_APP_ID posId=YOUR_ALI_INTERSTITIAL_ID");
        assertTrue(shown > 0);
        assertTrue(sdk.subList(shown, sdk.size()).contains(
                "loadAd insert appId=YOUR_ALI_APP_ID posId=YOUR_ALI_INTERSTITIAL_ID"));
        assertTrue(activity.pujia8ADS.intersAdIsReady());
    }

    @Test
    public void rewardedVideoPlaysToItsCloseThenTheNextIsReady() {
        assertTrue(activity.pujia8ADS.readyVideoAdIsReady());
        assertTrue(activity.pujia8ADS.readyVideoAdShow(true));
        idle();
        ali().mvideoAdListener.onClickAd();

        // "Ready" is sent at start-up, PRESENT on show, SUCCESS on completion and CLOSE on close.
        // The reload after the close sends "Ready" again, and the direct click call sends CLICK.
        assertEquals(Arrays.asList("Ready", "PUJIA8PRESENT", "PUJIA8SUCCESS", "PUJIA8CLOSE", "Ready", "PUJIA8CLICK"),
                sentToGame());
        assertTrue(activity.pujia8ADS.readyVideoAdIsReady());
    }

    @Test
    public void videoLoadErrorSendsFailAndIsReadyStartsAnotherLoad() {
        Pujia8ADSModel.AliADSModel settings = new Pujia8ADSModel.AliADSModel();
        settings.moviekey = "";
        Pujia8ADS ads = startWith(settings);
        // The empty reward id makes the load report an error, sent as PUJIA8FAIL, and no "Ready".
        assertEquals(Arrays.asList("PUJIA8FAIL"), sentToGame());

        assertFalse(ads.readyVideoAdIsReady());
        assertFalse(ads.readyVideoAdShow(true));
        idle();
        // After both calls exactly one more load fails, adding one more PUJIA8FAIL.
        assertEquals(Arrays.asList("PUJIA8FAIL", "PUJIA8FAIL"), sentToGame());
    }

    @Test
    public void splashShowsOpenViewWithItsPositionIdUntilItCloses() {
        // With false nothing is loaded or shown. With true, openView appears and the splash is
        // loaded with its own id.
        assertFalse(activity.pujia8ADS.openAdShow(false));
        assertEquals(View.GONE, activity.openView.getVisibility());

        assertTrue(activity.pujia8ADS.openAdShow(true));
        assertEquals(View.VISIBLE, activity.openView.getVisibility());
        assertTrue(logs("NGASDK").contains("loadAd welcome appId=YOUR_ALI_APP_ID posId=YOUR_ALI_SPLASH_ID"));
        // The splash shows itself once ready and then closes, which hides openView again.
        idle();
        assertTrue(logs("NGASDK").contains("showAd welcome appId=YOUR_ALI_APP_ID posId=YOUR_ALI_SPLASH_ID"));
        assertEquals(View.GONE, activity.openView.getVisibility());
    }
}
