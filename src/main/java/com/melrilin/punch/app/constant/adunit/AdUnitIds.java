/*
 * Hands out ad unit id strings by placement through instance getters. Most getters first call the
 * static isAdsBlocked and return an empty string when it is true, so callers get "" instead of an
 * id in ad-free states; the rest return a fixed id regardless. Several getters delegate to one
 * another, and two also need a RemoteConfigManager flag before returning an id.
 */
package com.melrilin.punch.app.constant.adunit;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.manager.RemoteConfigManager;

public class AdUnitIds {
    /**
     * Not gated itself; the blocked check for this id comes from wrappers such as getDefaultAdId,
     * getBannerFallbackId and getInterstitialFallbackId.
     */
    public String getDefaultId() { return "YOUR_AD_UNIT_ID_10"; }
    /**
     * Delegates to getFeedAltAdId, which runs the blocked check again before returning its id.
     */
    public String getFeedFallbackId() { return isAdsBlocked() ? "" : getFeedAltAdId(); }
    public String getNativeFallbackId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_9"; }
    public String getSplashFallbackId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_10"; }
    /**
     * Returns its id without consulting isAdsBlocked, as do the default, preload, backup, alt,
     * native alt, mid banner, end screen and pause getters.
     */
    public String getBannerAdId() { return "YOUR_AD_UNIT_ID_5"; }
    public String getSplashAdId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_4"; }
    public String getInterstitialAdId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_2"; }
    public String getRewardVideoAdId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_1"; }
    public String getPreloadAdId() { return "YOUR_AD_UNIT_ID_14"; }
    public String getDefaultIdBackup() { return "YOUR_AD_UNIT_ID_10"; }
    public String getDefaultIdAlt() { return "YOUR_AD_UNIT_ID_10"; }
    public String getNativeAltId() { return "YOUR_AD_UNIT_ID_17"; }
    public String getMidBannerId() { return "YOUR_AD_UNIT_ID_17"; }
    /**
     * Returns "" when ads are blocked or when isExtraRewardVideoAdEnabled is false; only with
     * neither does it return an id, so an empty result does not say which condition caused it.
     */
    public String getRewardVideoIdWhenFlagged() { return isAdsBlocked() ? "" : (RemoteConfigManager.getInstance().isExtraRewardVideoAdEnabled() ? "YOUR_AD_UNIT_ID_12" : ""); }
    public String getBannerFallbackId() {
        return isAdsBlocked() ? "" : getDefaultId();
    }

    public String getDrawAdId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_5"; }
    public String getExpressAdId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_6"; }
    public String getFeedAdId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_7"; }
    public String getFallbackExpressAdId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_6"; }
    /**
     * The chain runs getInterstitialFallbackId to getDefaultAdId to getDefaultId, with the blocked
     * check at each of the first two steps.
     */
    public String getInterstitialFallbackId() { return isAdsBlocked() ? "" : getDefaultAdId(); }

    /**
     * Same two-stage gate as getRewardVideoIdWhenFlagged, but keyed on isRewardVideoAdEnabled.
     */
    public String getRewardVideoIdWhenEnabled() { return isAdsBlocked() ? "" : (RemoteConfigManager.getInstance().isRewardVideoAdEnabled() ? "YOUR_AD_UNIT_ID_8" : ""); }
    public String getDrawFallbackAdId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_11"; }
    public String getDefaultAdId() { return isAdsBlocked() ? "" : getDefaultId(); }
    public String getFeedAltAdId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_13"; }
    public String getInterstitialAltId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_13"; }
    public String getSplashAltId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_7"; }
    public String getExpressAltId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_7"; }

    public String getRewardVideoFallbackId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_8"; }
    public String getFullScreenAdId() { return isAdsBlocked() ? "" : "YOUR_AD_UNIT_ID_3"; }

    /**
     * These reserved getters return an empty string without any check.
     */
    public String getReservedSplashId() { return ""; }
    public String getReservedBannerId() { return ""; }
    public String getReservedFeedId() { return ""; }
    public String getReservedInterstitialId() { return ""; }
    public String getReservedRewardVideoId() { return ""; }
    public String getReservedNativeId() { return ""; }

    public String getEndScreenAdId() { return "YOUR_AD_UNIT_ID_15"; }
    public String getPauseAdId() { return "YOUR_AD_UNIT_ID_16"; }

    public String getUnusedSplashId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedBannerId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedFeedId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedInterstitialId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedRewardVideoId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedNativeId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedDrawId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedExpressId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedFullScreenVideoId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedIconId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedPopupId() { return isAdsBlocked() ? "" : ""; }
    public String getUnusedFloatId() { return isAdsBlocked() ? "" : ""; }

    // Ads are blocked in ad-free mode, on an ad-free channel and for an ad-free user.
    public static boolean isAdsBlocked() {
        // Nothing here caches the result, so every gated getter re-runs these checks on each call;
        // they stop at the first true, e.g. ad-free mode off and ad-free channel on returns true
        // at the second check without calling isAdFreeUser, and getSplashAdId then returns "".
        if (App.isAdFreeMode()) {
            return true;
        }
        if (App.isAdFreeChannel()) {
            return true;
        }
        if (App.isAdFreeUser()) {
            return true;
        }
        // Reached only when all three App checks are false, which lets gated getters return their
        // ids.
        return false;
    }
}
