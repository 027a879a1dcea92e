// Stand-in for Kuaishou's KsContentPage: the content (short video) page, a list of plain videos whose play, pause, page and like go to its listeners.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.bytedance.standin.ContentListFragment;

import java.util.ArrayList;
import java.util.List;

public class KsContentPage {
    /** How many plain videos a stand-in page lists. */
    private static final int ITEM_COUNT = 10;
    private final List<ContentItem> items = new ArrayList<>();
    private final ContentListFragment fragment;
    private VideoListener videoListener;
    private PageListener pageListener;
    private KsVideoBtnClickListener btnClickListener;

    public static class ContentItem {
        public String id;
        public long videoDuration;
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface KsVideoBtnClickListener {
        void onAvatarClick(int position);

        void onCommentsClick(int position);

        void onClickLikeBtn(int position, boolean like);
    }

    /**
     * Each page lists ten fixed items, with ids built from posId and made-up durations. For
     * example, posId 5 gives ids 501 to 510, lasting 15 s to 60 s. Kuaishou's page instead serves
     * real videos.
     */
    KsContentPage(long posId) {
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= ITEM_COUNT; i++) {
            ContentItem item = new ContentItem();
            item.id = String.valueOf(posId * 100 + i);
            item.videoDuration = (10 + 5 * i) * 1000L;
            items.add(item);
            titles.add("视频" + i);
        }
        fragment = ContentListFragment.of(titles, new ContentListFragment.Player() {
            @Override
            public void onPlay(int position, boolean first) {
                ContentItem item = items.get(position);
                if (pageListener != null) {
                    if (first) {
                        pageListener.onPageEnter(item);
                    } else {
                        pageListener.onPageResume(item);
                    }
                }
                if (videoListener != null) {
                    if (first) {
                        videoListener.onVideoPlayStart(item);
                    } else {
                        videoListener.onVideoPlayResume(item);
                    }
                }
            }

            @Override
            public void onPause(int position) {
                ContentItem item = items.get(position);
                if (videoListener != null) {
                    videoListener.onVideoPlayPaused(item);
                }
                if (pageListener != null) {
                    pageListener.onPagePause(item);
                }
            }

            @Override
            public void onMove(int from, int to, boolean wasPlaying) {
                ContentItem item = items.get(from);
                // Here "completed" means the user picked another item while this one played;
                // Kuaishou reports completion when the video actually reaches its end.
                if (wasPlaying && videoListener != null) {
                    videoListener.onVideoPlayCompleted(item);
                }
                if (pageListener != null) {
                    pageListener.onPageLeave(item);
                }
            }

            @Override
            public void onLike(int position, boolean liked) {
                if (btnClickListener != null) {
                    btnClickListener.onClickLikeBtn(position, liked);
                }
            }
        });
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Only the like button reaches this listener; onAvatarClick and onCommentsClick never fire in
     * this stub, unlike Kuaishou's page.
     */
    public void setVideoBtnClickListener(KsVideoBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }
}
