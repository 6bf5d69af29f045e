/*
 * Declares an empty final class with no fields or methods.
 */
package com.evtetec.abcnews.article.layout;

public final class ArticleLayoutModule2 {
}
