// Stand-in for XBanner (not served by any registry): only the members this app calls.
package com.stx.xhb.xbanner.entity;

/** Banner model of XBanner.setBannerData; subclasses say where the page's image is. */
public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();
}
