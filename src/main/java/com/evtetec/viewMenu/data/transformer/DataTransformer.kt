package com.evtetec.viewMenu.data.transformer

/**
 * A marker interface used to denote that an implementing class transforms data for the view.
 */
internal interface DataTransformer
