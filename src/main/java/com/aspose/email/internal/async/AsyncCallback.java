package com.aspose.email.internal.async;

/**
 * Receives an AsyncResult once the asynchronous call that it belongs to has ended.
 */
public abstract class AsyncCallback {

    public abstract void onCompleted(AsyncResult result);

}
