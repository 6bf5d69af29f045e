package com.evtetec.mvi.relay

/**
 * Every state is either Closed or Opened, so isClosed and isOpened always disagree.
 */
sealed interface PipState {

    /** Is this PiP state "closed"? */
    fun isClosed(): Boolean

    /** Is this PiP state "opened"? */
    fun isOpened(): Boolean

    sealed interface Closed : PipState {

        /**
         * NoPip is a Closed state, so isClosed returns true for it.
         */
        data object NoPip : Closed {
            override fun isClosed() = PipStateUtils.isClosed(this)
            override fun isOpened() = PipStateUtils.isOpened(this)
        }

        /** Closed by going to fullscreen */
        data object WentToFullscreen : Closed {
            override fun isClosed() = PipStateUtils.isClosed(this)
            override fun isOpened() = PipStateUtils.isOpened(this)
        }

        /** User manually closed PiP. */
        data object ManuallyClosed : Closed {
            override fun isClosed() = PipStateUtils.isClosed(this)
            override fun isOpened() = PipStateUtils.isOpened(this)
        }
    }

    /**
     * Both trigger kinds report isOpened true; compare the object itself to tell them apart.
     */
    sealed interface Opened : PipState {

        /** PiP is opened and automatically triggered. */
        data object AutomaticallyTriggered : Opened {
            override fun isClosed() = PipStateUtils.isClosed(this)
            override fun isOpened() = PipStateUtils.isOpened(this)
        }

        /** PiP is opened and manually triggered. */
        data object ManuallyTriggered : Opened {
            override fun isClosed() = PipStateUtils.isClosed(this)
            override fun isOpened() = PipStateUtils.isOpened(this)
        }
    }
}
