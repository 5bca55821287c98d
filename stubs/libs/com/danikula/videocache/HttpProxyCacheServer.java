// Stand-in for AndroidVideoCache (not served by any registry): only the members this app calls.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Video cache. getProxyUrl answers the url of the cached file once a video has been fetched, and
 * the original url before that, while the video is fetched into the cache in the background. The
 * least recently used files are dropped when the cache grows past its maximum size.
 */
public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";
    private static final String PART_SUFFIX = ".download";

    private final File cacheRoot;
    private final long maxCacheSize;
    private final FileNameGenerator fileNameGenerator;
    private final ExecutorService fetcher = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "video-cache");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<String> fetching = new HashSet<>();

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        maxCacheSize = builder.maxCacheSize;
        fileNameGenerator = builder.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            fetch(url, file);
        }
        // Unlike the library, which hands back a local proxy url that streams the video while
        // caching it, this stub returns the original url until the whole file has been fetched, so
        // the first play is not served from the cache.
        return url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private void fetch(String url, File file) {
        synchronized (fetching) {
            if (!fetching.add(url)) {
                return;
            }
        }
        fetcher.execute(() -> {
            File part = new File(file.getPath() + PART_SUFFIX);
            try {
                file.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    connection.disconnect();
                }
                if (part.renameTo(file)) {
                    trim();
                }
            } catch (IOException e) {
                Log.w(TAG, "Caching " + url + " failed", e);
                part.delete();
            } finally {
                synchronized (fetching) {
                    fetching.remove(url);
                }
            }
        });
    }

    /** Deletes the least recently used cached files until the cache fits its maximum size. */
    private void trim() {
        List<File> files = new ArrayList<>();
        collect(cacheRoot, files);
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        files.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (total <= maxCacheSize) {
                break;
            }
            long length = f.length();
            if (f.delete()) {
                total -= length;
            }
        }
    }

    private static void collect(File dir, List<File> into) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, into);
            } else if (!child.getName().endsWith(PART_SUFFIX)) {
                into.add(child);
            }
        }
    }

    public static final class Builder {

        private final File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;
        /**
         * Cache files here are named by the bare hash, whereas the library's default generator
         * keeps the url's file extension.
         */
        private FileNameGenerator fileNameGenerator = ProxyCacheUtils::computeMD5;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
