// Stand-in for the segmenter library's token rules (not served): the mode the Latin tokenizer reads.
package tokens;

public final class TokenRules {
    public static int mode = 0;
}
