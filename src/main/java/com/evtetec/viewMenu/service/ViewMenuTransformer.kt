/*
 * Declares ViewMenuTransformer as a DataTransformer that adds no members of its own.
 */
package com.evtetec.viewMenu.service

import com.evtetec.viewMenu.data.transformer.DataTransformer

class ViewMenuTransformer : DataTransformer
