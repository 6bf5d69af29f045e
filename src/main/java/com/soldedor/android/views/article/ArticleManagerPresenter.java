package com.soldedor.android.views.article;

/**
 * Presenter of the article pager: it registers itself with its view and has nothing of its own to
 * load, since each ArticleFragment has its own presenter.
 */
public class ArticleManagerPresenter implements ArticleManagerContract.Presenter {

    private final ArticleManagerContract.View view;

    public ArticleManagerPresenter(ArticleManagerContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }
}
