package unnamed;

import android.widget.TextView;

/**
 * The buttons of a video page: like and share get the page's position and its like count view,
 * related videos get the page's video.
 */
public interface AdapterListener<T> {
    /**
     * The count view is passed so the listener can update the number shown on the page.
     */
    void onLikeClick(int position, TextView textView);

    void onShareClick(int position, TextView textView);

    void onRecommendClick(int position, T item);
}
