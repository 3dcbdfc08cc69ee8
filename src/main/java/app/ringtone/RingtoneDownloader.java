/*
 * Downloads a song into a fixed folder on external storage with okdownload and turns okdownload's
 * listener events into four simple hooks. download checks its arguments and creates the folder if
 * needed. It then rejects a file name that would land outside the folder and otherwise queues a
 * DownloadTask with the given listener. DownloadListener subclasses implement onStart, onProgress,
 * onSuccess and onFailed, and taskEnd chooses between success and failure.
 */
package app.ringtone;

import android.net.Uri;
import android.os.Environment;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.lzx.starrysky.model.SongInfo;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RingtoneDownloader {
    /**
     * Saves into <external storage>/LCRingtone as the song's songName field plus ".aac" and reports
     * through downloadListener. Null arguments stop before any file work.
     */
    public static final void download(SongInfo songInfo, DownloadListener downloadListener) {
        if (songInfo == null) {
            Intrinsics.throwNpe("songInfo");
            throw null;
        } else if (downloadListener != null) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            Intrinsics.checkExpressionValueIsNotNull(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
            String path = externalStorageDirectory.getAbsolutePath() + "/LCRingtone";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
            String url = songInfo.songUrl;
            // The song name becomes the file name with only .aac added, so two songs with the same
            // name map to one file.
            String fileName = songInfo.songName + ".aac";
            // A name such as ../x resolves outside LCRingtone. It ends in onFailed, and no task is
            // queued.
            if (!isInsideDir(file, fileName)) {
                downloadListener.onFailed();
                return;
            }
            DownloadTask task = new DownloadTask(url, Uri.fromFile(file), 0, 4096, 16384, 65536, 2000, true, 30, null, fileName, false, false, null, null, null);
            // The listener is attached before the dispatcher receives the task.
            // hand the task to the download dispatcher
            task.enqueue(downloadListener);
        } else {
            Intrinsics.throwNpe("listener");
            throw null;
        }
    }

    /**
     * getCanonicalPath resolves .. segments and links in both paths. The added separator stops a
     * sibling such as /LCRingtone2/a from passing as inside /LCRingtone. Any IOException counts as
     * outside.
     */
    private static boolean isInsideDir(File dir, String name) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return new File(dir, name).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Adapts okdownload's DownloadListener1 to four hooks. The okdownload methods below check
     * their arguments for null and call those hooks.
     */
    public static abstract class DownloadListener extends DownloadListener1 {
        public abstract void onFailed();

        public abstract void onProgress(int progress);

        public abstract void onStart();

        public abstract void onSuccess();

        /**
         * Calls onStart without the null checks the other callbacks make.
         */
        public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
            onStart();
        }

        /**
         * Only EndCause.COMPLETED counts as success, and every other cause, such as an error or a
         * cancel, goes to onFailed. realCause is not passed on.
         */
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
            if (task == null) {
                Intrinsics.throwNpe("task");
                throw null;
            } else if (cause == null) {
                Intrinsics.throwNpe("cause");
                throw null;
            } else if (model == null) {
                Intrinsics.throwNpe("model");
                throw null;
            } else if (cause == EndCause.COMPLETED) {
                onSuccess();
            } else {
                onFailed();
            }
        }

        /**
         * Progress is a whole percent, truncated: 1500 of 4000 gives 37. totalLength must be above zero,
         * since long division by zero throws ArithmeticException.
         */
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
            if (task != null) {
                onProgress((int) ((currentOffset * 100) / totalLength));
            } else {
                Intrinsics.throwNpe("task");
                throw null;
            }
        }

        /**
         * Only validates its arguments. A retry produces no hook call.
         */
        public void retry(DownloadTask task, ResumeFailedCause cause) {
            if (task == null) {
                Intrinsics.throwNpe("task");
                throw null;
            } else if (cause == null) {
                Intrinsics.throwNpe("cause");
                throw null;
            }
        }

        /**
         * Only validates task. The connection details are not forwarded.
         */
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            if (task == null) {
                Intrinsics.throwNpe("task");
                throw null;
            }
        }
    }
}
