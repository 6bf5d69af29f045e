/*
 * Declares an interface with no members, so it defines no calls.
 */
package com.evtetec.media.playbacksession.shield.service.retrofit

interface ShieldApi
