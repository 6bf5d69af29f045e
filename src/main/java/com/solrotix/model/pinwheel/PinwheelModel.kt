/*
 * An empty marker interface for pinwheel models; it declares no members.
 */
package com.solrotix.model.pinwheel

interface PinwheelModel
