package com.evtetec.fastcast.connection.killswitch

import io.reactivex.Observable

/**
 * A kill switch that can be used to shut down connections.
 */
interface KillSwitch {
    /**
     * The emitted Unit carries no data; only the signal's arrival matters.
     */
    fun observeKillSignal(): Observable<Unit>
}
