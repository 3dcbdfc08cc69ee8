/*
 * Parses the ad-config reply and reports only its story-config section. When the section is
 * present it goes to onStoryConfig and then onResult(true). A network error, a null response or
 * body, or a missing section ends in onResult(false).
 */
package app.ads;

import app.ringtone.AppUtils;
import app.ringtone.ResponseParser;
import com.lzy.okgo.model.Response;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.BearConfigModel;

public final class StoryConfigCallback extends ResponseParser<AdConfigModel> {
    public final AdHelper.AdCallback callback;

    public void onError(Response<AdConfigModel> response) {
        this.callback.onResult(false);
    }

    /**
     * onStoryConfig runs before onResult(true), so the callback already holds the config when it
     * is told of success.
     */
    public void onSuccess(Response<AdConfigModel> response) {
        if (response != null) {
            AdConfigModel adConfigModel = response.body;
            if (adConfigModel != null) {
                AppUtils.logDebug("ADHelper", "AdConfigModel storyPrefix=" + adConfigModel);
                BearConfigModel storyConfig = adConfigModel.getStoryConfig();
                if (storyConfig != null) {
                    this.callback.onStoryConfig(storyConfig);
                    this.callback.onResult(true);
                    return;
                }
            }
        }
        this.callback.onResult(false);
    }

    public StoryConfigCallback(AdHelper.AdCallback callback) {
        this.callback = callback;
    }
}
