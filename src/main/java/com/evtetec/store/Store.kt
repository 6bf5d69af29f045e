/*
 * Combines writing API entities with reading feature models under one id type.
 */
package com.evtetec.store

interface Store<ApiEntityModel : Any, FeatureModel : Any, Identifier> :
    EntityWriter<ApiEntityModel>,
    Reader<FeatureModel, Identifier> {
}
