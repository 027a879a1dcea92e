/*
 * Collects trim operations and hands each one, with the given Path, to
 * Utils.applyTrimPathIfNeeded.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PathOperationList {
    public List<TrimPathContent> items = new ArrayList<>();

    public void add(TrimPathContent operation) { items.add(operation); }

    // Operations are applied in reverse order of addition.
    public void applyTo(Path path) {
        // An empty list leaves the path untouched because the loop does not run.
        for (int i = items.size() - 1; i >= 0; i--) {
            Utils.applyTrimPathIfNeeded(path, items.get(i));
        }
    }
}
