/*
 * Marks the values applyModifier accepts; because it is sealed, implementers must be declared in
 * this package and module.
 */
package com.evtetec.media.ui.buildingblocks.viewmodel

sealed interface StateModifier
