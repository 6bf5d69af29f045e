package com.evtetec.helper.activity

/**
 * The name the weather location screen uses for [PermissionHelper].
 */
typealias PermissionsHelper = PermissionHelper
