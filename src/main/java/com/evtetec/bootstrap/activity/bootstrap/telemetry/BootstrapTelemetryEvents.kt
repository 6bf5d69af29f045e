/*
 * One stateless event object, dispatched through the courier by BootstrapActor.
 */
package com.evtetec.bootstrap.activity.bootstrap.telemetry

import com.evtetec.telx.TelxEvent

object BootstrapTelemetryEvents : TelxEvent
