package com.xy.intact.utils.cache;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.CacheProxyServer;

/**
 * Downloads the feed's next videos into the video cache ahead of playback. Each task is a video
 * URL and its page position; while the pager moves, preloading stops for the pages left behind
 * and goes on for the PRELOAD_COUNT pages ahead. Used on the main thread; downloads run on one
 * worker thread.
 */
public class PreloadManager {
    /** How many pages ahead of the current one are preloaded. */
    public static final int PRELOAD_COUNT = 2;

    private static PreloadManager instance;

    private final CacheProxyServer proxy;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Url to page position in first-added order; adding a url again keeps its place and takes the
     * new position.
     */
    private final Map<String, Integer> tasks = new LinkedHashMap<>();
    /**
     * Cancelled downloads leave this map in pausePreload; finished ones stay, so start() will not
     * fetch them again.
     */
    private final Map<String, Future<?>> running = new HashMap<>();
    private boolean paused;

    private PreloadManager(Context context) {
        proxy = ProxyVideoCacheManager.getProxy(context);
    }

    /**
     * Keeps only the application context, so the singleton holds no activity.
     */
    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Queues url for the page at position; it starts at once unless the pager is moving. */
    public void addPreloadTask(String url, int position) {
        tasks.put(url, position);
        if (!paused) {
            start(url);
        }
    }

    /** The pager moves away from position: the pages behind the move stop preloading. */
    public void pausePreload(int position, boolean isReverseScroll) {
        paused = true;
        for (Map.Entry<String, Integer> task : tasks.entrySet()) {
            int page = task.getValue();
            // Forward cancels pages below position, reverse cancels pages above; their tasks stay,
            // so a later resume can start them again.
            if (isReverseScroll ? page > position : page < position) {
                Future<?> future = running.remove(task.getKey());
                if (future != null) {
                    future.cancel(true);
                }
            }
        }
    }

    /** The pager rests at position: the next pages in the scroll direction preload. */
    public void resumePreload(int position, boolean isReverseScroll) {
        paused = false;
        for (Map.Entry<String, Integer> task : tasks.entrySet()) {
            // Distance in the scroll direction: at position 5 forward, pages 6 and 7 start; in
            // reverse, pages 4 and 3.
            int ahead = isReverseScroll ? position - task.getValue() : task.getValue() - position;
            if (ahead > 0 && ahead <= PRELOAD_COUNT) {
                start(task.getKey());
            }
        }
    }

    /** The URL to play: the cached copy once the video is in the cache, the URL itself until then. */
    public String getPlayUrl(String url) {
        return proxy.getProxyUrl(url);
    }

    /** Drops every task and stops the downloads under way. */
    public void release() {
        for (Future<?> future : running.values()) {
            future.cancel(true);
        }
        running.clear();
        tasks.clear();
        paused = false;
    }

    private void start(final String url) {
        Future<?> future = running.get(url);
        // A running or finished download is not started twice; a cancelled one is submitted anew.
        if (future != null && !future.isCancelled()) {
            return;
        }
        // One worker thread, so downloads run one after another in submit order.
        running.put(url, executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    proxy.preload(url);
                } catch (IOException e) {
                    // Left to play from the network.
                }
            }
        }));
    }
}
