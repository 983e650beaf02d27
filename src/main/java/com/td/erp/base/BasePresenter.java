package com.td.erp.base;

/**
 * Holds the view that the presenter's results are handed to.
 */
public class BasePresenter {
    private BaseView view;

    public void setView(BaseView view) {
        this.view = view;
    }

    public BaseView getView() {
        return view;
    }
}
