/*
 * Declares the single start() entry point that presenters implement.
 */
package com.soldedor.android.common;

public interface BasePresenter {

    void start();
}
