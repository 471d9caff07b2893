// Stand-in for the measurement SDK's name lookup: the name at the same index in the target table,
// or null when the name is not in the source table.
package strings;

public final class NameMapper {
    public static String map(String name, String[] sourceNames, String[] targetNames) {
        for (int i = 0; i < Math.min(sourceNames.length, targetNames.length); i++) {
            if (sourceNames[i].equals(name)) {
                return targetNames[i];
            }
        }
        return null;
    }
}
