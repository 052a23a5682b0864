/*
 * Robolectric tests of the grid screen. cell and tap bind and click a holder after idling the main
 * looper, and chosen unwraps the share and email choosers. viewerLog runs PDFActivity against a
 * local file server that it reaches through the JVM's HTTP proxy settings. Ads, toasts and log
 * lines are read back through Robolectric shadows; the ad classes log under the tag Ads. Each test
 * gets a fresh MainActivity from setUp, and server stays null unless viewerLog ran.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import static com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM.LauncherTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

import example.docs.DocsServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class MainActivityTest {

    MainActivity activity;
    DocsServer server;

    @Before
    public void setUp() {
        // setupActivity drives create, start and resume, so the grid and the banner request exist
        // before each test.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    View cell(int position) {
        // Idling runs the pending layout passes. Without them findViewHolderForAdapterPosition
        // returns null and the next call throws.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    Intent tap(int position) {
        cell(position).performClick();
        // Null when the tap started nothing, which the offline test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks the menu item and returns the intent inside the chooser it starts, checking its title. */
    Intent chosen(int item, String title) {
        shadowOf(activity).clickMenuItem(item);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real intent, which is returned for the caller to check.
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void gridShowsAll45PagesInTwoColumns() {
        View first = cell(0);
        assertEquals(45, activity.adapter.getItemCount());
        assertEquals("Page-1", ((TextView) first.findViewById(R.id.textView)).getText().toString());
        assertEquals(0xFF09A9FF, ((ColorDrawable) first.getBackground()).getColor());
        ImageView icon = first.findViewById(R.id.imageView);
        // getCreatedFromResId tells which drawable resource the icon was built from.
        assertEquals(R.drawable.file_format_pdf, shadowOf(icon.getDrawable()).getCreatedFromResId());
        GridLayoutManager grid = (GridLayoutManager) activity.recyclerView.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        // A layout pass at 1600 pixels wide must raise the span count from two to three, so the
        // columns follow the measured width.
        activity.recyclerView.layout(0, 0, 1600, 1920);
        assertEquals(3, grid.getSpanCount());
    }

    @Test
    public void filterKeepsMatchingLabelsAndTapOpensTheTappedOne() {
        EditText search = activity.findViewById(R.id.search);
        // Matching ignores case: "page-4" keeps Page-4 and Page-40 to Page-45, which is seven
        // labels, and puts Page-40 at position 1.
        search.setText("page-4");
        assertEquals(7, activity.adapter.getItemCount());
        assertEquals("Page-40", tap(1).getStringExtra("title"));
        // An empty filter brings back all 45 entries.
        search.setText("");
        assertEquals(45, activity.adapter.getItemCount());
    }

    /** Serves page-3.pdf through the docs.example stand-in and returns what PDFActivity, started with the intent, logs. */
    String viewerLog(Intent intent) throws Exception {
        Path folder = Files.createTempDirectory("docs");
        Path pdf = folder.resolve("eppdf/The-SIMPLE-CODE-LOCK-SYSTEM/page-3.pdf");
        Files.createDirectories(pdf.getParent());
        // Only the PDF header bytes: enough for the fetch to succeed, but not a document that
        // renders.
        Files.write(pdf, "%PDF-1.4".getBytes());
        // Port 0 lets the system pick a free port, which is read back below.
        server = new DocsServer(folder, 0);
        // Routing plain HTTP through the local server as a proxy means docs.example never has to
        // resolve. The server receives the full URL, and its path picks the file.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.server.getAddress().getPort());
        assertEquals(intent.getStringExtra("title"), Robolectric.buildActivity(PDFActivity.class, intent).setup().get().getTitle());
        // The first log line under PDFActivity is either the fetch failure or the render failure,
        // so it marks the end of the viewer's work.
        waitFor(() -> !ShadowLog.getLogsForTag("PDFActivity").isEmpty());
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.server.stop(0);
        return ShadowLog.getLogsForTag("PDFActivity").get(0).msg;
    }

    @Test
    public void onlineTapOpensThePdfWhichIsFetched() throws Exception {
        // Position 2 is the third cell, Page-3, which maps to page-3.pdf.
        Intent intent = tap(2);
        assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://docs.example/eppdf/The-SIMPLE-CODE-LOCK-SYSTEM/page-3.pdf", intent.getStringExtra("url"));
        // The native renderer is missing here, so the viewer reports the bytes it got as an error.
        assertEquals("Could not show the PDF", viewerLog(intent));
        // Exactly one request, answered 200, shows that the bytes came from the local server.
        assertEquals("[GET http://docs.example/eppdf/The-SIMPLE-CODE-LOCK-SYSTEM/page-3.pdf 200]", server.requests.toString());
    }

    @Test
    public void missingPdfIsLoggedNotShown() throws Exception {
        String url = "http://docs.example/eppdf/The-SIMPLE-CODE-LOCK-SYSTEM/page-46.pdf";
        // page-46.pdf is not in the folder, so the server answers 404, openStream throws, and the
        // fetch failure is the one log line.
        assertEquals("Could not fetch " + url, viewerLog(new Intent().putExtra("url", url).putExtra("title", "Page-46")));
    }

    @Test
    public void offlineTapOpensNothingAndShowsToasts() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, checkConnection reports false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(tap(0));
        // The tap is still counted even though nothing opened.
        assertEquals(1, activity.counter);
        // Two toasts: the plain text one checked next, and a custom one with an image view.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Please check your Internet connection"));
        Toast custom = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, custom.getDuration());
        ImageView image = custom.getView().findViewById(R.id.image);
        assertEquals(R.drawable.network_check, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void everyThirdOpeningShowsTheInterstitial() {
        // The banner is requested once, during setup.
        assertEquals("Banner ad requested", ShadowLog.getLogsForTag("Ads").get(0).msg);
        tap(0);
        tap(1);
        // The first two openings add nothing under Ads.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        tap(2);
        // The third opening shows the interstitial, and the counter then reads 1.
        assertEquals("Interstitial ad shown", ShadowLog.getLogsForTag("Ads").get(1).msg);
        assertEquals(1, activity.counter);
        for (int i = 0; i < 3; i++) {
            tap(i);
        }
        // The single load is used up, so the sixth opening shows nothing but still restarts the count.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
        assertEquals(1, activity.counter);
    }

    @Test
    public void contactSendsAnEmail() {
        // mailto: with ACTION_SENDTO limits the chooser to apps that handle email.
        Intent email = chosen(R.id.contact, "Email via...");
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse("mailto:"), email.getData());
        assertArrayEquals(new String[]{"contact@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Your Query !!!", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void privacyPolicyOpensInTheWebView() {
        shadowOf(activity).clickMenuItem(R.id.privacy);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started intent is replayed into a WebViewActivity to check the title and page it
        // carries.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", web.getTitle().toString());
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("http://docs.example/Privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void shareSendsTheStoreLink() {
        // Only containment is checked, so the share text may hold more than the link.
        assertTrue(chosen(R.id.share, "choose one").getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM"));
    }
}
