package com.ixlalor.belnolia.activity.zen21.presenter;

/**
 * Base of the presenters that the zen21 views are handed through BaseView.setPresenter.
 */
public interface BasePresenter {
}
