/*
 * Declares an empty marker interface with no members to implement.
 */
package com.evtetec.abcnews.application.configuration.endpoint

interface Endpoint2
