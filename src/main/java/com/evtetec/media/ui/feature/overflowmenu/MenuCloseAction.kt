package com.evtetec.media.ui.feature.overflowmenu

import com.evtetec.media.ui.buildingblocks.actions.Action2

//This action is separate from the OverflowMenuAction which should only open the menu
object MenuCloseAction : Action2
