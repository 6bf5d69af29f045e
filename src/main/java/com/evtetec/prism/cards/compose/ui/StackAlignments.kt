package com.evtetec.prism.cards.compose.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.practical.ItemWidth2
import com.evtetec.practical.Justification
import com.evtetec.prism.card.Card2

/**
 * Returns a [Modifier] that aligns [stackItem] horizontally within a column
 * according to its position.
 */
fun alignColumnContent(
    scope: ColumnScope,
    modifier: Modifier,
    stackItem: Card2.AdCard.Stack2.StackItem
): Modifier = scope.alignInColumn(modifier, stackItem)

/**
 * Returns a [Modifier] that aligns [stackItem] vertically within a row
 * according to its position, weighting it when its distribution is [ItemWidth2.Auto].
 */
fun alignRowContent(
    scope: RowScope,
    modifier: Modifier,
    stackItem: Card2.AdCard.Stack2.StackItem
): Modifier = scope.alignInRow(modifier, stackItem)

/**
 * The lint rule wants Modifier factories to be Modifier extensions. These need the layout scope
 * receiver for align, so the rule is suppressed.
 */
@SuppressLint("ModifierFactoryExtensionFunction")
internal fun BoxScope.alignBoxContent(
    modifier: Modifier = Modifier,
    stackItem: Card2.AdCard.Stack2.StackItem
): Modifier = when (stackItem.position) {
    Justification.LEADING -> modifier.align(Alignment.TopStart)
    Justification.CENTERED -> modifier.align(Alignment.Center)
    // TRAILING drops to the bottom edge and moves to the end horizontally.
    Justification.TRAILING -> modifier.align(Alignment.BottomEnd)
}

@SuppressLint("ModifierFactoryExtensionFunction")
private fun ColumnScope.alignInColumn(
    modifier: Modifier,
    stackItem: Card2.AdCard.Stack2.StackItem
): Modifier = when (stackItem.position) {
    Justification.LEADING -> modifier.align(Alignment.Start)
    Justification.CENTERED -> modifier.align(Alignment.CenterHorizontally)
    Justification.TRAILING -> modifier.align(Alignment.End)
}

@SuppressLint("ModifierFactoryExtensionFunction")
private fun RowScope.alignInRow(
    modifier: Modifier,
    stackItem: Card2.AdCard.Stack2.StackItem
): Modifier {
    // This when has no else branch, so a new Justification value has to be mapped here before it
    // compiles.
    val alignInRow = when (stackItem.position) {
        Justification.LEADING -> modifier.align(Alignment.Top)
        Justification.CENTERED -> modifier.align(Alignment.CenterVertically)
        Justification.TRAILING -> modifier.align(Alignment.Bottom)
    }

    // Auto items get weight(1f), so the row measures the other items first and splits the leftover
    // width equally among the Auto items. Two Auto items beside a 100dp item in a 300dp row get
    // 100dp each.
    return if (stackItem.distribution == ItemWidth2.Auto) {
        alignInRow.weight(1f)
    } else {
        alignInRow
    }
}
