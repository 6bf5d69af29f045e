/*
 * Shared log tag, broadcast action, parameter name and numeric auth action codes.
 */
package com.soldedor.android.authentication

const val TAG = "Authenticator"
const val ACTION_AUTH_CHANGE = "com.soldedor.android.ACTION_AUTH_CHANGE"
const val PARAM_EUID = "euid"
const val AUTH_LOGIN = 1
const val AUTH_LOGOUT = 2
const val AUTH_REGISTER = 3
const val AUTH_SETTINGS = 4
