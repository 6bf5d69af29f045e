package com.evtetec.abcnews.home.listen

import com.evtetec.model.prism.GroupStyle.GroupOrientation
import com.evtetec.model.prism.GroupStyle.GroupStyleGrid

/**
 * This shared vertical grid style is used as the defaults in ListenLayoutProvider.
 */
val defaultConfig: GroupStyleGrid = GroupStyleGrid(GroupOrientation.VERTICAL)
