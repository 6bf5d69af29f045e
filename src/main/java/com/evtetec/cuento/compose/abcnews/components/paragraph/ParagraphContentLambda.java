/*
 * Captures the seventeen arguments of a CuentoParagraphKt.delegateParagraph call in final fields
 * so that the call can be replayed through the Function2 interface. The constructor only stores
 * values. invoke casts its two arguments to Composer and Integer, appends them after the stored
 * values and returns whatever delegateParagraph returns. The fields never change, so repeated
 * invocations differ only in those two arguments.
 */
package com.evtetec.cuento.compose.abcnews.components.paragraph;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evtetec.cuento.compose.theme.components.CuentoTextStyle;
import com.evtetec.model.core.Badge2;
import com.evtetec.practical.provider.ImageProvider;
import com.evtetec.prism.cards.ui.helper.ImageNameMapper;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParagraphContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final long textColor;
    public final CuentoTextStyle style;
    public final List links;
    public final List items;
    public final Badge2 image;
    public final Badge2 secondaryImage;
    public final float spacing;
    public final ImageProvider provider;
    public final ImageNameMapper cardHelper;
    public final Function0 onClick;
    public final Function1 onItemClick;
    public final int maxLines;
    public final int startIndex;
    /**
     * Fixed at construction and forwarded unchanged just ahead of the composer. The Integer given
     * to invoke is passed separately after it, so the delegate receives both.
     */
    public final int changedFlags;

    /**
     * Takes items before links, the reverse of the field order. Each is assigned by name, and
     * invoke also passes items first. Both are raw Lists, and title and subtitle are both Strings,
     * so a swapped call site still compiles.
     */
    public ParagraphContentLambda(Modifier modifier, String title, String subtitle, long textColor, CuentoTextStyle style, List items, List links, Badge2 image, Badge2 secondaryImage, float spacing, ImageProvider provider, ImageNameMapper cardHelper, Function0 onClick, Function1 onItemClick, int maxLines, int startIndex, int changedFlags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.textColor = textColor;
        this.style = style;
        this.items = items;
        this.links = links;
        this.image = image;
        this.secondaryImage = secondaryImage;
        this.spacing = spacing;
        this.provider = provider;
        this.cardHelper = cardHelper;
        this.onClick = onClick;
        this.onItemClick = onItemClick;
        this.maxLines = maxLines;
        this.startIndex = startIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed an Integer, or the casts throw ClassCastException. image
        // and secondaryImage, and the three trailing ints, also share types, so their positions
        // need care.
        return CuentoParagraphKt.delegateParagraph(this.modifier, this.title, this.subtitle, this.textColor, this.style, this.items, this.links, this.image, this.secondaryImage, this.spacing, this.provider, this.cardHelper, this.onClick, this.onItemClick, this.maxLines, this.startIndex, this.changedFlags, (Composer) composer, (Integer) changed);
    }
}
