package com.evtetec.cuento.compose.theme

/**
 * A palette that only differentiates surface, content, and border color.
 */
public interface ColorPalette {
    /**
     * Colors are kept as raw Long values rather than Compose Color.
     */
    public val surfaceColor: Long
    public val contentColor: Long
    public val borderColor: Long
}
