/*
 * Keeps one caching proxy server in a static field, created on first request through a builder
 * with a size cap. clearCache creates the proxy first if needed so its cache target is known, then
 * returns the result of deleting the files there.
 */
package com.xy.intact.utils.cache;

import android.content.Context;

import unnamed.CacheProxyServer;
import unnamed.ProxyCacheUtils;

public class ProxyVideoCacheManager {

    public static CacheProxyServer cacheInstance;

    private ProxyVideoCacheManager() {
    }

    public static boolean clearCache(Context context){
        getProxy(context);
        return ProxyCacheUtils.deleteFiles(cacheInstance.getCacheTarget());
    }

    public static CacheProxyServer getProxy(Context context) {
        return cacheInstance == null ? (cacheInstance = newProxy(context)) : cacheInstance;
    }

    public static CacheProxyServer newProxy(Context context) {
        // 512 MB cache limit
        return new CacheProxyServer.Builder(context)
                .cacheSize(512L * 1024 * 1024)
                .build();
    }
}
