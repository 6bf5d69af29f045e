/*
 * Concrete article screen that inherits all entity layout behavior unchanged.
 */
package com.evtetec.cuento.entity.article

import com.evtetec.cuento.entity.layout.EntityLayoutActivity

class ArticleEntityActivity : EntityLayoutActivity()
