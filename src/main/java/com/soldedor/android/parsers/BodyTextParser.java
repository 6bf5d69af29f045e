/*
 * Turns an article body written in bracketed BBCode into an ordered list of shortcode objects. The
 * constructor first rewrites line breaks, lists, centering, simple formatting and links into
 * inline HTML, so those stay inside text chunks. parse then splits the rest into bracket tags and
 * text runs with chunkText, and joins each opening tag with the chunks up to the next closing tag
 * into one item. Every item that starts with "[" is mapped to a shortcode by tag name, and every
 * other item becomes a BodyTextShortcode. The finished list is kept in shortcodeList and returned
 * as is by later calls.
 */
package com.soldedor.android.parsers;

import android.app.Activity;
import android.os.Build;

import com.soldedor.android.R;
import com.soldedor.android.models.advertising.AppKeys;
import com.soldedor.android.shortcodes.AbstractShortcode;
import com.soldedor.android.shortcodes.block.AdsShortcode;
import com.soldedor.android.shortcodes.block.BodyTextShortcode;
import com.soldedor.android.shortcodes.block.CenterShortcode;
import com.soldedor.android.shortcodes.block.FormShortcode;
import com.soldedor.android.shortcodes.block.H2Shortcode;
import com.soldedor.android.shortcodes.block.H3Shortcode;
import com.soldedor.android.shortcodes.block.ImageShortcode;
import com.soldedor.android.shortcodes.block.LineBreakShortcode;
import com.soldedor.android.shortcodes.block.MediaShortcode;
import com.soldedor.android.shortcodes.block.PhotoShortcode;
import com.soldedor.android.shortcodes.block.PostShortcode;
import com.soldedor.android.shortcodes.embeds.CoverItLiveShortcode;
import com.soldedor.android.shortcodes.embeds.FacebookShortcode;
import com.soldedor.android.shortcodes.embeds.InstagramShortcode;
import com.soldedor.android.shortcodes.embeds.ScribbleShortcode;
import com.soldedor.android.shortcodes.embeds.SoundcloudShortcode;
import com.soldedor.android.shortcodes.embeds.TagboardShortcode;
import com.soldedor.android.shortcodes.embeds.TwitterShortcode;
import com.soldedor.android.shortcodes.embeds.VineShortcode;
import com.soldedor.android.shortcodes.iframe.IframeShortcode;
import com.soldedor.android.shortcodes.iframe.NewsletterShortcode;
import com.soldedor.android.shortcodes.iframe.SpotifyShortcode;
import com.soldedor.android.shortcodes.iframe.StorifyShortcode;
import com.soldedor.android.shortcodes.iframe.VimeoShortcode;
import com.soldedor.android.shortcodes.iframe.YoutubeShortcode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BodyTextParser extends AbstractParser {
    public static final String TAG = "TXTPARSER";

    /**
     * Substring starts for the tag name: past "[" in an opening tag, and past "[/" in a closing
     * one.
     */
    public static final int OPEN_TAG_START_INDEX = 1;
    public static final int CLOSE_TAG_START_INDEX = 2;

    /**
     * Tags rewritten from [tag] and [/tag] into the same-named HTML tags by
     * replaceHtmlCapableTags.
     */
    public static final String[] HTML_ITEMS = {
            "b", "u", "i", "s", "ul", "ol", "li",
    };

    /*
        The list of shortcode tags that are treated as block-level items
    */
    public static final String[] BLOCK_ITEMS = {
            "Ads", "img", "br", "youtube", "storify", "media", "photo", "post", "coverItLive", "h2", "h3",
            "vimeo", "vine", "spotify", "soundcloud", "instagram", "twitter", "tagboard", "form", "iframe", "facebook",
    };

    /**
     * Bracket tags and text runs in source order, filled by chunkText and read by parse.
     */
    private List<String> chunkList = new ArrayList<>();
    /**
     * Parse result. Once it is non-empty it also marks parsing as done, and both parse and error
     * add to it.
     */
    private List<AbstractShortcode> shortcodeList = new ArrayList<>();

    /**
     * Index handed to each AdsShortcode in order of appearance: the first [Ads] gets 0 and the
     * next gets 1.
     */
    private int adCount = 0;

    private boolean hasOpenTag = false;
    private boolean isOpenItalic = false;
    private boolean isOpenBold = false;
    private boolean isOpenStrikeThrough = false;
    private boolean isOpenUnderline = false;

    private AppKeys appKeys;
    /**
     * Held weakly so the parser does not keep the activity alive; parse builds no shortcodes once
     * the activity is gone.
     */
    private WeakReference<Activity> activityRef;

    public BodyTextParser(String body, Activity activity, AppKeys appKeys) {
        // The body is rewritten before the base class stores it, so position and length refer to
        // the converted text. body must not be null, since the base constructor reads its length.
        super(replaceHtmlCapableTags(body));
        activityRef = new WeakReference<>(activity);
        this.appKeys = appKeys;
    }

    /*
        Replaces more complicated usages of HTML tags.
     */
    public static String getCustomReplacementTag(String tag) {
        // Maps ul, ol and li to the abc-prefixed names that AbcTagHandler handles. Any other tag,
        // null included, is returned unchanged, and matching is case-sensitive.
        if (tag != null) {
            if (tag.equals("ul")) tag = "abcul";
            if (tag.equals("ol")) tag = "abcol";
            if (tag.equals("li")) tag = "abcli";
        }
        return tag;
    }

    /*
        Replaces some shortcode BBCode brackets because some text blocks already get parsed as HTML by default
        and it overrides some specific implementations.  Replacing bad BBCode that the main web uses only accepts
        the tags that displays correctly.
    */
    public static String replaceHtmlCapableTags(String body) {
        // Cleanup runs in order: newlines are dropped, whitespace before "]" is removed, leading
        // text inside a list is moved ahead of it, and runs of [br /] shrink to two. All of this
        // happens before any tag is converted, so the later patterns see the tidied form.
        if (body != null) {
            // Clean up whitespace in the tags
            String fixBody = body.replaceAll("\\r?\\n", "").replaceAll(FIX_SPACE_ISSUE, TAG_CLOSE)
                    .replaceAll(FIX_LIST_REGEX, "$1[ul][li]")
                    .replaceAll(FIX_BR_REGEX, "[br /][br /]");

            // replace all instances of tags to be html <br>
            while (fixBody.contains(BR_TAG)) {
                // Every "[br /]" becomes HTML <br/>, so these breaks stay inside text chunks
                // instead of reaching chunkText as tags.
                fixBody = fixBody.replace(BR_TAG, "<br/>");
            }

            // List brackets become abc-prefixed HTML tags, matching the names AbcTagHandler looks
            // for.
            fixBody = fixBody.replaceAll("\\[/ul]", "</abcul>").replaceAll("\\[/ol]", "</abcol>").replaceAll("\\[/li]", "</abcli>")
                    .replaceAll("\\[ul]", "<abcul>").replaceAll("\\[ol]", "<abcol>").replaceAll("\\[li]", "<abcli>");

            // Replace Center Tag
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24, center becomes a div with centered text; on older versions the
                // markers are only removed and the text is kept.
                fixBody = fixBody.replaceAll("\\[/center]", "</div>").replaceAll("\\[center]", "<div style=\"text-align: center\">");
            } else {
                fixBody = fixBody.replaceAll("\\[/center]", "").replaceAll("\\[center]", "");
            }

            // replace simple html items
            for (String tag: HTML_ITEMS) {
                // Only the exact lowercase forms convert: "[b]x[/b]" becomes "<b>x</b>", while
                // "[B]" is left as a bracket tag.
                fixBody = fixBody.replaceAll("\\["+ tag +"]", "<"+ tag +">").replaceAll("\\[/"+ tag +"]", "</"+ tag +">");
            }

            fixBody = parseLinks(fixBody);
            body = fixBody;
        }

        return body;
    }

    /**
     * Empty TARGET and REL attributes are removed first, then filled ones, which leaves the [url
     * HREF="..."] form that LINK_OPEN_REGEX needs. For example, [url HREF="h"
     * TARGET="_blank"]t[/url] becomes <a href="h">t</a> followed by a space. Attribute names must
     * be uppercase to match.
     */
    private static String parseLinks(String body) {
        // Clean up links
        body = body.replaceAll(TARGET_EMPTY_REGEX, "").replaceAll(REL_EMPTY_REGEX, "")
                .replaceAll(TARGET_REGEX, "").replaceAll(REL_REGEX, "")
                .replaceAll("\\[/url]", "</a> ").replaceAll(LINK_OPEN_REGEX, "<a href=\"$1\">");

        return body;
    }

    /**
     * Exact, case-sensitive match against BLOCK_ITEMS, so "Ads" is a block tag but "ads" is not.
     */
    public boolean isBlockLevelTag(String tag) {
        for (String blockTag : BLOCK_ITEMS) {
            if (blockTag.equals(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the chunk matches any of the opening, closing or self-closing patterns.
     */
    public boolean isTag(String chunk) {
        return isOpeningTag(chunk) || isClosingTag(chunk) | isSelfClosingTag(chunk);
    }

    public boolean isHasOpenTag() {
        return hasOpenTag;
    }

    // Clears out the buffer
    private void clearBuffer() {
        buffer.delete(0, buffer.length());
    }

    /**
     * Moves the buffer into chunkList and empties it. Every caller adds at least one character
     * first or checks the length, so no chunk is empty.
     */
    private void addBufferToList() {
        String value = buffer.toString();

        chunkList.add(value);

        clearBuffer();
    }

    /**
     * Adds one BodyTextShortcode with the localized parsing error text. Because shortcodeList is
     * then non-empty, a later parse call returns it without parsing.
     */
    public List<? extends AbstractShortcode> error(Activity activity) {
        String content = activity.getString(R.string.error_article_parsing);
        AbstractShortcode errorShortcode = new BodyTextShortcode(activity, content);
        shortcodeList.add(errorShortcode);
        return shortcodeList;
    }

    /**
     * content is passed through only to iframe shortcodes.
     */
    public List<? extends AbstractShortcode> parse(String content) {

        // Parsing runs only while no shortcodes exist, so repeated calls return the same list.
        if (shortcodeList.size() == 0) {
            chunkText();
            List<String> formatList = new ArrayList<>();
            StringBuilder fmtBuffer = new StringBuilder();
            String fmtStr;

            boolean isFmtOpen = false;
            int fmtStart = 0;
            String chunkItem = null;
            int listSize = chunkList.size();
            // Groups chunks: an opening tag and everything up to the next closing tag of any name
            // become one item, so ["a", "[h2]", "T", "[/h2]"] yields ["a", "[h2]T[/h2]"].
            // Self-closing tags and text outside a group pass through alone, and a closing tag
            // with no group becomes its own item.
            for (int i=0; i<listSize; i++) {
                chunkItem = chunkList.get(i);

                if (isOpeningTag(chunkItem)) {
                    fmtBuffer.append(chunkItem);
                    // A second opening tag inside a group neither restarts nor nests it, and the
                    // first closing tag ends the whole group. An opening tag with no partner, such
                    // as [br] or [Ads], therefore takes in the chunks up to the next closing tag.
                    if (!isFmtOpen) fmtStart = i;
                    isFmtOpen = true;
                } else if (isClosingTag(chunkItem)) {
                    fmtBuffer.append(chunkItem);
                    fmtStr = fmtBuffer.toString();
                    formatList.add(fmtStr);

                    // clear the format buffer
                    fmtBuffer.delete(0, fmtBuffer.length());
                    isFmtOpen = false;
                } else if (isFmtOpen) {
                    fmtBuffer.append(chunkItem);
                } else {
                    formatList.add(chunkItem);
                }
            }
            // A tag left open formats nothing: the chunks after it are kept as they are.
            if (isFmtOpen) formatList.addAll(chunkList.subList(fmtStart + 1, listSize));

            // If the activity is gone, nothing is added and shortcodeList stays empty. A later
            // call then repeats the grouping over the same chunkList, and chunkText adds nothing
            // because the cursor is already at the end.
            Activity activity = activityRef.get();
            if (activity != null) {
                String item = null;
                AbstractShortcode nextShortcode = null;

                listSize = formatList.size();
                for (int i=0; i<listSize; i++) {
                    item = formatList.get(i);

                    // Items are never empty, so the first character is always there. An item
                    // starting with "[" is a tag; anything else, including text with inline HTML,
                    // is body text.
                    if (item.substring(0, 1).equals(TAG_OPEN)) {
                        nextShortcode = getShortcodeFromTag(activity, item, content);
                    } else {
                        String text = item;
                        nextShortcode = new BodyTextShortcode(activity, text);
                    }

                    // Tag names with no matching case yield null and are dropped.
                    if (nextShortcode != null) {
                        shortcodeList.add(nextShortcode);
                    }
                }
            }
        }

        return shortcodeList;
    }

    /*
        Breaks up the text block by brackets [ ] and appends them to the same chunk
     */
    private void chunkText() {
        // Each "]" ends a tag chunk and each "[" outside a tag ends the text before it, so "Hi
        // [h2]T[/h2]" gives "Hi ", "[h2]", "T" and "[/h2]". A "[" inside an open tag is kept as an
        // ordinary character, so "[a[b]" is one chunk.
        String curChar = null;

        while (hasCurrent()) {
            curChar = get();

            // open tag is set after the opening bracket is detected.
            if (isHasOpenTag()) {
                // Check for closing bracket
                if (curChar.equals(TAG_CLOSE)) {
                    buffer.append(curChar);

                    hasOpenTag = false;
                    addBufferToList();
                } else {
                    buffer.append(curChar);
                }
            }
            // check for opening bracket
            else if (curChar.equals(TAG_OPEN)) {
                // add previous buffer to list
                if (buffer.length() > 0) addBufferToList();

                buffer.append(curChar);
                hasOpenTag = true;
            }
            // build up the buffer
            else {
                buffer.append(curChar);
            }

            next();
        }

        // grab the last text chunk
        int bufferLen = buffer.length();
        // A trailing chunk is kept unless it is a lone "[". An unterminated tag gets "]"
        // appended so the tag patterns can match it.
        if (bufferLen > 1 || (bufferLen == 1 && !hasOpenTag)) {
            if (getBufferAt(0).equals(TAG_OPEN) && !getBufferAt(bufferLen - 1).equals(TAG_CLOSE)) {
                buffer.append(TAG_CLOSE);
            }

            addBufferToList();
        }
    }

    // Helper function to peek into the buffer
    private String getBufferAt(int position) {
        // position must be below the buffer length; the buffer is converted to a string on each
        // call.
        return String.valueOf(buffer.toString().charAt(position));
    }

    private AbstractShortcode getShortcodeFromTag(Activity activity, String shortcodeRaw, String content) {
        AbstractShortcode shortcode = null;
        AttributeParser attributeParser;
        // For a grouped item the name comes from its leading tag, so "[h2]T[/h2]" is handled as
        // h2.
        String tagName = getTagName(shortcodeRaw);

        switch (tagName) {
            case "center":
                // Content is the text between the leading tag and the next "[".
                shortcode = new CenterShortcode(activity, getContentFromTag(shortcodeRaw));
                break;

            case "iframe":
                // Attribute tags hand the whole raw item to AttributeParser. It strips the leading
                // bracket and name and the trailing bracket, and keeps pairs with non-empty keys
                // and values, with each key lower-cased.
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new IframeShortcode(activity, attributeParser.getAttributes(), content);
                break;

            case "br":
                shortcode = new LineBreakShortcode(activity);
                break;

            case "youtube":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new YoutubeShortcode(activity, attributeParser.getAttributes());
                break;

            case "storify":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new StorifyShortcode(activity, attributeParser.getAttributes());
                break;

            case "media":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new MediaShortcode(activity, attributeParser.getAttributes());
                break;

            case "photo":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new PhotoShortcode(activity, attributeParser.getAttributes());
                break;

            case "post":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new PostShortcode(activity, attributeParser.getAttributes());
                break;

            case "coverItLive":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new CoverItLiveShortcode(activity, attributeParser.getAttributes());
                break;

            case "h2":
                shortcode = new H2Shortcode(activity, getContentFromTag(shortcodeRaw));
                break;

            case "h3":
                shortcode = new H3Shortcode(activity, getContentFromTag(shortcodeRaw));
                break;

            case "vimeo":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new VimeoShortcode(activity, attributeParser.getAttributes());
                break;

            case "vine":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new VineShortcode(activity, attributeParser.getAttributes());
                break;

            case "newsletter":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new NewsletterShortcode(activity, attributeParser.getAttributes());
                break;

            case "spotify":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new SpotifyShortcode(activity, attributeParser.getAttributes());
                break;

            case "soundcloud":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new SoundcloudShortcode(activity, attributeParser.getAttributes());
                break;

            case "instagram":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new InstagramShortcode(activity, attributeParser.getAttributes());
                break;

            case "scribble":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new ScribbleShortcode(activity, attributeParser.getAttributes());
                break;

            case "tagboard":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new TagboardShortcode(activity, attributeParser.getAttributes());
                break;

            case "img":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new ImageShortcode(activity, attributeParser.getAttributes());
                break;

            case "form":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new FormShortcode(activity, attributeParser.getAttributes());
                break;

            case "facebook":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new FacebookShortcode(activity, attributeParser.getAttributes());
                break;

            case "twitter":
            // The three twitter names share one shortcode type.
            case "twitter-embed":
            case "twitter-collection":
                attributeParser = new AttributeParser(shortcodeRaw);
                shortcode = new TwitterShortcode(activity, attributeParser.getAttributes());
                break;

            case "Ads":
                AppKeys appKeys = this.appKeys;
                // Each ad gets the current count and then the count advances, so ads are numbered
                // by their order in the body.
                AdsShortcode adsShortcode = new AdsShortcode(activity, appKeys, adCount);
                adCount++;
                shortcode = adsShortcode;
                break;
        }
        return shortcode;
    }

    public static boolean isOpeningTag(String shortcode) {
        return shortcode.matches(OPEN_TAG_REGEX);
    }

    public static boolean isClosingTag(String shortcode) {
        return shortcode.matches(CLOSE_TAG_REGEX);
    }

    public static boolean isSelfClosingTag(String shortcode) {
        return shortcode.matches(SELF_CLOSING_TAG_REGEX);
    }

    public static String getContentFromTag(String shortcode) {
        String result = shortcode;

        if (shortcode != null) {
            // Returns the text after the first "]" up to the next "[" after position 0;
            // "[h2]T[/h2]" gives "T" from indexes 3 and 5. If either bracket is missing, the input
            // comes back unchanged, and null stays null.
            int openBracketIndex = result.indexOf(TAG_CLOSE);
            int closeBracketIndex = shortcode.indexOf(TAG_OPEN, 1);

            if (openBracketIndex > -1 && closeBracketIndex > -1) {
                if (openBracketIndex < shortcode.length()) {
                    result = shortcode.substring(openBracketIndex + 1, closeBracketIndex);
                }
            }
        }

        return result;
    }

    public static String getTagName(String shortcode) {
        String result = null;

        int spaceIndex = shortcode.indexOf(AttributeParser.ATTR_SEP);
        int closeIndex = shortcode.indexOf(TAG_CLOSE);
        int slashIndex = shortcode.indexOf(TAG_SLASH);

        // For an opening tag, the name runs from after "[" to the first "]", or to the first space
        // if that span holds one, so [youtube id="x"] gives youtube. Testing result rather than
        // the whole item keeps a space in grouped text, as in "[h2]a b[/h2]", from cutting the
        // name short. A closing tag gives the text between "[/" and "]". A self-closing tag ends
        // at the first space, else at "/", else at "]", so [br/] gives br. Any other input gives
        // null.
        if (isOpeningTag(shortcode)) {
            if (closeIndex != -1) {
                result = shortcode.substring(OPEN_TAG_START_INDEX, closeIndex);
            }

            if (result.contains(AttributeParser.ATTR_SEP)) {
                spaceIndex = shortcode.indexOf(AttributeParser.ATTR_SEP);

                if (spaceIndex != -1) {
                    result = shortcode.substring(OPEN_TAG_START_INDEX, spaceIndex);
                }
            }
        } else if (isClosingTag(shortcode)) {
            result = shortcode.substring(CLOSE_TAG_START_INDEX,closeIndex);
        } else if (isSelfClosingTag(shortcode)) {
            if (spaceIndex != -1) {
                result = shortcode.substring(1, spaceIndex);
            } else if (slashIndex != -1) {
                result = shortcode.substring(1, slashIndex);
            } else if (closeIndex != -1) {
                result = shortcode.substring(1, closeIndex);
            }
        }
        return result;
    }

    public static Map<String, String> parseAttributes(String shortcode) {
        Map<String, String>attrs = new HashMap<>();

        if (shortcode.contains(AttributeParser.ATTR_VALUE_SEP)) {
            int spaceIndex = shortcode.indexOf(AttributeParser.ATTR_SEP);
        }

        return attrs;
    }
}
