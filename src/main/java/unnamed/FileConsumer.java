/*
 * Callback that handles one File and may throw IOException while doing so.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileConsumer {
    void accept(File file) throws IOException;
}
