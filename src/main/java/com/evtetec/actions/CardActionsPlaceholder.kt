/*
 * Declares an empty public class with no members, state or behaviour.
 */
package com.evtetec.actions

public class CardActionsPlaceholder
