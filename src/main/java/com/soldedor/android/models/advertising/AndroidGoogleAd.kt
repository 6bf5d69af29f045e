package com.soldedor.android.models.advertising

/**
 * Production network code and CMS id form a pair, so change them together.
 */
private const val NETWORK_CODE_PROD = "21783347309"
private const val CMS_ID_PROD = "2494279"

/**
 * Development network code and CMS id form a pair, like the production values.
 */
private const val NETWORK_CODE_DEV = "21743558653"
private const val CMS_ID_DEV = "2493370"
