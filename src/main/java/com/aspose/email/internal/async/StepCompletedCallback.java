/*
 * Reacts to a step finishing by routing an error to the operation's failure handler, or else by
 * completing, ending and clearing the operation's pending result with the step's synchronous flag
 * and operation state.
 */
package com.aspose.email.internal.async;

class StepCompletedCallback extends AsyncCallback {

    final AsyncStep owner;

    StepCompletedCallback(AsyncStep owner) {
    
        this.owner = owner;
    }

	@Override
	public void onCompleted(AsyncResult result) {
        // A failed step is handed to the operation's failure handling instead of completing it
        if (result.hasError()) {
            AsyncOperation.handleFailure(this.owner.operation, result.getError());
            return;
        }

        if (this.owner.operation.pending != null) {
            this.owner.operation.pending.complete(result.getCompletedSynchronously(), this.owner.operation.state);
            this.owner.operation.pending.end();
            // Clearing it means a later successful callback for the same operation finds null and
            // does nothing.
            this.owner.operation.pending = null;
        }
    }

}
