// Stand-in for the segmenter library's trie dictionary (not served): a word list and the
// character trie built from it, where a node holding "ED" = true ends a word.
package dictionary;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class Dictionary {
    private final Map<Object, Object> trie = new HashMap<>();

    /** The root of the trie; empty until buildTrie fills it. */
    public Map getTrie() {
        return trie;
    }

    /** Lines of the word list; a line's first space-separated column is the word. */
    public abstract Collection<String> getWords();

    public static void buildTrie(Collection<String> words, Map root) {
        for (String word : words) {
            Map node = root;
            for (char ch : word.toCharArray()) {
                Map next = (Map) node.get(ch);
                if (next == null) {
                    next = new HashMap<>();
                    node.put(ch, next);
                }
                node = next;
            }
            node.put("ED", Boolean.TRUE);
        }
    }
}
