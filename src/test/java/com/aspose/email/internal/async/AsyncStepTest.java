/*
 * Runs AsyncStep on real threads and records every result that reaches the caller's callback. A
 * step that returns should give one result with no error and the caller's state. A step that
 * throws should pass on that same exception. Four steps of one operation released together should
 * reach the callback once. The latch proves only that a first call arrived; the sleeps after it
 * give any extra call time to show up in seen.
 */
package com.aspose.email.internal.async;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class AsyncStepTest {

    /**
     * Callbacks add from step threads while the test thread reads, so the list must tolerate
     * concurrent use.
     */
    final List<AsyncResult> seen = new CopyOnWriteArrayList<AsyncResult>();
    final CountDownLatch called = new CountDownLatch(1);
    final AsyncCallback callback = new AsyncCallback() {
        @Override
        public void onCompleted(AsyncResult result) {
            seen.add(result);
            // A slow caller widens the window in which another step could complete the operation.
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            called.countDown();
        }
    };

    @Test
    void stepThatReturnsCompletesTheOperationWithTheCallersState() throws Exception {
        Object state = new Object();
        new AsyncStep(new AsyncOperation(callback, state), () -> { }).start();

        assertTrue(called.await(10, TimeUnit.SECONDS));
        // Waits past the callback's own sleep so a second call would be counted.
        Thread.sleep(200);
        assertEquals(1, seen.size());
        assertFalse(seen.get(0).hasError());
        assertNull(seen.get(0).getError());
        assertSame(state, seen.get(0).getAsyncState());
        assertFalse(seen.get(0).getCompletedSynchronously());
    }

    @Test
    void stepThatThrowsHandsItsFailureToTheCaller() throws Exception {
        IllegalStateException failure = new IllegalStateException("step failed");
        new AsyncStep(new AsyncOperation(callback, "state"), () -> { throw failure; }).start();

        assertTrue(called.await(10, TimeUnit.SECONDS));
        Thread.sleep(200);
        assertEquals(1, seen.size());
        assertTrue(seen.get(0).hasError());
        // The very instance thrown by the work, not a wrapper.
        assertSame(failure, seen.get(0).getError());
        assertEquals("state", seen.get(0).getAsyncState());
    }

    @Test
    void manyStepsOfOneOperationCompleteItOnce() throws Exception {
        AsyncOperation operation = new AsyncOperation(callback, null);
        CountDownLatch go = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(4);
        for (int i = 0; i < 4; i++) {
            new AsyncStep(operation, () -> {
                try {
                    go.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                done.countDown();
            }).start();
        }
        // Released together, the steps finish at about the same time.
        go.countDown();

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(called.await(10, TimeUnit.SECONDS));
        // AsyncStep ends results under the operation's lock, so four callbacks of 100 ms each
        // would run one after another; 500 ms covers all of them.
        Thread.sleep(500);
        assertEquals(1, seen.size());
    }

}
