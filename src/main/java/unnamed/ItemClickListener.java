package unnamed;

/**
 * Click on a list item: its position and its data.
 */
public interface ItemClickListener<T> {
    /**
     * position and item refer to the same clicked entry.
     */
    void onItemClick(int position, T item);
}
