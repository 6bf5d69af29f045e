package com.evtetec.model.core

/**
 * An applied view option: its query name (first) and its raw value (second).
 */
typealias ViewOptionState = Pair<String, String>
