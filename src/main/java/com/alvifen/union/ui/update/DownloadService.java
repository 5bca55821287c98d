package com.alvifen.union.ui.update;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.alvifen.union.netUtil.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Downloads the new installation package (HttpUtils.fileDownLoadRequest) into the app's own
 * download folder, where IntentUtils.clearApk looks for the old one. Each download is a task with
 * an id; the binder's caller polls getProgress(id) for its percentage.
 */
public class DownloadService extends Service {

    private final DownloadBinder mBinder = new DownloadBinder();
    private final AtomicLong nextTaskId = new AtomicLong();
    /**
     * Percent per task: 0-99 while the body is read, 100 once the file is complete. Written on the
     * network thread, read on the poller's thread.
     */
    private final Map<Long, Integer> progressMap = new ConcurrentHashMap<>();
    private final Map<Long, Throwable> failureMap = new ConcurrentHashMap<>();
    private int running;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private long startDownload(String url, String fileName) {
        final long taskId = nextTaskId.incrementAndGet();
        progressMap.put(taskId, 0);
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            failureMap.put(taskId, new IOException("no download folder"));
            return taskId;
        }
        running++;
        HttpUtils.getINSTANCE().fileDownLoadRequest(this, url, new FileCallback(dir.getAbsolutePath(), fileName) {
            @Override
            public File convertResponse(okhttp3.Response response) throws Throwable {
                ResponseBody body = response.body();
                if (body == null) {
                    return super.convertResponse(response);
                }
                // The body is read through a counting source, so the percentage follows the bytes
                // written. It stops at 99 until the whole file is saved.
                final long total = body.contentLength();
                ForwardingSource counting = new ForwardingSource(body.source()) {
                    private long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        if (n > 0 && total > 0) {
                            read += n;
                            progressMap.put(taskId, (int) Math.min(99, read * 100 / total));
                        }
                        return n;
                    }
                };
                okhttp3.Response counted = response.newBuilder()
                        .body(ResponseBody.create(body.contentType(), total, Okio.buffer(counting)))
                        .build();
                return super.convertResponse(counted);
            }

            @Override
            public void onSuccess(Response<File> response) {
                progressMap.put(taskId, 100);
                finishTask();
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Throwable exception = response.getException();
                failureMap.put(taskId, exception != null ? exception : new IOException("download failed"));
                finishTask();
            }
        });
        return taskId;
    }

    /**
     * The service was started as well as bound; it ends itself once its last download is over.
     */
    private void finishTask() {
        running--;
        if (running == 0) {
            stopSelf();
        }
    }

    public class DownloadBinder extends Binder {

        /**
         * Starts downloading url into the download folder as fileName.
         *
         * @return the task id for getProgress
         */
        public long startDownload(String url, String fileName) {
            return DownloadService.this.startDownload(url, fileName);
        }

        /**
         * @return the percentage downloaded, 100 when the file is complete
         * @throws IllegalStateException if the download failed
         * @throws IllegalArgumentException for an id this service never gave out
         */
        public int getProgress(long taskId) {
            Throwable failure = failureMap.get(taskId);
            if (failure != null) {
                throw new IllegalStateException("download " + taskId + " failed", failure);
            }
            Integer progress = progressMap.get(taskId);
            if (progress == null) {
                throw new IllegalArgumentException("no download " + taskId);
            }
            return progress;
        }
    }
}
