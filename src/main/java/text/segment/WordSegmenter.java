/*
 * Splits text into tokens in input order by cutting it into runs of CJK ideographs and runs of
 * other characters. Each CJK run is segmented by greedy longest match against a character trie
 * that the dictionary fills from its word list on first use; a character with no match becomes its
 * own token. Other runs are split into words of letters, digits and apostrophes, and every other
 * character becomes its own token.
 */
package text.segment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import dictionary.Dictionary;

import kotlin.text.StringsKt;

import tokens.TokenRules;

import wordlist.WordListDictionary;

public final class WordSegmenter {
    public final Dictionary dictionary;

    public WordSegmenter(WordListDictionary dictionary)
    {
        this.dictionary = dictionary;
    }

    public final ArrayList segment(String text)
    {
        ArrayList proceeds = new ArrayList();

        StringBuilder zhProc = new StringBuilder();
        StringBuilder normalProc = new StringBuilder();

        char[] chars = text.toCharArray();
        int count = chars.length;
        int index = 0;
        while(index < count) {
            char value = chars[index];
            // Only U+4E00 to U+9FA5 counts as Chinese; digits, spaces and punctuation go to the
            // other buffer.
            boolean isChinese = (value >= '\u4e00') && (value <= '\u9fa5');
            if(isChinese)
            {
                zhProc.append(value);
                // Flushing the other run whenever the kind of character changes keeps tokens in
                // text order; for example "ab中c" yields ab, then the segmented 中, then c.
                flushLatinBuffer(normalProc, proceeds);
            }
            else
            {
                normalProc.append(value);
                flushChineseBuffer(zhProc, proceeds);
            }
            ++index;
        }
        // Either buffer may still hold the last run when the loop ends.
        flushChineseBuffer(zhProc, proceeds);
        flushLatinBuffer(normalProc, proceeds);

        return proceeds;
    }

    public final void flushChineseBuffer(StringBuilder buffer, ArrayList output)
    {
        if(buffer.length() > 0)
        {
            String buffered = buffer.toString();
            List segmentedWords = new ArrayList();

            for(int offset = 0; offset < buffered.length(); ++offset) {
                Map rootMap = this.dictionary.getTrie();
                // An empty trie is filled before matching, under a lock on the Dictionary class.
                if(rootMap == null || rootMap.size() == 0) {
                    // build the trie from the first column of the word list
                    synchronized(Dictionary.class) {
                        if(rootMap == null || rootMap.size() == 0) {
                            Collection lines = this.dictionary.getWords();
                            HashSet words = new HashSet();
                            for(String line : (Collection<String>) lines) {
                                // Blank lines are skipped so they contribute no empty word.
                                if(StringsKt.isBlank(line)) {
                                    continue;
                                }
                                words.add(line.split(" ")[0]);
                            }
                            Dictionary.buildTrie(words, rootMap);
                        }
                    }
                }

                // bestLength keeps the longest prefix ending on a node whose ED flag is true;
                // matchLength counts how far the walk went, which can go past that word.
                int bestLength = 0;
                int matchLength = 0;

                // longest dictionary word starting at offset
                for(int i = offset; i < buffered.length(); ++i) {
                    char ch = buffered.charAt(i);
                    Map sublayer = (Map)rootMap.get(Character.valueOf(ch));
                    // The walk stops at the first character that has no child node.
                    if(sublayer == null) {
                        break;
                    }

                    ++matchLength;
                    // rootMap now serves as the current node; it is loaded again from the
                    // dictionary at the next offset.
                    rootMap = sublayer;
                    Boolean endFlag = (Boolean)sublayer.get("ED");
                    if(endFlag != null && endFlag.booleanValue()) {
                        bestLength = matchLength;
                    }
                }

                if(bestLength > 0) {
                    segmentedWords.add(buffered.substring(offset, offset + bestLength));
                    // The loop's own increment supplies the final step: a 3-character match at
                    // offset 0 sets offset to 2, so the next pass starts at 3.
                    offset += bestLength - 1;
                } else {
                    // No dictionary word starts here, so the single character becomes a token.
                    segmentedWords.add(String.valueOf(buffered.charAt(offset)));
                }
            }

            output.addAll(segmentedWords);
            // Cleared so the next Chinese run starts empty.
            buffer.setLength(0);
        }
    }

    public static void flushLatinBuffer(StringBuilder buffer, ArrayList output)
    {
        int bufferLen = buffer.length();
        if(bufferLen > 0)
        {
            // A run of one character is emitted as is, even a space or punctuation mark.
            if(1 == bufferLen)
            {
                output.add(buffer.toString());
            }
            else
            {
                StringBuilder tempbuffer = new StringBuilder();

                for(int i = 0; i < buffer.length(); ++i)
                {
                    char ch = buffer.charAt(i);
                    boolean isTokenRule = false;
                    // For characters that are neither digits nor letters, only the apostrophe can
                    // pass this test, because ASCII letters were already accepted by the branch
                    // above.
                    if(!Character.isDigit(ch) && !Character.isLowerCase(ch) && !Character.isUpperCase(ch))
                    {
                        int mode = TokenRules.mode;
                        char apostrophe = 39;
                        isTokenRule = ch == apostrophe || ch >= 65 && ch <= 90 || ch >= 97 && ch <= 122;
                    }
                    else
                        {
                        isTokenRule = true;
                        }

                    // Word characters accumulate; any other character ends the current word and
                    // becomes its own token, so "it's ok" gives it's, a space, and ok.
                    if(isTokenRule)
                    {
                        tempbuffer.append(ch);
                    }
                    else
                    {
                        if(tempbuffer.length() > 0) {
                            output.add(tempbuffer.toString());
                            tempbuffer.setLength(0);
                        }
                        output.add(String.valueOf(ch));
                    }
                }

                // Emit a final word that no separator followed.
                if(tempbuffer.length() > 0) {
                    output.add(tempbuffer.toString());
                    tempbuffer.setLength(0);
                }
            }

            buffer.setLength(0);
        }
    }
}
