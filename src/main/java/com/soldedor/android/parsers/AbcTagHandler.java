/*
 * Formats lists and strikethrough for Html.fromHtml through the TagHandler callback. abcul and
 * abcol push a level onto two parallel stacks, one holding the tag and one holding the next item
 * number. Each abcli appends a line break, one tab per open level and a bullet or number. strike
 * and s become StrikethroughSpan ranges, marked at the opening tag and finished at the closing
 * one.
 */
package com.soldedor.android.parsers;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.XMLReader;

public class AbcTagHandler implements Html.TagHandler{

    private static final String LI = "abcli";
    private static final String UL = "abcul";
    private static final String OL = "abcol";

    private static final String DOT = "\u2022";
    private static final String INDENT = "\t";

    private List<String> listTagsOpen = new ArrayList<>();
    /**
     * Next item number for each open list, kept at the same depth as listTagsOpen; each list
     * starts at 1.
     */
    private List<Integer> listItemCount = new ArrayList<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("strike") || tag.equals("s")) {
            processStrike(opening, output);
        }

        if (tag.equalsIgnoreCase(UL) || tag.equalsIgnoreCase(OL)) {
            if (opening) {
                listTagsOpen.add(tag);
                listItemCount.add(1);
            } else {
                if (listTagsOpen.size() > 0) listTagsOpen.remove(listTagsOpen.size()-1);
                if (listItemCount.size() > 0) listItemCount.remove(listItemCount.size()-1);
                // Only closing the outermost list adds a line break, so nested lists end without a
                // blank line.
                if (listTagsOpen.size() == 0) output.append("\n");
            }
        }
        if (tag.equalsIgnoreCase(LI) && opening) {
            int listCountIndex = listItemCount.size()-1;
            if (listCountIndex >= 0) {
                int itemCount = listItemCount.get(listCountIndex) + 0;
                // The marker reads the counter before it is bumped. In an abcol inside an abcul,
                // the items get two tabs then "1. ", then two tabs then "2. ".
                output.append("\n"+ padTabs() + getListItemChar());
                listItemCount.set(listCountIndex, itemCount+1);
            }
        }
    }

    private String getListItemChar() {
        String itemChar = "";
        if (!(listTagsOpen.size()>0 && listItemCount.size()>0)) return itemChar;

        String openTag = listTagsOpen.get(listTagsOpen.size()-1);
        if (openTag.equalsIgnoreCase(OL)) {
            int itemNumber = listItemCount.get(listItemCount.size()-1);
            itemChar = itemNumber +". ";
        } else
            itemChar = DOT +" ";

        return itemChar;
    }

    private String padTabs() {
        StringBuilder sbPad = new StringBuilder();
        int limit = listTagsOpen.size();
        for (int i=0; i<limit; i++) {
            sbPad.append(INDENT);
        }
        return sbPad.toString();
    }

    private void processStrike(boolean opening, Editable output) {
        int len = output.length();
        // Opening only drops a zero-length mark at the current end, since the range is known only
        // at the close.
        if (opening && len >= 0) {
            output.setSpan(new StrikethroughSpan(), len, len, Spannable.SPAN_MARK_MARK);
        } else {
            Object mark = getLast(output, StrikethroughSpan.class);
            int where = output.getSpanStart(mark);
            output.removeSpan(mark);

            // If no text came between the tags, the mark is removed and no span is added.
            if (where != len && where >= 0) {
                output.setSpan(new StrikethroughSpan(), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private Object getLast(Editable text, Class kind) {
        /*
         * This knows that the last returned object from getSpans()
         * will be the most recently added.
         */
        Object[] objs = text.getSpans(0, text.length(), kind);

        if (objs.length == 0) {
            return null;
        } else {
            // Walking back from the end takes the most recent mark, so a close pairs with the
            // nearest unclosed open; finished strikethroughs carry other flags and are passed
            // over.
            for (int i = objs.length; i > 0; i--) {
                if (text.getSpanFlags(objs[i-1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i-1];
                }
            }
            return null;
        }
    }
}
