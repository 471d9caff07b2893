// Stand-in for Crashlytics' event-file order: the oldest (lowest numbered) name first. The int is
// the index the shrinker gave the comparator in its merged lambda group.
package ordering;

import java.io.File;
import java.util.Comparator;

public final class FileOrderComparator implements Comparator<File> {
    public FileOrderComparator(int index) {
    }

    @Override
    public int compare(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}
