package com.evtetec.api.unison.component

/**
 * A content body behaviour interface.  This describes how a body component should be displayed.
 *
 * For example, the `ExpandableBodyBehaviour` class is registered for the `expandable` behaviour type.
 */

public interface BodyBehaviour
