/*
 * Singleton Comparator over File objects whose ordering comes from
 * CacheWriter.access$compareModified, whatever the class name suggests.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File f1 = (File) obj;
        File f2 = (File) obj2;
        // Each comparison also updates the shared CacheWriter.phaseNext counter, taken modulo 128.
        CacheWriter.phaseNext = (CacheWriter.phase + 3) % 128;
        if (!(((CacheWriter.phase + 3) % 2 == 0))) {
            CacheWriter.access$compareModified(f1, f2);
            throw null;
        }
        return CacheWriter.access$compareModified(f1, f2);
    }
}
