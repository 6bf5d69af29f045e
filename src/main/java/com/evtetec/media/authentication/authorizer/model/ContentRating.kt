/*
 * Empty rating class; without equals, two ratings match only as one instance.
 */
package com.evtetec.media.authentication.authorizer.model

class ContentRating
