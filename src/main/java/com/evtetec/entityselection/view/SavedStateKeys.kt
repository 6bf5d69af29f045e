package com.evtetec.entityselection.view

/**
 * Key is the view's qualified class name plus a fixed suffix.
 */
internal val savedStateKey = "${EntitySelectionView::class.qualifiedName}.savedState"
