// Stand-in for the segmenter library's dictionary read from a word list (not served).
package wordlist;

import dictionary.Dictionary;

import java.util.Collection;

public class WordListDictionary extends Dictionary {
    private final Collection<String> lines;

    public WordListDictionary(Collection<String> lines) {
        this.lines = lines;
    }

    @Override
    public Collection<String> getWords() {
        return lines;
    }
}
