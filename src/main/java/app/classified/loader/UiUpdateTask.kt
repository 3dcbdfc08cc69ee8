package app.classified.loader

/**
 * Shows the categories a [ClassifiedLoadTask] built; must run on the UI thread.
 */
internal class UiUpdateTask(private val task: ClassifiedLoadTask) : Runnable {

    override fun run() {
        task.host.owner.fragment.showPages()
    }
}
