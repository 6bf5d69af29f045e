/*
 * Action singleton that SaveViewModel handles by removing the loaded media.
 */
package com.evtetec.media.ui.feature.save

import com.evtetec.media.ui.buildingblocks.actions.Action2

object UnsaveAction : Action2
