import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs Android's Jetifier (the served jetifier-processor, with its default config) over the AARs in a folder,
 * as Android's build does: a library built against the old support library (SmartRefreshLayout 2's kernel)
 * is written to OUT pointing at androidx; the others are left out. Run: java -cp JARS Jetify.java AAR_DIR OUT_DIR
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        // args[0] must be an existing directory. Otherwise listFiles returns null and the loop
        // throws. Only names ending in ".aar" are taken.
        for (File aar : new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"))) {
            // Each output keeps its input's file name and is placed under args[1].
            files.add(new FileMapping(aar, new File(args[1], aar.getName())));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform(files, false);
    }
}
