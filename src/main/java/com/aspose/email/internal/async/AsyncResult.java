package com.aspose.email.internal.async;

/**
 * The result of one asynchronous call: how it finished, what it failed with, and the caller's
 * state. end() hands it to the callback that it was made with.
 */
public class AsyncResult {

    final AsyncCallback callback;

    Throwable error;

    boolean completedSynchronously;

    Object asyncState;

    AsyncResult(AsyncCallback callback) {

        this.callback = callback;
    }

    public boolean hasError() {
        return this.error != null;
    }

    public Throwable getError() {
        return this.error;
    }

    public boolean getCompletedSynchronously() {
        return this.completedSynchronously;
    }

    public Object getAsyncState() {
        return this.asyncState;
    }

    void complete(boolean completedSynchronously, Object state) {
        this.completedSynchronously = completedSynchronously;
        this.asyncState = state;
    }

    void end() {
        // A null callback means nobody waits on this result.
        if (this.callback != null) {
            this.callback.onCompleted(this);
        }
    }

}
