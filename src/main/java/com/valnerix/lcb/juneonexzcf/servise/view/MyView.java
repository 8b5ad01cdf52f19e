/*
 * Callback pair for an asynchronous request: onSuccess receives the typed body, onError receives a
 * message string.
 */
package com.valnerix.lcb.juneonexzcf.servise.view;

public interface MyView<T>{

    void onSuccess(T body);
    void onError(String error);
}
