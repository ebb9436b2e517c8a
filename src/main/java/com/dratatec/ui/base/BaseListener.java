/*
 * Result callbacks for model requests; the error throwable may be null.
 */
package com.dratatec.ui.base;

/**
 * Model层返回监听
 */

public interface BaseListener<T> {
    void onRequestError(Throwable throwable);

    void onRequestSuccess(T response);
}
