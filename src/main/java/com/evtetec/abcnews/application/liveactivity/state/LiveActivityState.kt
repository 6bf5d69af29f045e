/*
 * Declaration order is the progress order that StateManager.update compares by ordinal.
 */
package com.evtetec.abcnews.application.liveactivity.state

enum class LiveActivityState {
    NOT_INITIALIZED, ZERO, DATA_COMING_IN, WIN_DATA_COMING_IN, WIN
}
