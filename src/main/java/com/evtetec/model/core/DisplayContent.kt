package com.evtetec.model.core

/**
 * Content that a hero card displays.
 */
interface DisplayContent
