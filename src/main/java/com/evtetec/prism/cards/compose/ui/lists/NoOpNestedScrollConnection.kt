/*
 * Supplies a nested scroll connection that keeps every interface default, consuming no scroll.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object NoOpNestedScrollConnection : NestedScrollConnection
