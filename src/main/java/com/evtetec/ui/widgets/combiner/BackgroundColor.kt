/*
 * Empty class carried as an optional field of OptionalCombinerParameters.
 */
package com.evtetec.ui.widgets.combiner

class BackgroundColor
