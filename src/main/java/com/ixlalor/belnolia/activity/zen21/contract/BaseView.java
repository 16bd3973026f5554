package com.ixlalor.belnolia.activity.zen21.contract;

/**
 *  Base view interface.
 */
public interface BaseView<T> {
    /**
     * Called to hand the view its presenter; T is the presenter type that view talks to.
     */
    void setPresenter(T presenter);
}
