/*
 * Checks AdUnitIds by reflection: with no flags every placement getter gives an id starting with
 * YOUR_AD_UNIT_ID_. While ad_free_mode, a matching ad_free_channel or ad_free_user is set, all but
 * the UNCHECKED ones give empty text. The When getters follow their own reward flags.
 */
package com.melrilin.punch.app.constant.adunit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.a_2;
import com.melrilin.punch.app.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdUnitIdsTest {
    /**
     * Getters exempt from blocking: even with a flag set they must still give a prefixed id.
     */
    static final List<String> UNCHECKED = Arrays.asList("getDefaultId", "getBannerAdId", "getPreloadAdId", "getDefaultIdBackup",
            "getDefaultIdAlt", "getNativeAltId", "getMidBannerId", "getEndScreenAdId", "getPauseAdId");
    final AdUnitIds ids = new AdUnitIds();

    @After
    public void clear() {
        // Clearing a_2.VALUES after each test keeps entries put by one test out of the next.
        a_2.VALUES.clear();
    }

    /** Every getter that names a placement, without the always-empty and the flag-gated ones. */
    void assertPlacements(boolean blocked) throws Exception {
        for (Method m : AdUnitIds.class.getDeclaredMethods()) {
            String name = m.getName();
            // Names with Reserved, Unused or When are skipped; the When getters have their own
            // test.
            if (!name.startsWith("get") || name.contains("Reserved") || name.contains("Unused") || name.contains("When")) continue;
            String id = (String) m.invoke(ids);
            if (blocked && !UNCHECKED.contains(name)) {
                assertEquals(name, "", id);
            } else {
                assertTrue(name, id.startsWith("YOUR_AD_UNIT_ID_"));
            }
        }
    }

    @Test
    public void withNothingSetEachGetterGivesItsId() throws Exception {
        assertPlacements(false);
        assertEquals("YOUR_AD_UNIT_ID_13", ids.getFeedFallbackId());
        assertEquals("YOUR_AD_UNIT_ID_10", ids.getInterstitialFallbackId());
    }

    @Test
    public void adFreeModeChannelAndUserBlockTheCheckedGetters() throws Exception {
        a_2.VALUES.put("ad_free_mode", "1");
        assertPlacements(true);
        // Without this clear, ad_free_mode would still block, and the other-channel case, which
        // expects ids, would fail.
        a_2.VALUES.clear();
        a_2.VALUES.put("ad_free_channel", AppConfig.channel);
        assertPlacements(true);
        a_2.VALUES.put("ad_free_channel", "other");
        assertPlacements(false);
        // ad_free_user blocks alone, even while the channel differs.
        a_2.VALUES.put("ad_free_user", "1");
        assertPlacements(true);
    }

    @Test
    public void rewardVideoIdsFollowTheirFlags() {
        assertEquals("", ids.getRewardVideoIdWhenEnabled());
        assertEquals("", ids.getRewardVideoIdWhenFlagged());
        a_2.VALUES.put("reward_video_ad", "1");
        assertEquals("YOUR_AD_UNIT_ID_8", ids.getRewardVideoIdWhenEnabled());
        // reward_video_ad alone leaves the flagged getter empty; adding extra_reward_video_ad
        // gives it an id.
        assertEquals("", ids.getRewardVideoIdWhenFlagged());
        a_2.VALUES.put("extra_reward_video_ad", "1");
        assertEquals("YOUR_AD_UNIT_ID_12", ids.getRewardVideoIdWhenFlagged());
        // ad_free_mode overrides both reward flags.
        a_2.VALUES.put("ad_free_mode", "1");
        assertEquals("", ids.getRewardVideoIdWhenEnabled());
        assertEquals("", ids.getRewardVideoIdWhenFlagged());
    }
}
