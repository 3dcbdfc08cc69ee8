package app.classified.loader

import app.ads.AdHelper
import com.melvotor.nurseryrhymes.model.BearConfigModel

/**
 * Receives the story config for the category tab and starts the category build on a new thread.
 */
class ClassifiedLoaderHost(val owner: Owner) : AdHelper.AdCallback() {

    /**
     * The category tab that asked for the config.
     */
    class Owner(val fragment: ClassifiedListHolder)

    override fun onStoryConfig(config: BearConfigModel) {
        super.onStoryConfig(config)
        Thread(ClassifiedLoadTask(this, config)).start()
    }

    override fun onResult(success: Boolean) {
        // Only a failed result shows the empty text; success waits for onStoryConfig.
        if (!success) {
            owner.fragment.showEmpty(true)
        }
    }
}
