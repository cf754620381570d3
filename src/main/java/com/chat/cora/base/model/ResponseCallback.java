/*
 * Callback contract for an asynchronous request: called when the request starts, on success or
 * error, and when the response finishes.
 */
package com.chat.cora.base.model;

import io.reactivex.disposables.Disposable;

public interface ResponseCallback<T> {
    void onRequestStart(Disposable disposable);

    void onSuccess(T data);

    void onError(int errorCode, Throwable errorBody, String errorMsg);

    void onResponseFinish();
}
