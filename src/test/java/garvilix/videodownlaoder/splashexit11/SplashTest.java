/*
 * Tests SplashActivity's app list against a local AppListServer. On start the activity shows the
 * cached list from AppPreferences if it is under six hours old; otherwise it fetches, saves the
 * JSON and the fetch time, and fills three grids. cache() plants a list with a backdated
 * timestamp, answer() swaps in a server that holds replies on a latch and counts requests, and
 * waitForGrids drains the main looper until the first grid shows a given name. Further tests cover
 * tapping an app, the skip and policy buttons, the policy web view and the exit rule for the back
 * key.
 */
package garvilix.videodownlaoder.splashexit11;

import static garvilix.videodownlaoder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppListServer;
import garvilix.videodownlaoder.Main;
import garvilix.videodownlaoder.R;
import unnamed.AppConfig;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Thirteen entries named Cached0 to Cached12; as cacheUnderSixHoursIsShownWithoutARequest
     * checks, the thirteenth, Cached12, lands first in the third grid.
     */
    private static final String CACHED = "{\"data\":[" + apps("Cached", 13) + "]}";
    private HttpServer server;
    private AppPreferences prefs;

    private static String apps(String prefix, int count) {
        StringBuilder apps = new StringBuilder();
        for (int i = 0; i < count; i++) {
            apps.append(i == 0 ? "" : ",").append("{\"application_name\":\"").append(prefix).append(i)
                    .append("\",\"application_link\":\"market://details?id=app").append(i)
                    .append("\",\"icon\":\"").append(i).append(".png\"}");
        }
        return apps.toString();
    }

    @Before
    public void setUp() throws Exception {
        // AppConfig.serverUrl is static, so each test points the app at its own server before any
        // activity is built.
        server = AppListServer.start(0, new File("stubs/apps.json"));
        AppConfig.serverUrl = AppListServer.url(server);
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void cache(String json, int hoursAgo) {
        prefs.putString("exit_json", json);
        // The dd-MM-yyyy HH:mm:ss format is the one the tests read back from
        // "time_of_get_app_EXIT". The extra minute makes hoursAgo 6 clearly over six hours and
        // hoursAgo 5 still under, and hoursAgo 0 a cache one minute old.
        prefs.putString("time_of_get_app_EXIT", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - hoursAgo * 3600000L - 60000)));
    }

    private SplashActivity start(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static GridView grid(Activity activity, int id) {
        return (GridView) activity.findViewById(id);
    }

    /**
     * Asks the adapter for a fresh item view, so names can be read even though the grid itself has
     * never laid out children.
     */
    private static String name(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.app_name)).getText()
                .toString();
    }

    private static void waitForGrids(Activity activity, String firstName) throws InterruptedException {
        // The adapter is null until the grids are filled, so it is checked before a name is read
        // from position 0.
        waitFor(() -> grid(activity, R.id.gvAppList).getAdapter() != null
                && name(grid(activity, R.id.gvAppList), 0).equals(firstName));
    }

    @Test
    public void firstStartFetchesSavesAndFillsTheThreeGrids() throws Exception {
        SplashActivity splash = start(new Intent());
        // The first name in stubs/apps.json, so seeing it proves the list came from the server and
        // not from the cache.
        waitForGrids(splash, "Video Player");
        assertEquals(9, grid(splash, R.id.gvAppList).getCount());
        assertEquals(3, grid(splash, R.id.gvAppList1).getCount());
        assertEquals(2, grid(splash, R.id.gvAppList2).getCount());
        assertEquals("Weather", name(grid(splash, R.id.gvAppList1), 0));
        assertEquals("Unit Converter", name(grid(splash, R.id.gvAppList2), 1));
        assertTrue(prefs.getString("exit_json").contains("Unit Converter"));
        Date saved = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(prefs.getString("time_of_get_app_EXIT"));
        // The saved time has only second precision, so it is checked to lie within a minute of now
        // rather than compared exactly.
        assertTrue(Math.abs(saved.getTime() - System.currentTimeMillis()) < 60000);
    }

    @Test
    public void cacheUnderSixHoursIsShownWithoutARequest() throws Exception {
        cache(CACHED, 5);
        // With the server stopped any fetch would fail, so the cached names appearing shows the
        // activity made no request.
        server.stop(0);
        SplashActivity splash = start(new Intent());
        waitForGrids(splash, "Cached0");
        assertEquals("Cached12", name(grid(splash, R.id.gvAppList2), 0));
    }

    @Test
    public void cacheSixHoursOldIsFetchedAgain() throws Exception {
        cache(CACHED, 6);
        SplashActivity splash = start(new Intent());
        waitForGrids(splash, "Video Player");
    }

    /** Serves every request with the body once release is counted down; counts the requests. */
    private AtomicInteger answer(String body, CountDownLatch release) throws IOException {
        AtomicInteger requests = new AtomicInteger();
        // The shared server is replaced; tearDown then stops the replacement, since it is stored
        // in the same field.
        server.stop(0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            try {
                // Each handler thread blocks here, letting the test decide when the reply arrives
                // relative to the activity's start.
                release.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] bytes = body.getBytes("UTF-8");
            // For the JDK server a length of 0 means chunked transfer, so an empty body is sent
            // with -1, meaning no body at all.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        AppConfig.serverUrl = AppListServer.url(server);
        return requests;
    }

    @Test
    public void fetchRefillsTheSharedListsOnTheMainThread() throws Exception {
        // The first start, with a fresh cache, fills SplashActivity's static name lists with
        // Cached names. Aging the cache afterwards forces the second start to fetch.
        cache(CACHED, 0);
        waitForGrids(start(new Intent()), "Cached0");
        cache(CACHED, 6);
        CountDownLatch release = new CountDownLatch(1);
        answer("{\"data\":[" + apps("Fetched", 13) + "]}", release);
        SplashActivity splash = start(new Intent());
        // Released only after start returns, so the reply reaches the worker while the test
        // thread, not the main looper, is running.
        release.countDown();
        // Polls up to 2000 × 10 ms, 20 seconds, for the worker to store the fetched JSON without
        // idling the looper. The following 300 ms lets any further background work finish.
        for (int i = 0; i < 2000 && !prefs.getString("exit_json").contains("Fetched"); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
        // the worker saved the new list; the grids' lists change only when the main looper runs
        assertEquals("Cached0", SplashActivity.names1.get(0));
        waitForGrids(splash, "Fetched0");
    }

    @Test
    public void emptyResponseIsFetchedOnce() throws Exception {
        // A latch counted at 0 makes await return at once, so the empty reply is sent without
        // waiting.
        AtomicInteger requests = answer("", new CountDownLatch(0));
        start(new Intent());
        // The fetch time is saved even for an empty reply, which marks the point where the fetch
        // has finished.
        waitFor(() -> !prefs.getString("time_of_get_app_EXIT").isEmpty());
        // Extra sleeps and one looper run give any second request a chance to happen before
        // exactly one is asserted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        assertEquals(1, requests.get());
    }

    @Test
    public void serverErrorKeepsTheGridsEmptyAndSavesNothing() throws Exception {
        // With "missing/" added the path no longer matches, so the server answers 404.
        AppConfig.serverUrl = AppListServer.url(server) + "missing/";
        SplashActivity splash = start(new Intent());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, grid(splash, R.id.gvAppList).getAdapter());
        assertEquals("", prefs.getString("exit_json"));
        assertEquals("", prefs.getString("time_of_get_app_EXIT"));
    }

    @Test
    public void tapOnAnAppOpensItsLink() throws Exception {
        cache(CACHED, 0);
        SplashActivity splash = start(new Intent());
        waitForGrids(splash, "Cached0");
        GridView third = grid(splash, R.id.gvAppList2);
        // Position 0 of the third grid holds Cached12, so its link ends in app12.
        third.performItemClick(null, 0, 0);
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://details?id=app12"), view.getData());

        // With activity checks on, Robolectric throws ActivityNotFoundException for intents no
        // activity handles. This makes the market link fail and brings up the app's toast.
        shadowOf(splash.getApplication()).checkActivities(true);
        grid(splash, R.id.gvAppList).performItemClick(null, 1, 1);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipOpensTheStartScreenWhoseButtonOpensMain() {
        SplashActivity splash = start(new Intent());
        splash.findViewById(R.id.btn_skip).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Splash2Activity.class.getName(), next.getComponent().getClassName());
        Splash2Activity splash2 = Robolectric.buildActivity(Splash2Activity.class, next).setup().get();
        splash2.findViewById(R.id.btn_start).performClick();
        assertEquals(Main.class.getName(), shadowOf(splash2).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyOpensTheWebViewOnlyWithANetwork() {
        SplashActivity splash = start(new Intent());
        splash.findViewById(R.id.policy).performClick();
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), policy.getComponent().getClassName());

        ConnectivityManager connectivity = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info is treated as no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash.findViewById(R.id.policy).performClick();
        // The first click's intent was already taken by getNextStartedActivity, so null here means
        // the second click started nothing.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webViewLoadsThePolicyAndHandsOtherSchemesOn() {
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(AppConfig.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // false keeps an https page inside the WebView with no intent, while true hands the mailto
        // link to another activity.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://apps.example/terms"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:privacy@apps.example"));
        assertEquals(Uri.parse("mailto:privacy@apps.example"), shadowOf(activity).getNextStartedActivity().getData());
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", AppConfig.privacyPolicyUrl);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backExitsOnASecondPressWithinTwoSeconds() {
        SplashActivity splash = start(new Intent());
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        // Moving the looper clock 2.1 seconds ahead passes the two-second window, so the next
        // press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());

        // With the fromNotification extra set to true, a single press finishes the activity.
        SplashActivity fromNotification = start(new Intent().putExtra("fromNotification", true));
        fromNotification.onBackPressed();
        assertTrue(fromNotification.isFinishing());
    }
}
