/*
 * Class with no members; MediaItem holds an optional instance in its rating field.
 */
package com.evtetec.media.datasource.model

class Rating {

}
