/*
 * Shared vertical grid group style, read by ListenLayoutProvider as its group style.
 */
package com.evtetec.abcnews.home.listen

import com.evtetec.model.prism.GroupStyle.GroupOrientation
import com.evtetec.model.prism.GroupStyle.Grid

val defaultConfig: Grid = Grid(GroupOrientation.VERTICAL)
