package com.telneno.thaitvplus.task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Parses the API response and hands it to the task's callbacks,
 * or reports an error when there is no response or it does not parse.
 */
class APIRequestResultRunnable implements Runnable {
    final APIRequestTask task;
    final String response;

    APIRequestResultRunnable(APIRequestTask task, String response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        // The dialog is dismissed first, whichever callback follows.
        task.dismissProgressDialog();
        if (response != null) {
            try {
                if (!task.isSearchRequest) {
                    // The first token decides whether the body is an object or an array; a body
                    // that is neither fails to parse as an array and reports an error.
                    Object dataObject = new JSONTokener(response).nextValue();
                    if (dataObject instanceof JSONObject) {
                        task.callbacks.onAPIRequestResultObject(task.requestId, new JSONObject(response));
                    } else {
                        task.callbacks.onAPIRequestResultArray(task.requestId, new JSONArray(response));
                    }
                } else {
                    // Search requests always expect an object and also get the query back.
                    task.searchCallbacks.onAPIRequestResultObject(task.requestId, new JSONObject(response), task.searchQuery);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                new APIRequestErrorRunnable(task).run();
            }
        } else {
            if (!task.isSearchRequest) {
                task.callbacks.onAPIRequestError(task.requestId);
            } else {
                task.searchCallbacks.onAPIRequestError(task.requestId);
            }
        }
    }
}
