package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/**
 * Receives a ListIterator, so it can remove, replace or insert contents while walking them.
 */
public interface IteratorConsumer {
    void accept(ListIterator<Content> iterator);
}
