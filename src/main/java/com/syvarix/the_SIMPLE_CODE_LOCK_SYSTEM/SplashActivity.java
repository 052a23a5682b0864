/*
 * Hands the docs folder URL to LoadingTask, with itself as the listener. When onTaskFinished is
 * called it starts MainActivity, and finish() keeps Back from returning to the splash.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: runs LoadingTask and, when it has finished, opens the grid in its place.
 */
public class SplashActivity extends AppCompatActivity implements LoadingTask.LoadingTaskFinishedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new LoadingTask(this).execute("http://docs.example/eppdf/The-SIMPLE-CODE-LOCK-SYSTEM/");
    }

    @Override
    public void onTaskFinished() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
