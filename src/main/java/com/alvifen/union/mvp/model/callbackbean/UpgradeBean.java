package com.alvifen.union.mvp.model.callbackbean;

/**
 * Answer of the version check (UPDATEAPK): newest version name, update level (1 = forced), the
 * release notes and the download address.
 */
public class UpgradeBean {

    private String version;// 最新版本号
    private int level;// 更新等级，1 强制更新
    private String content;// 更新内容
    private String url;// 下载地址

    public String getVersion() {
        return version;
    }

    public int getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
