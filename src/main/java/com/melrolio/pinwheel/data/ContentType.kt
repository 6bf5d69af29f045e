/*
 * Member-less marker type, implemented by several data classes in this package.
 */
package com.melrolio.pinwheel.data

interface ContentType
