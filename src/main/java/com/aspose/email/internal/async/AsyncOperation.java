package com.aspose.email.internal.async;

/**
 * One operation that a caller waits on. Its pending result reaches the caller's callback once,
 * when the first of its steps completes or fails.
 */
public class AsyncOperation {

    AsyncResult pending;

    final Object state;

    public AsyncOperation(AsyncCallback callback, Object state) {

        this.pending = new AsyncResult(callback);
        this.state = state;
    }

    static void handleFailure(AsyncOperation operation, Throwable error) {
        // Same rule as the success path in StepCompletedCallback: a cleared pending result has
        // already reached the caller.
        if (operation.pending != null) {
            operation.pending.error = error;
            operation.pending.complete(false, operation.state);
            operation.pending.end();
            operation.pending = null;
        }
    }

}
