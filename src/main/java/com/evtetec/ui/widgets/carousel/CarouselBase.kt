/*
 * Empty abstract type, exposed by CarouselAdapter only as a nullable placeholder.
 */
package com.evtetec.ui.widgets.carousel

abstract class CarouselBase
