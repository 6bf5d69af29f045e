package com.soldedor.android.common;

/**
 * This specifies the contract between the view and the Presenter.
 */
public interface BaseView<T> {

    /**
     * T is the presenter type that this view is paired with.
     */
    void setPresenter(T presenter);

    void showToast(int message);

    void showToast(String message);
}
