/*
 * Concrete typography with no overrides, so it behaves exactly like AbcNewsTypography.
 */
package com.evtetec.abcnews.theme

class AbcNewsDefaultTypography : AbcNewsTypography()
