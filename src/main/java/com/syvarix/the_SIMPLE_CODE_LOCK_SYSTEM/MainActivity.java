/*
 * Main screen, listing 45 PDF pages in an auto-fitting grid that a search box filters. onCreate
 * starts the ads, builds the master list, and wires the adapter, the layout manager and the text
 * watcher. Tapping a page opens PDFActivity with a URL built from the entry's file name, but only
 * when the connection check passes. Every third opened page, displayAds tries to show the
 * interstitial. The options menu opens an email chooser, the privacy page in WebViewActivity, or a
 * share chooser.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements RecyclerViewAdapter.ItemListener {

    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;
    ArrayList<DataModel> arrayList;
    /**
     * Loaded once in onCreate and shown by displayAds when its counter reaches 3.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Counts item opens between interstitial attempts and runs from 1 to 3.
     */
    int counter = 1;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The completion callback is empty, so the ad loads below start without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        recyclerView = findViewById(R.id.recyclerView);

        // The master list: filter always reads from it, so the search never narrows an already
        // filtered result.
        arrayList = new ArrayList<>();

        // Each entry has the same icon and color, and its file name matches its label in lower
        // case. The URL in onItemClick is built from that file name.
        arrayList.add(new DataModel("Page-1", R.drawable.file_format_pdf, "#09A9FF","page-1.pdf"));
        arrayList.add(new DataModel("Page-2", R.drawable.file_format_pdf, "#09A9FF","page-2.pdf"));
        arrayList.add(new DataModel("Page-3", R.drawable.file_format_pdf, "#09A9FF","page-3.pdf"));
        arrayList.add(new DataModel("Page-4", R.drawable.file_format_pdf, "#09A9FF","page-4.pdf"));
        arrayList.add(new DataModel("Page-5", R.drawable.file_format_pdf, "#09A9FF","page-5.pdf"));
        arrayList.add(new DataModel("Page-6", R.drawable.file_format_pdf, "#09A9FF","page-6.pdf"));
        arrayList.add(new DataModel("Page-7", R.drawable.file_format_pdf, "#09A9FF","page-7.pdf"));
        arrayList.add(new DataModel("Page-8", R.drawable.file_format_pdf, "#09A9FF","page-8.pdf"));
        arrayList.add(new DataModel("Page-9", R.drawable.file_format_pdf, "#09A9FF","page-9.pdf"));
        arrayList.add(new DataModel("Page-10", R.drawable.file_format_pdf, "#09A9FF","page-10.pdf"));
        arrayList.add(new DataModel("Page-11", R.drawable.file_format_pdf, "#09A9FF","page-11.pdf"));
        arrayList.add(new DataModel("Page-12", R.drawable.file_format_pdf, "#09A9FF","page-12.pdf"));
        arrayList.add(new DataModel("Page-13", R.drawable.file_format_pdf, "#09A9FF","page-13.pdf"));
        arrayList.add(new DataModel("Page-14", R.drawable.file_format_pdf, "#09A9FF","page-14.pdf"));
        arrayList.add(new DataModel("Page-15", R.drawable.file_format_pdf, "#09A9FF","page-15.pdf"));
        arrayList.add(new DataModel("Page-16", R.drawable.file_format_pdf, "#09A9FF","page-16.pdf"));
        arrayList.add(new DataModel("Page-17", R.drawable.file_format_pdf, "#09A9FF","page-17.pdf"));
        arrayList.add(new DataModel("Page-18", R.drawable.file_format_pdf, "#09A9FF","page-18.pdf"));
        arrayList.add(new DataModel("Page-19", R.drawable.file_format_pdf, "#09A9FF","page-19.pdf"));
        arrayList.add(new DataModel("Page-20", R.drawable.file_format_pdf, "#09A9FF","page-20.pdf"));
        arrayList.add(new DataModel("Page-21", R.drawable.file_format_pdf, "#09A9FF","page-21.pdf"));
        arrayList.add(new DataModel("Page-22", R.drawable.file_format_pdf, "#09A9FF","page-22.pdf"));
        arrayList.add(new DataModel("Page-23", R.drawable.file_format_pdf, "#09A9FF","page-23.pdf"));
        arrayList.add(new DataModel("Page-24", R.drawable.file_format_pdf, "#09A9FF","page-24.pdf"));
        arrayList.add(new DataModel("Page-25", R.drawable.file_format_pdf, "#09A9FF","page-25.pdf"));
        arrayList.add(new DataModel("Page-26", R.drawable.file_format_pdf, "#09A9FF","page-26.pdf"));
        arrayList.add(new DataModel("Page-27", R.drawable.file_format_pdf, "#09A9FF","page-27.pdf"));
        arrayList.add(new DataModel("Page-28", R.drawable.file_format_pdf, "#09A9FF","page-28.pdf"));
        arrayList.add(new DataModel("Page-29", R.drawable.file_format_pdf, "#09A9FF","page-29.pdf"));
        arrayList.add(new DataModel("Page-30", R.drawable.file_format_pdf, "#09A9FF","page-30.pdf"));
        arrayList.add(new DataModel("Page-31", R.drawable.file_format_pdf, "#09A9FF","page-31.pdf"));
        arrayList.add(new DataModel("Page-32", R.drawable.file_format_pdf, "#09A9FF","page-32.pdf"));
        arrayList.add(new DataModel("Page-33", R.drawable.file_format_pdf, "#09A9FF","page-33.pdf"));
        arrayList.add(new DataModel("Page-34", R.drawable.file_format_pdf, "#09A9FF","page-34.pdf"));
        arrayList.add(new DataModel("Page-35", R.drawable.file_format_pdf, "#09A9FF","page-35.pdf"));
        arrayList.add(new DataModel("Page-36", R.drawable.file_format_pdf, "#09A9FF","page-36.pdf"));
        arrayList.add(new DataModel("Page-37", R.drawable.file_format_pdf, "#09A9FF","page-37.pdf"));
        arrayList.add(new DataModel("Page-38", R.drawable.file_format_pdf, "#09A9FF","page-38.pdf"));
        arrayList.add(new DataModel("Page-39", R.drawable.file_format_pdf, "#09A9FF","page-39.pdf"));
        arrayList.add(new DataModel("Page-40", R.drawable.file_format_pdf, "#09A9FF","page-40.pdf"));
        arrayList.add(new DataModel("Page-41", R.drawable.file_format_pdf, "#09A9FF","page-41.pdf"));
        arrayList.add(new DataModel("Page-42", R.drawable.file_format_pdf, "#09A9FF","page-42.pdf"));
        arrayList.add(new DataModel("Page-43", R.drawable.file_format_pdf, "#09A9FF","page-43.pdf"));
        arrayList.add(new DataModel("Page-44", R.drawable.file_format_pdf, "#09A9FF","page-44.pdf"));
        arrayList.add(new DataModel("Page-45", R.drawable.file_format_pdf, "#09A9FF","page-45.pdf"));

        // set up the RecyclerView
        adapter = new RecyclerViewAdapter(this,  arrayList,this);
        recyclerView.setAdapter(adapter);
        // Asks for columns about 500 pixels wide, so the grid shows as many of them as fit, and at
        // least one.
        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(this, 500);
        recyclerView.setLayoutManager(layoutManager);

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including deletions, so clearing the box gives back the full
                // list.
                filter(s.toString());
            }
        });

    }

    @Override
    public void onItemClick(DataModel dataModel) {
        // On failure, no activity starts and the ad counter stays where it is.
        if (InternetConnection.checkConnection(this)){
            Intent intent = new Intent(MainActivity.this, PDFActivity.class);
            // For example, the entry "Page-3" opens the base path with page-3.pdf appended.
            String pdfURL = "http://docs.example/eppdf/The-SIMPLE-CODE-LOCK-SYSTEM/" + dataModel.getPdfFile();
            // PDFActivity receives the URL and the title under the extra keys "url" and "title".
            intent.putExtra("url", pdfURL);
            intent.putExtra("title", dataModel.getText());
            startActivity(intent);
            // Called after startActivity, so an interstitial shown here covers the screen the app
            // is leaving.
            displayAds();
        }else{
            CustomToast.showToast(this,"Please check your Internet connection", R.drawable.network_check);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the Menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // The superclass result decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){

            case R.id.contact:
                // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps; the
                // address and subject travel as extras.
                Intent contact = new Intent(Intent.ACTION_SENDTO);
                contact.setData(Uri.parse("mailto:"));
                contact.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                contact.putExtra(Intent.EXTRA_SUBJECT, "Your Query !!!");
                startActivity(Intent.createChooser(contact, "Email via..."));
                break;

            case R.id.privacy:
                // Reuses the "url" and "title" extra keys that onItemClick passes to PDFActivity.
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://docs.example/Privacy_policy.html");
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
                break;

            case R.id.share:

                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareText = "\nLet me recommend you this application\n\n";
                    // The Play Store link is built from this app's package name.
                    shareText = shareText + "https://play.google.com/store/apps/details?id=" + "com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM" +"\n\n";
                    share.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(share, "choose one"));
                } catch(Exception e) {
                }

                break;


        }
        // Returns true for every item, matched or not, so no selection falls through to the
        // superclass.
        return true;
    }

    /**
     * Matching is a case-insensitive substring test on the label. "age-1" matches Page-1 and
     * Page-10 to Page-19, and an empty string matches all 45 entries.
     */
    void filter(String text){
        ArrayList<DataModel> temp = new ArrayList<>();
        for(DataModel d: arrayList){
            // Both sides go to lower case, so "PAGE" and "page" match the same entries.
            if(d.getText().toLowerCase().contains(text.toLowerCase())){
                temp.add(d);
            }
        }
        //update recycler
        adapter.updateList(temp);
    }

    public void displayAds() {

        // With counter starting at 1, the first two calls raise it to 2 and then 3. The third call
        // tries the interstitial and resets the counter, so a show is attempted on every third
        // opened page.
        if (counter==3){

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                counter = 1;
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                // The counter resets even when no ad was ready, so that chance is skipped and the
                // count starts over.
                counter = 1;
            }

        }else {
            counter += 1;
        }
    }


}
