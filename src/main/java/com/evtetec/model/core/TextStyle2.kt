/*
 * Named text styles: Main, three title levels, Headline and SubHeadline.
 */
package com.evtetec.model.core

enum class TextStyle2 {
    Main, Title1, Title2, Title3, Headline, SubHeadline
}
