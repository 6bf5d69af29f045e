/*
 * A BaseConverter typed from SortableDate to Long that adds no members of its own.
 */
package com.evtetec.entitlement.dtci.persistence

import com.evtetec.model.core.SortableDate
import com.evtetec.persistence.BaseConverter

internal class ContentLicenseStore : BaseConverter<SortableDate, Long>()
