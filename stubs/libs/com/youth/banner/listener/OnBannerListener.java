// Stand-in for youth Banner 1.x (not served by any registry): only the members this app calls.
package com.youth.banner.listener;

/** Told the position of a tapped banner page. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
