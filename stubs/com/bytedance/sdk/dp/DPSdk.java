// Stand-in for the Pangle content SDK's DPSdk: the factory of content widgets.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

import com.bytedance.standin.AdStandIn;
import com.bytedance.standin.ContentListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPSdk {
    /** How many plain videos a stand-in widget lists. */
    private static final int ITEM_COUNT = 10;

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory() {
            @Override
            public IDPWidget createDraw(DPWidgetDrawParams params) {
                return new Widget(params.listener, params.drawContentType);
            }

            @Override
            public IDPWidget create(DPWidgetUserProfileParam param) {
                return new Widget(param.listener, 0);
            }
        };
    }

    /** A widget: a list of plain videos whose play, pause, page change and like go to the listener. */
    private static class Widget implements IDPWidget, ContentListFragment.Player {
        private final List<Map<String, Object>> items = new ArrayList<>();
        private final ContentListFragment fragment;
        private IDPDrawListener listener;

        /**
         * This stub makes no request: it builds ten fixed items and reports start and success on
         * the next post, whereas the Pangle content SDK loads its feed from its server and can
         * report onDPRequestFail.
         */
        Widget(IDPDrawListener listener, int contentType) {
            this.listener = listener;
            List<String> titles = new ArrayList<>();
            for (int i = 1; i <= ITEM_COUNT; i++) {
                Map<String, Object> item = new HashMap<>();
                item.put("group_id", (long) i);
                item.put("video_duration", 10 + 5 * i);
                item.put("content_type", contentType);
                item.put("author_name", "作者" + i);
                item.put("title", "视频" + i);
                items.add(item);
                titles.add("视频" + i);
            }
            fragment = ContentListFragment.of(titles, this);
            AdStandIn.post(() -> {
                if (this.listener != null) {
                    this.listener.onDPRequestStart(null);
                    this.listener.onDPRequestSuccess(items);
                }
            });
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public void destroy() {
            listener = null;
        }

        /**
         * Only reports the refresh as finished and leaves the items unchanged, unlike the real
         * widget, which fetches new content.
         */
        @Override
        public void backRefresh() {
            AdStandIn.post(() -> {
                if (listener != null) {
                    listener.onDPRefreshFinish();
                }
            });
        }

        @Override
        public void onPlay(int position, boolean first) {
            if (listener == null) {
                return;
            }
            if (first) {
                listener.onDPVideoPlay(items.get(position));
            } else {
                listener.onDPVideoContinue(items.get(position));
            }
        }

        @Override
        public void onPause(int position) {
            if (listener != null) {
                listener.onDPVideoPause(items.get(position));
            }
        }

        @Override
        public void onMove(int from, int to, boolean wasPlaying) {
            if (listener == null) {
                return;
            }
            if (wasPlaying) {
                listener.onDPVideoCompletion(items.get(from));
            }
            listener.onDPPageChange(to);
        }

        @Override
        public void onLike(int position, boolean liked) {
            if (listener != null) {
                listener.onDPClickLike(liked, items.get(position));
            }
        }
    }
}
