// Stand-in for OkGo 3 (not served by any registry): only the members this app calls, over okhttp 3.
package com.lzy.okgo.cache;

/**
 * How responses are cached. Only NO_CACHE (every request goes to the network, nothing is stored) is
 * used by this app.
 */
public enum CacheMode {
    NO_CACHE
}
