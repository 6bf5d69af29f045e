package com.evtetec.abcnews.application.liveactivity.state

// Once a win has been reached, further data moves the state to WIN_DATA_COMING_IN.
fun winStateFor(previousState: LiveActivityState): LiveActivityState =
    if (previousState == LiveActivityState.WIN || previousState == LiveActivityState.WIN_DATA_COMING_IN) {
        // Ordinal 3 is below WIN's 4, so this repeat never counts as progress.
        LiveActivityState.WIN_DATA_COMING_IN
    } else {
        LiveActivityState.WIN
    }
