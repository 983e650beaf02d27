package com.td.erp.base;

/**
 * Screen side of the presenter: every result arrives in onSuccess and is told apart by its bean
 * class; onFail gets the error text.
 */
public interface BaseView {
    void onSuccess(Object o);

    void onFail(String msg);
}
