package com.alvifen.union.base;

/**
 * Base of the presenters: the screen attaches itself when it is created and the presenter lets
 * go of it in onDestroy.
 */
public class BasePresenter {

    /**
     * The attached screen (Activity or its Context), null before onAttach and after onDestroy.
     */
    protected Object mView;

    public void onAttach(Object view) {
        this.mView = view;
    }

    public void onDestroy() {
        this.mView = null;
    }
}
