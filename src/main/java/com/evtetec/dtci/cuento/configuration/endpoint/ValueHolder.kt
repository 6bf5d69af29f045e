/*
 * Gives an implementing type one string value, which EndpointName supplies for each constant.
 */
package com.evtetec.dtci.cuento.configuration.endpoint

interface ValueHolder {

    val value: String
}
