package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathOperationList {
    public List<PathOperation> items = new ArrayList<>();

    public void add(PathOperation operation) { items.add(operation); }

    // Operations are applied in reverse order of addition.
    public void applyTo(Path path) {
        for (int i = items.size() - 1; i >= 0; i--) {
            PathUtils.applyOperation(path, items.get(i));
        }
    }
}
