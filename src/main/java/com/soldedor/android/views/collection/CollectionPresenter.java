/*
 * Presenter for the collection screen; its constructor registers itself with the view through
 * setPresenter, and start does nothing.
 */
package com.soldedor.android.views.collection;

public class CollectionPresenter implements CollectionContract.Presenter  {
    public static final String TAG = "PRESENTER:collection";
    private final CollectionContract.View view;

    public CollectionPresenter(CollectionContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }
}
