/*
 * Lets a row holder move a category between the adapter's followed and unfollowed lists.
 */
package com.soldedor.android.views.settings.personalization;

import com.soldedor.android.models.personalization.Category;

public interface PersonalizationAdapterListener {
    void setSubscribed(Category model);
    void setUnsubscribed(Category model);
}
