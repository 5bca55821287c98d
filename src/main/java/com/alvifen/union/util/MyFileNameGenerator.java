/*
 * Names cache files for the video cache library. Each url maps to the MD5 of the whole url,
 * followed by a short extension when the url ends in one.
 */
package com.alvifen.union.util;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements FileNameGenerator {

    /**
     * Longest extension kept, in characters.
     */
    private static final int MAX_EXTENSION_LENGTH = 4;

    public MyFileNameGenerator() {
    }

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int lastPoint = url.lastIndexOf('.');
        // A long url is named by the MD5 of the whole url plus its extension, so each url gets
        // its own cache file.
        if (url.length() > 18 && lastPoint > 18) {
            String name = ProxyCacheUtils.computeMD5(url);
            return TextUtils.isEmpty(extension) ? name : name + "." + extension;
        } else {
            String name = ProxyCacheUtils.computeMD5(url);
            System.out.println("-----name=" + (TextUtils.isEmpty(extension) ? name : name + "." + extension));
            return TextUtils.isEmpty(extension) ? name : name + "." + extension;
        }
    }

    private String getExtension(String url) {
        String extension;
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        extension = (dotIndex != -1) && (dotIndex > slashIndex) && (dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) ?
                url.substring(dotIndex + 1, url.length()) : "";
        return extension;
    }

}
