/*
 * Entity layout activity subclass that serves as the view-more screen.
 */
package com.evtetec.abcnews.viewmore.layout

import com.evtetec.cuento.entity.layout.EntityLayoutActivity

class ViewMoreActivity : EntityLayoutActivity()
