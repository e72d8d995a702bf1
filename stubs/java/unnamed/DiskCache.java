package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for the AMap location SDK's disk cache (a DiskLruCache copy, obfuscated in its jar):
 * an entry is the file "<key>.0" in the directory once its editor commits, and past valueCount
 * entries the oldest go.
 */
public final class DiskCache {
    private final File directory;
    private int valueCount = Integer.MAX_VALUE;

    private DiskCache(File directory) {
        this.directory = directory;
    }

    /**
     * appVersion is ignored here; DiskLruCache clears its journal-backed cache when the version
     * changes.
     */
    public static DiskCache open(File directory, int appVersion) {
        directory.mkdirs();
        return new DiskCache(directory);
    }

    public void setValueCount(int valueCount) {
        this.valueCount = valueCount;
    }

    public Editor edit(String key) {
        return new Editor(key);
    }

    public File getDirectory() {
        return directory;
    }

    public boolean remove(String key) {
        return new File(directory, key + ".0").delete();
    }

    public void clearAll() {
        for (File file : directory.listFiles()) {
            file.delete();
        }
    }

    public void flush() {
    }

    public void close() {
    }

    public final class Editor {
        private final File dirty;
        private final File clean;

        private Editor(String key) {
            dirty = new File(directory, key + ".tmp");
            clean = new File(directory, key + ".0");
        }

        public OutputStream newOutputStream() throws IOException {
            return new FileOutputStream(dirty);
        }

        public void commit() {
            dirty.renameTo(clean);
            File[] entries = directory.listFiles((dir, name) -> name.endsWith(".0"));
            Arrays.sort(entries, Comparator.comparingLong(File::lastModified));
            // Here valueCount caps the number of entries and the oldest by modification time go
            // first. In DiskLruCache, valueCount counts the values per entry and eviction goes by
            // total size.
            for (int i = 0; i < entries.length - valueCount; i++) {
                entries[i].delete();
            }
        }
    }
}
