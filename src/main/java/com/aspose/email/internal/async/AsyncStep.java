package com.aspose.email.internal.async;

/**
 * One piece of work of an operation, run on a thread of its own. Its result, carrying what the
 * work threw, goes to a StepCompletedCallback.
 */
public class AsyncStep {

    final AsyncOperation operation;

    final Runnable work;

    public AsyncStep(AsyncOperation operation, Runnable work) {

        this.operation = operation;
        this.work = work;
    }

    public void start() {
        new Thread(new Runnable() {
            public void run() {
                AsyncResult result = new AsyncResult(new StepCompletedCallback(AsyncStep.this));
                try {
                    work.run();
                } catch (Throwable t) {
                    result.error = t;
                }
                result.complete(false, null);
                // StepCompletedCallback checks and clears the operation's pending result, so the
                // steps of one operation hand their results on one at a time.
                synchronized (operation) {
                    result.end();
                }
            }
        }).start();
    }

}
