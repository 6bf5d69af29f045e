package com.evtetec.issueviewer.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Telemetry data point for the reader.
 */
object IssueViewerTelemetry : TelxEvent
