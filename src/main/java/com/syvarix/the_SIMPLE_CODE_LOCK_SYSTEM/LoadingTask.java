/*
 * Background task that publishes progress through a five-second loop and then notifies a listener
 * on the UI thread. Since resourcesDontAlreadyExist returns true, doInBackground always runs the
 * loop. onPostExecute does not pass the returned value on to the listener.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import android.os.AsyncTask;
import android.util.Log;

public class LoadingTask extends AsyncTask<String, Integer, Integer> {
    public interface LoadingTaskFinishedListener {
        void onTaskFinished();
    }

    private final LoadingTaskFinishedListener finishedListener;

    public LoadingTask(LoadingTaskFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // params[0] is read without a length check, so execute must get at least one argument.
        Log.i("Tutorial", "Starting task with url: " + params[0]);
        if (resourcesDontAlreadyExist()) {
            downloadResources();
        }
        return 1234;
    }

    private void downloadResources() {
        int count = 5;
        for (int i = 0; i < count; i++) {
            // For i from 0 to 4, progress is 0, 20, 40, 60 and 80; 100 is never published.
            int progress = (int) ((i / (float) count) * 100);
            publishProgress(progress);

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {}
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        finishedListener.onTaskFinished();
    }

    private boolean resourcesDontAlreadyExist() {
        return true;
    }
}
