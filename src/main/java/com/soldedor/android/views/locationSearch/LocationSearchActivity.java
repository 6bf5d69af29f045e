/*
 * Runs the location search screen: the options menu opens its search field at once, each text
 * change or submit goes to the presenter's searchFor, and each result list the presenter sends to
 * displayData replaces the RecyclerView's adapter. A tapped row goes through the adapter to the
 * presenter, which then calls either toastMessage or dismiss. Dismiss and collapsing the search
 * field both finish the activity. The presenter is built in onCreate, before the menu's listeners
 * can fire. onDestroy drops the references so that a result arriving late is skipped.
 */
package com.soldedor.android.views.locationSearch;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.android.R;
import com.soldedor.android.common.AbstractAbcActivity;
import com.soldedor.android.common.AppPreferences;
import com.soldedor.android.common.OnFragmentActivityInteractionListener;
import com.soldedor.android.models.weather.Location;

import java.util.List;

public class LocationSearchActivity extends AbstractAbcActivity implements OnFragmentActivityInteractionListener, LocationSearchContract.View {
    private LocationSearchContract.Presenter presenter;
    private RecyclerView recyclerView;
    private SearchView searchView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);

        // mvp creation
        presenter = new LocationSearchPresenter(this, AppPreferences.getInstance(getApplicationContext()));

        recyclerView = findViewById(R.id.recycler_view);
        // The RecyclerView's own size does not depend on how many results arrive, so adapter
        // changes need not re-measure the view itself.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        this.setFragmentActionBar((Toolbar) findViewById(R.id.toolbar));
        this.setHomeAsUpEnabled(true);
        this.setToolbarTitle(getString(R.string.label_weather_settings));
        this.setHomeIcon(R.drawable.ic_close_blue);
        this.setToolbarElevation(0);
    }

    @Override
    protected void onDestroy() {
        // displayData checks recyclerView for null, so a search response that lands after this
        // point is dropped instead of touching a destroyed screen.
        this.presenter = null;
        this.recyclerView = null;
        this.searchView = null;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        // Collapsing the search field closes the whole screen; expanding is simply allowed.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // fully expanded.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // close up.
                LocationSearchActivity.this.finish();
                return true;
            }
        });

        if (searchMenuItem != null) {
            // Expanding right away opens the search field without a tap. The collapse listener is
            // already registered by now, so a later collapse finishes the activity.
            searchMenuItem.expandActionView();
            this.searchView = (SearchView) searchMenuItem.getActionView();
        }

        if (this.searchView != null) {
            SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    // Fires on every keystroke, so each character typed starts a new request; the
                    // presenter cancels the previous one.
                    LocationSearchActivity.this.presenter.searchFor(query);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    LocationSearchActivity.this.presenter.searchFor(query);
                    return true;
                }
            };

            this.searchView.setOnQueryTextListener(listener);
        }

        return true;
    }

    @Override
    public void displayData(List<Location> locationList) {
        if (recyclerView != null) {
            // A fresh adapter is built for each result list instead of updating the old one. It
            // shares the presenter so that row taps reach onClickLocation.
            LocationSearchAdapter adapter = new LocationSearchAdapter(locationList, presenter);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void toastMessage(int resourceId) {
        Toast.makeText(getApplicationContext(), resourceId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismiss() {
        // Called by the presenter once a new location has been saved.
        finish();
    }
}
