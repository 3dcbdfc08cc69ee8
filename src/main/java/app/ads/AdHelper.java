/*
 * Requests the ad configuration from a server and hands one part of it to a caller's AdCallback.
 * Each fetch method sends the same GET to /api/ad_config, with the base taken from the
 * ringtone.server system property, and adds the app's package name and version code. The methods
 * differ only in the parser they attach. RewardAdCallback, SplashAdCallback or StoryConfigCallback
 * each picks one section of the parsed AdConfigModel, passes it to the matching AdCallback hook
 * and then calls onResult.
 */
package app.ads;

import app.ringtone.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.BearConfigModel;
import com.melvotor.nurseryrhymes.model.RewardVideoAdModel;
import com.melvotor.nurseryrhymes.model.SplashAdModel;

public final class AdHelper {
    public static final AdHelper INSTANCE = null;

    /**
     * A null action throws before any request is built. Otherwise okgo runs the request and the
     * attached parser calls back when it ends.
     */
    public static final void fetchRewardAd(AdCallback action) {
        if (action == null) {
            Intrinsics.throwNpe("action");
            throw null;
        }
        // All three fetch methods build the same URL and parameters, so an endpoint change must be
        // made in each of them.
        Request<AdConfigModel> request = new GetRequest<>(System.getProperty("ringtone.server", "http://203.0.113.10") + "/api/ad_config");
        request.params.put("packageName", packageName, new boolean[0]);
        request.params.put("versionCode", versionCode, new boolean[0]);
        request.execute(new RewardAdCallback(action));
    }

    public static final void fetchSplashAd(AdCallback action) {
        if (action == null) {
            Intrinsics.throwNpe("action");
            throw null;
        }
        Request<AdConfigModel> request = new GetRequest<>(System.getProperty("ringtone.server", "http://203.0.113.10") + "/api/ad_config");
        request.params.put("packageName", packageName, new boolean[0]);
        request.params.put("versionCode", versionCode, new boolean[0]);
        request.execute(new SplashAdCallback(action));
    }

    public static final void fetchStoryConfig(AdCallback action) {
        if (action == null) {
            Intrinsics.throwNpe("action");
            throw null;
        }
        Request<AdConfigModel> request = new GetRequest<>(System.getProperty("ringtone.server", "http://203.0.113.10") + "/api/ad_config");
        request.params.put("packageName", packageName, new boolean[0]);
        request.params.put("versionCode", versionCode, new boolean[0]);
        request.execute(new StoryConfigCallback(action));
    }
    /**
     * Both values are read once, when the class is first used. If the package lookup fails,
     * AppUtils returns null and 0, and those values are sent as they are.
     */
    public static final String packageName = AppUtils.getPackageName();
    public static final int versionCode = AppUtils.getVersionCode();

    /**
     * Only onResult must be overridden. The three data hooks just log by default and are called
     * just before onResult(true), so an override can store the data for onResult to use.
     */
    public static abstract class AdCallback {
        public abstract void onResult(boolean success);

        public void onRewardAd(RewardVideoAdModel rewardAd) {
            if (rewardAd == null) {
                Intrinsics.throwNpe("rewardAd");
                throw null;
            }
            AppUtils.logDebug("ADHelper", "rewardAd=".concat(String.valueOf(rewardAd)));
        }

        public void onSplashAd(SplashAdModel splashAd) {
            if (splashAd == null) {
                Intrinsics.throwNpe("splashAd");
                throw null;
            }
            AppUtils.logDebug("ADHelper", "splashAd=".concat(String.valueOf(splashAd)));
        }

        public void onStoryConfig(BearConfigModel config) {
            if (config == null) {
                Intrinsics.throwNpe("prefix");
                throw null;
            }
            AppUtils.logDebug("ADHelper", "prefix=".concat(String.valueOf(config)));
        }
    }
}
