/*
 * Fetches the whole file into memory on a background thread, then renders those bytes on the main
 * thread. A failed fetch or a failed render is only logged under the tag PDFActivity, so the
 * screen stays blank rather than closing or alerting the user.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the PDF at the intent's "url" under the intent's "title". The file is fetched in the
 * background and then handed to the PDF view.
 */
public class PDFActivity extends AppCompatActivity {

    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        setTitle(getIntent().getStringExtra("title"));
        // The view must be found before the task starts, because onPostExecute uses this field.
        pdfView = findViewById(R.id.pdfView);
        new RetrievePDF().execute(getIntent().getStringExtra("url"));
    }

    class RetrievePDF extends AsyncTask<String, Void, byte[]> {

        @Override
        protected byte[] doInBackground(String... urls) {
            // try-with-resources closes the stream on every path. A malformed address or an HTTP
            // error such as 404 comes up as an IOException and lands in the catch below.
            try (InputStream in = new URL(urls[0]).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read blocks until it has at least one byte or reaches the end, where it returns
                // -1 and stops the loop, so the body is gathered in chunks of up to 8192 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } catch (IOException e) {
                Log.e("PDFActivity", "Could not fetch " + urls[0], e);
                // Null is the failure signal that onPostExecute checks.
                return null;
            }
        }

        @Override
        protected void onPostExecute(byte[] pdf) {
            if (pdf != null) {
                // Rendering errors reach this listener instead of being thrown, so a body that is
                // not a valid PDF is logged, not fatal.
                pdfView.fromBytes(pdf).onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        Log.e("PDFActivity", "Could not show the PDF", t);
                    }
                }).load();
            }
        }
    }
}
