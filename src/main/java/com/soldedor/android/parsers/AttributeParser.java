package com.soldedor.android.parsers;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads key="value" pairs from one shortcode tag. For src="a.jpg" alt="b" the result is src ->
 * a.jpg and alt -> b. Keys are lowercased and trimmed, and a later duplicate key replaces the
 * earlier one.
 */
public class AttributeParser extends AbstractParser {
    public static final String START_TAG_REGEX = "^\\[\\s?[a-zA-Z0-9]+\\s?";
    public static final String END_TAG_REGEX = "\\s?/?]$";

    public static final String ATTR_VALUE_SEP = "=";
    public static final String ATTR_SEP = " ";

    public static final String QUOTE = "\"";

    private Map<String, String> attrs = new HashMap<>();
    private boolean hasAttributes = false;

    private boolean isOpenKey = true;
    private boolean isOpenValue = false;

    private StringBuilder currentKey = new StringBuilder();
    private StringBuilder currentValue = new StringBuilder();

    public AttributeParser(String body) {
        super(removeTagMarks(body));
        parseAttrs();
    }

    public Map<String, String> getAttributes() {
        return attrs;
    }

    public boolean hasAttributes() {
        // This tests only for an "=" in the stripped body, not for entries in the parsed map.
        return body.contains(ATTR_VALUE_SEP);
    }

    /*
        Remove starting and ending tags. (the body now only consists of tag attributes)
     */
    private static String removeTagMarks(String body) {
        // For example, [img src="a.jpg" /] becomes src="a.jpg".
        return body.replaceAll(START_TAG_REGEX, "").replaceAll(END_TAG_REGEX, "").trim();
    }

    private void setCurrentAttr() {
        // A pair is stored only when both key and value are non-empty. Either way both builders
        // are cleared, so an empty value does not carry its key into the next attribute.
        if (currentKey.length() > 0 && currentValue.length() > 0) {
            String key = currentKey.toString().toLowerCase().trim();
            String value = currentValue.toString();
            // TODO: Check for duplicate key
            attrs.put(key, value);
        }
        currentKey.delete(0, currentKey.length());
        currentValue.delete(0, currentValue.length());
    }

    private void parseAttrs() {
        String curChar = null;

        while (hasCurrent()) {
            curChar = get();

            // parse key
            if (isOpenKey) {
                // check for value
                if (curChar.equals(ATTR_VALUE_SEP)) {
                    // validate with quote after separator
                    if (hasNext() && peakAhead().equals(QUOTE)) {
                        // Skips the opening quote so the value starts at the next character.
                        next();
                        isOpenKey = false;
                        isOpenValue = true;
                    }
                } else {
                    currentKey.append(curChar);
                }
            }
            // parse value
            else if (isOpenValue) {
                // check for another attribute
                if (curChar.equals(QUOTE)) {

                    if (hasNext()) {
                        if (peakAhead().equals(ATTR_SEP)) {
                            // set new attribute
                            next();
                            isOpenKey = true;
                            isOpenValue = false;
                            setCurrentAttr();
                        }
                    } else {
                        setCurrentAttr();
                    }

                } else {
                    currentValue.append(curChar);
                }
            }

            // Check for last attribute (must have ending quote)
            if (!hasNext()) {
                isOpenKey = true;
                isOpenValue = false;

                setCurrentAttr();
            }

            next();
        }

        // Some attributes don't have an ending quote
        if (currentKey.length() > 0 && currentValue.length() > 0) {
            setCurrentAttr();
        }
    }
}
