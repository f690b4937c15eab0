/*
 * Fetches one API response on a background thread through JsonManager and reports to one of two
 * listener interfaces, picked by which constructor built the task. On the UI thread the start
 * callback fires first and an optional modal dialog appears. The raw response text, or a
 * cancellation after a failure, is then passed 250 ms later to a result or error runnable that
 * receives this task.
 */
package com.telneno.thaitvplus.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.telneno.thaitvplus.manager.JsonManager;
import com.telneno.thaitvplus.manager.SharedPrefManager;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class APIRequestTask extends AsyncTask<String, Void, String> {

    public static String TAG = APIRequestTask.class.getSimpleName();

    private ProgressDialog progressDialog;
    private String apiUrl = "";
    private List<NameValuePair> params;
    private Context context;
    private SharedPrefManager prefManager;
    private boolean showProgress;
    /**
     * Echoed back to every callback so one listener can tell its concurrent requests apart.
     */
    int requestId;
    APIRequestCallbacks callbacks;
    APIRequestSearchCallbacks searchCallbacks;
    String searchQuery;
    /**
     * Only one of callbacks and searchCallbacks is set; this flag, true only from the search
     * constructor, tells the lifecycle methods which one to call.
     */
    boolean isSearchRequest = false;

    public APIRequestTask(int requestId, Context context, APIRequestCallbacks callbacks, String apiUrl, List<NameValuePair> params, boolean showProgress) {

        this.callbacks = callbacks;
        this.apiUrl = apiUrl;
        this.params = params;
        this.context = context;
        this.showProgress = showProgress;
        this.requestId = requestId;
        prefManager = SharedPrefManager.getInstance(context);
    }

    public APIRequestTask(int requestId, Context context, APIRequestSearchCallbacks callbacks, String apiUrl, List<NameValuePair> params, boolean showProgress, String searchQuery) {

        this.searchCallbacks = callbacks;
        this.apiUrl = apiUrl;
        this.params = params;
        this.context = context;
        this.showProgress = showProgress;
        this.requestId = requestId;
        prefManager = SharedPrefManager.getInstance(context);
        isSearchRequest = true;
        this.searchQuery = searchQuery;
    }


    /**
     * On Pre Execute..
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if(!isSearchRequest)callbacks.onAPIRequestStart(requestId);
        else searchCallbacks.onAPIRequestStart(requestId);
        // The dialog appears after the start callback and stays until dismissProgressDialog closes
        // it.
        showProgressDialog();
    }

    /**
     * Start fetching data here
     */
    @Override
    protected String doInBackground(String... params) {

        String result = null;
        try {
            // Sends the list given to the constructor; the arguments passed to execute are
            // ignored.
            result = JsonManager.getInstance(context).getJSONObjectAPI(apiUrl, this.params);
        } catch (Exception e) {
            Log.w(TAG, "Error on getJSONObjectAPI, message: " + e.getMessage());
            // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so failures go
            // to the error runnable.
            cancel(true);
        }

        if (result == null) return null;
        return result;
    }

    /**
     * On Post Execute...
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // onPostExecute runs on the UI thread, so this Handler posts there; the result may still
        // be null if JsonManager returned null without throwing.
        new Handler().postDelayed(new APIRequestResultRunnable(APIRequestTask.this, result), 250);
    }


    @Override
    protected void onCancelled() {
        super.onCancelled();
        new Handler().postDelayed(new APIRequestErrorRunnable(APIRequestTask.this), 250);
    }

    /**
     * Show progress dialog
     */
    private void showProgressDialog() {
        if (showProgress) {
            progressDialog = ProgressDialog.show(context, "", "Please wait..");
            // Not cancelable, so the back key cannot close it; only dismissProgressDialog does.
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Dismiss progress dialog
     */
    final void dismissProgressDialog() {
        // The checks skip the call when no dialog was requested, none was created, or it is
        // already closed.
        if (showProgress && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Callbacks from async task
     */
    public interface APIRequestCallbacks {

        public void onAPIRequestResultArray(int requestId, JSONArray jsonArray);
        public void onAPIRequestResultObject(int requestId, JSONObject jsonObject);
        public void onAPIRequestStart(int requestId);
        public void onAPIRequestError(int requestId);
    }

    public interface APIRequestSearchCallbacks {

        public void onAPIRequestResultObject(int requestId, JSONObject jsonObject, String searchQuery);
        public void onAPIRequestStart(int requestId);
        public void onAPIRequestError(int requestId);

    }

}
