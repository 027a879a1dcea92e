/*
 * Holds a fixed list of shape groups with a separator character, a numeric min/max range and two
 * strings. Every field is final and set once in the constructor. hashCode depends only on the
 * separator, label and key, so two instances that differ only in items or range hash alike.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class KeyedItems {

    public final List<ShapeGroup> items;
    public final char separator;
    public final double minValue;
    public final double maxValue;
    public final String key;
    public final String label;

    public KeyedItems(List<ShapeGroup> items, char separator, double minValue, double maxValue, String key, String label) {
        this.items = items;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.separator = separator;
        this.key = key;
        this.label = label;
    }

    public List<ShapeGroup> getItems() {
        return items;
    }

    public double getMaxValue() {
        return maxValue;
    }

    @Override
    public int hashCode() {
        // Passes label into hashOf's second parameter and key into its third, so label is folded
        // in before key.
        return hashOf(separator, label, key);
    }

    /**
     * Uses the 31-multiplier scheme: separator 'a' (97) gives 97, then 31*97 + h1 = 3007 + h1,
     * then 31*(3007 + h1) + h2. Overflow wraps silently, and a null string throws
     * NullPointerException.
     */
    public static int hashOf(char separator, String key, String label) {
        int result = 0;
        result = 31 * result + ((int) separator);
        result = 31 * result + key.hashCode();
        result = 31 * result + label.hashCode();
        return result;
    }
}
