/*
 * Checks RewardActivity on its own. Started with a plain intent, it rewards the game, clears
 * nothing left open and finishes. An empty ad list for its slot also finishes it.
 */
package com.huawei.android.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalnezo.framework.ads.activity.MainActivity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    @Test
    public void rewardActivityRewardsAndFinishes() {
        // Cleared first, so the assertion below shows the activity sets it true again.
        MainActivity.isOpenReward = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class);
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
        // Runs what setup posted, which includes the reward message to Unity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UnitySendMessage SDKManager.OnShowVideoSuccessed()", ShadowLog.getLogsForTag("Unity").get(0).msg);
        assertTrue(activity.isFinishing());
        assertTrue(MainActivity.isOpenReward);
    }

    @Test
    public void anEmptyListForTheRewardSlotFinishes() throws Exception {
        // Only created, so the later lifecycle steps don't run; the private addRewardAdView is
        // reached by reflection and handed an empty list.
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class).create().get();
        Method addRewardAdView = RewardActivity.class.getDeclaredMethod("addRewardAdView", List.class);
        addRewardAdView.setAccessible(true);
        addRewardAdView.invoke(activity, Collections.emptyList());
        assertTrue(activity.isFinishing());
    }
}
