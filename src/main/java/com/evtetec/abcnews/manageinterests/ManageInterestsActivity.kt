/*
 * Declares the manage-interests screen as a plain EntityLayoutActivity subclass with no added
 * behavior.
 */
package com.evtetec.abcnews.manageinterests

import com.evtetec.cuento.entity.layout.EntityLayoutActivity

class ManageInterestsActivity : EntityLayoutActivity()
