/*
 * Thin presenter for My News: its constructor registers it with the view through setPresenter,
 * onShowNews forwards to the view's showNews, and start does nothing.
 */
package com.soldedor.android.views.myNews;

public class MyNewsPresenter implements MyNewsContract.Presenter {
    public final static String TAG = "PRESENTER:MyNews";
    private final MyNewsContract.View view;

    public MyNewsPresenter(MyNewsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onShowNews() {
        this.view.showNews();
    }

    @Override
    public void start() {

    }
}
