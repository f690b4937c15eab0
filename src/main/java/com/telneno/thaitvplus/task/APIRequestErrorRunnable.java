package com.telneno.thaitvplus.task;

/**
 * Reports an API request error to the task's callbacks
 * and then dismisses the progress dialog.
 */
class APIRequestErrorRunnable implements Runnable {
    final APIRequestTask task;

    APIRequestErrorRunnable(APIRequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The error goes to the search callbacks or the plain ones, following the request kind.
        if (!task.isSearchRequest) {
            task.callbacks.onAPIRequestError(task.requestId);
        } else {
            task.searchCallbacks.onAPIRequestError(task.requestId);
        }
        // Here the dialog is dismissed only after the error callback returns.
        task.dismissProgressDialog();
    }
}
