package com.evtetec.identity.core

/**
 * isSessionChange counts only ACCOUNT_CREATED, LOGIN and LOGOUT as session changes; refresh events
 * and account updates or deletions are not.
 */
enum class IdentityEvent {
    /**
     * Initialization event.
     */
    INITIALIZED,

    /**
     * When a new Account is created.
     */
    ACCOUNT_CREATED,

    /**
     * A user updated their Account information.
     */
    ACCOUNT_UPDATED,

    /**
     * A user's account is deleted.
     */
    ACCOUNT_DELETED,

    /**
     * Triggered when the user logs in.
     */
    LOGIN,

    /**
     * Triggered when the user logs out.
     */
    LOGOUT,

    /**
     * Triggered on success when Identity refresh protocol is called.
     */
    REFRESH_SUCCESS,

    /**
     * Triggered when the Identity SDK determines the user needs to Refresh their session
     */
    REFRESH_NEEDED,
}
