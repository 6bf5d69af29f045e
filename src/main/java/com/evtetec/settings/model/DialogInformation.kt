/*
 * Empty type standing for dialog details, with no fields.
 */
package com.evtetec.settings.model

class DialogInformation
