package com.alvifen.union.ui.update;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Bound by the update prompt, whose binder reads a download's progress by its id from the system's
 * DownloadManager.
 */
public class DownloadService extends Service {

    private final DownloadBinder mBinder = new DownloadBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class DownloadBinder extends Binder {

        /**
         * @return the percentage downloaded, 100 when the file is complete
         * @throws IllegalStateException if the download failed
         * @throws IllegalArgumentException for an id the DownloadManager does not know
         */
        public int getProgress(long taskId) {
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(taskId))) {
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new IllegalArgumentException("no download " + taskId);
                }
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_FAILED) {
                    throw new IllegalStateException("download " + taskId + " failed");
                }
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    return 100;
                }
                long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                return total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
            }
        }
    }
}
