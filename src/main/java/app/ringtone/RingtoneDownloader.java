package app.ringtone;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class RingtoneDownloader {
    /**
     * Saves into <external storage>/LCRingtone as the song's b field plus ".aac" and reports
     * through downloadListener. Null arguments stop before any file work.
     */
    public static final void download(d.j.a.c.d_2 songInfo, DownloadListener downloadListener) {
        if (songInfo == null) {
            f.b.b.g_2.a("songInfo");
            throw null;
        } else if (downloadListener != null) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            f.b.b.g_2.a(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
            String path = externalStorageDirectory.getAbsolutePath() + "/LCRingtone";
            File file = new File(path);
            // mkdir creates only LCRingtone itself, so the storage root must already exist.
            if (!file.exists()) {
                file.mkdir();
            }
            String str = songInfo.j;
            String fileName = d.b.a.a.a_2.a(new StringBuilder(), songInfo.b, ".aac");
            // Names that resolve outside the folder, such as "../x.aac", get onFailed and no task
            // is started.
            if (!isInsideDir(file, fileName)) {
                downloadListener.onFailed();
                return;
            }
            Uri fromFile = Uri.fromFile(file);
            d.i.a.b_2 task = new d.i.a.b_2(str, fromFile, 0, 4096, 16384, 65536, 2000, true, 30, null, fileName, false, false, null, null, null);
            // The listener is attached before the dispatcher receives the task.
            task.q = downloadListener;
            // hand the task to the download dispatcher
            d.i.a.a.d.m dispatcher = d.i.a.d_2.b().b;
            dispatcher.h.incrementAndGet();
            dispatcher.b(task);
            dispatcher.h.decrementAndGet();
        } else {
            f.b.b.g_2.a("listener");
            throw null;
        }
    }

    /**
     * The trailing separator keeps a sibling such as LCRingtone2 from passing as inside. Any
     * IOException counts as outside.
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
     * Subclasses implement four plain callbacks. The overrides below translate download events
     * into them.
     */
    public static abstract class DownloadListener extends d.i.a.a.i.a_2 {
        public abstract void onFailed();

        public abstract void onProgress(int progress);

        public abstract void onStart();

        public abstract void onSuccess();

        /**
         * Only a COMPLETED end cause gives onSuccess. Every other cause gives onFailed, whatever
         * realCause holds. realCause may be null.
         */
        public void a(d.i.a.b_2 task, d.i.a.a.b.a_2 cause, Exception realCause, d.i.a.a.i.a.a_2.b_2 model) {
            if (task == null) {
                f.b.b.g_2.a("task");
                throw null;
            } else if (cause == null) {
                f.b.b.g_2.a("cause");
                throw null;
            } else if (model == null) {
                f.b.b.g_2.a("model");
                throw null;
            } else if (cause == d.i.a.a.b.a_2.COMPLETED) {
                onSuccess();
            } else {
                onFailed();
            }
        }

        /**
         * Progress is a whole percent, truncated: 1500 of 4000 gives 37. j2 must be above zero,
         * since long division by zero throws ArithmeticException.
         */
        public void a(d.i.a.b_2 task, long j, long j2) {
            if (task != null) {
                onProgress((int) ((j * 100) / j2));
            } else {
                f.b.b.g_2.a("task");
                throw null;
            }
        }

        /**
         * Only rejects null arguments; nothing is reported.
         */
        public void a(d.i.a.b_2 task, d.i.a.a.b.b_2 cause) {
            if (task == null) {
                f.b.b.g_2.a("task");
                throw null;
            } else if (cause == null) {
                f.b.b.g_2.a("cause");
                throw null;
            }
        }

        /**
         * Only rejects a null task; nothing is reported.
         */
        public void a(d.i.a.b_2 task, int i, long j, long j2) {
            if (task == null) {
                f.b.b.g_2.a("task");
                throw null;
            }
        }
    }
}
