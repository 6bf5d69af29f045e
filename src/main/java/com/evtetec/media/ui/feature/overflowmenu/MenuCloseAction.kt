package com.evtetec.media.ui.feature.overflowmenu

import com.evtetec.media.ui.buildingblocks.actions.PlayerAction

//This action is separate from the OverflowMenuAction which should only open the menu
object MenuCloseAction : PlayerAction
