package app.classified.loader

import app.ringtone.AppUtils
import com.lzx.starrysky.model.SongInfo
import app.ringtone.SongRepository
import com.melvotor.nurseryrhymes.home.ClassifiedFragment
import com.melvotor.nurseryrhymes.model.BearConfigModel
import com.melvotor.nurseryrhymes.model.ClassifiedPageModel

/**
 * Reads `classified_data.json`, rewrites each song URL against the configured audio prefix,
 * adds every song to [AppUtils.songList], then builds one [ClassifiedFragment] per category.
 */
internal class ClassifiedLoadTask(
    @JvmField val host: ClassifiedLoaderHost,
    private val config: BearConfigModel,
) : Runnable {

    override fun run() {
        // Keep only the last path segment of each song URL and put it behind the configured prefix.
        val classifiedData: ClassifiedPageModel? =
            AppUtils.readAssetJson("classified_data.json", ClassifiedPageModel::class.java)
        classifiedData?.list?.forEach { category ->
            category.items?.forEach { song ->
                val songUrl = song.songUrl
                if (songUrl != null) {
                    // split always yields at least one element, so this is the text after the last
                    // "/", e.g. "a/b/c.mp3" gives "c.mp3".
                    val songName = songUrl.split("/").getOrNull(songUrl.split("/").size - 1)
                    if (songName != null) {
                        song.songUrl = "${config.audioPrefix}$songName"
                    }
                }
            }
        }

        val categoryNames: Array<String> = if (classifiedData == null || classifiedData.list == null) {
            arrayOf<String>()
        } else {
            // Titles follow list order, matching the one-fragment-per-category order below; a
            // missing name becomes "".
            classifiedData.list!!.map { it.name ?: "" }.toTypedArray()
        }
        host.owner.fragment.titles = categoryNames

        val localSong = SongRepository.getSongs()
        host.owner.fragment.fragments = ArrayList()

        classifiedData?.list?.forEach { category ->
            val songs = arrayListOf<SongInfo>()
            category.items?.forEach { song ->
                val songInfo = SongInfo()
                songInfo.id = song.id
                songInfo.songName = song.title
                songInfo.songUrl = song.songUrl
                songInfo.size = song.size ?: 0L
                songInfo.artist = song.singer
                songInfo.duration = song.duration?.toLong() ?: 0L
                songInfo.introduction = song.introduction
                songs.add(songInfo)
            }
            // Songs that are already stored locally use the local URL and are marked with state 1.
            songs.forEach { song ->
                localSong?.forEach { local ->
                    if (song.id == local.id) {
                        song.songUrl = local.songUrl
                        song.cached = 1
                    }
                }
            }
            // Songs are appended per category, so a song listed in two categories is added twice.
            AppUtils.songList.addAll(songs)
            host.owner.fragment.fragments.add(ClassifiedFragment.newInstance(songs))
        }

        // If the fragment has no activity, the UI update is never posted.
        host.owner.fragment.activity?.runOnUiThread(UiUpdateTask(this))
    }
}
