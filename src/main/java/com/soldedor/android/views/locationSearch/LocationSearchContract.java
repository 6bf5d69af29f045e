/*
 * Pairs the search screen's View, which shows results and messages and can close itself, with the
 * Presenter, which runs searches and handles row taps.
 */
package com.soldedor.android.views.locationSearch;

import com.soldedor.android.models.weather.Location;

import java.util.List;

public interface LocationSearchContract {
    interface View {
        void displayData(List<Location> locationList);
        void toastMessage(int resourceId);
        void dismiss();
    }

    interface Presenter {
        void searchFor(String search);
        void onClickLocation(Location location);
    }
}
