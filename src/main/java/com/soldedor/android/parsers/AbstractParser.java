/*
 * Wraps a string with a cursor for character-by-character parsers and holds the bracket constants
 * and BBCode patterns they share.
 */
package com.soldedor.android.parsers;

public abstract class AbstractParser {
    public static final String TAG_OPEN = "[";
    public static final String TAG_CLOSE = "]";
    public static final String TAG_SLASH = "/";

    public static final String TARGET_REGEX = "\\s+TARGET=\"(.*?(?<!\"))\"";
    public static final String TARGET_EMPTY_REGEX = "\\s+TARGET=\"\"";
    public static final String REL_REGEX = "\\s+REL=\"(.*?(?<!\"))\"";
    public static final String REL_EMPTY_REGEX = "\\s+REL=\"\"";

    public static final String LINK_OPEN_REGEX = "\\[url\\s+HREF=\"(.*?(?<!\"))\"]";

    /**
     * Moves text between [ul] and the first [li] ahead of the list: "[ul]x[li]" becomes
     * "x[ul][li]".
     */
    public static String FIX_LIST_REGEX = "\\[ul](.*?(?<!\\[))\\[li]";

    public static String BR_TAG = "[br /]";
    /**
     * Two or more [br /] in a row, each with any trailing whitespace, collapse to exactly two.
     */
    public static String FIX_BR_REGEX = "(\\[br\\s/]\\s*){2,}";

    public static String FIX_SPACE_ISSUE = "\\s*]";

    public static final String SELF_CLOSING_TAG_REGEX = "^\\[[a-zA-Z0-9].*?/]$";
    /**
     * [br] counts as opening because it does not end in "/]", while "[br /]" matches the
     * self-closing pattern instead.
     */
    public static final String OPEN_TAG_REGEX = "^\\[[a-zA-Z0-9]+\\s?.*?(?<!/)]$";
    public static final String CLOSE_TAG_REGEX = "^\\[/[a-zA-Z0-9]+]$";

    protected String body;
    protected int position = 0;
    protected int length = 0;
    protected StringBuilder buffer = new StringBuilder();

    public AbstractParser(String body) {
        this.body = body;
        this.position = 0;
        this.length = body.length();
    }

    public String get() {
        if (position < length && position >= 0) {
            return Character.toString(body.charAt(position));
        }
        return null;
    }

    public String peakAhead() {
        if (position < length - 1) {
            return Character.toString(body.charAt(position + 1));
        }
        return null;
    }

    public String peakBehind() {
        if (position > 0) {
            return Character.toString(body.charAt(position - 1));
        }
        return null;
    }

    public void previous() {
        position--;
    }

    public void next() {
        position++;
    }

    /**
     * True only if a character follows the current one. For "ab" at position 1 it is false while
     * hasCurrent is true, so loops test hasCurrent and use hasNext to spot the last character.
     */
    public boolean hasNext() {
        return position < length-1;
    }

    public boolean hasCurrent() {
        return get() != null;
    }

    public boolean hasPrevious() {
        return position > 0;
    }
}
