/*
 * Replays the fragment's current index through the listener's callback chain, run after a dislike
 * removes an item.
 */
package com.xy.intact.fragment;

public class ReshowRunnable implements Runnable {

    public final ShareOptionListener listener;

    public ReshowRunnable(ShareOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.callback.fragment.playPosition(listener.callback.fragment.currentPosition);
    }
}
