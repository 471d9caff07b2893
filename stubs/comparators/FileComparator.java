// Stand-in for Crashlytics' report-file order: the latest name first. The int is the index the
// shrinker gave the comparator in its merged lambda group.
package comparators;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator<File> {
    public FileComparator(int index) {
    }

    @Override
    public int compare(File a, File b) {
        return b.getName().compareTo(a.getName());
    }
}
