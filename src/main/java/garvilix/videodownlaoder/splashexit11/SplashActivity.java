/*
 * Shows a splash screen with three grids of promoted apps read from a JSON list, along with a skip
 * button, a privacy policy link and two interstitial ads. onCreate binds the views and calls
 * refreshAppLists, which compares the saved fetch time with now. When the data is under six hours
 * old it fills the grids from the JSON cached in preferences; otherwise, when online, it fetches
 * fresh JSON on a background thread. A successful fetch stores the JSON and the time, then reruns
 * refreshAppLists on the UI thread. The nine static lists hold the parsed entries, and the
 * adapters and item click handlers both index them by position.
 */
package garvilix.videodownlaoder.splashexit11;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvilix.videodownlaoder.R;
import garvilix.videodownlaoder.splashexit11.Modal.ExpandableGridView;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppListAdapter;
import unnamed.AppListAdapter1;
import unnamed.AppListAdapter2;
import unnamed.AppPreferences;
import unnamed.BaseActivity;

public class SplashActivity extends BaseActivity {


    /**
     * Entries 9 to 11 of the JSON "data" array, for the second grid. These lists are static, so
     * the same list objects outlive an activity instance and are cleared and refilled in place.
     */
    public static ArrayList<String> iconUrls2 = new ArrayList<>();
    public static ArrayList<String> names2 = new ArrayList<>();
    public static ArrayList<String> links2 = new ArrayList<>();
    /**
     * Entries from index 12 to the end of the array, for the third grid.
     */
    public static ArrayList<String> iconUrls3 = new ArrayList<>();
    public static ArrayList<String> names3 = new ArrayList<>();
    public static ArrayList<String> links3 = new ArrayList<>();
    /**
     * Entries 0 to 8 of the array, for the first grid.
     */
    public static ArrayList<String> iconUrls1 = new ArrayList<>();
    public static ArrayList<String> names1 = new ArrayList<>();
    public static ArrayList<String> links1 = new ArrayList<>();
    ImageView btnSkip;
    ExpandableGridView gvAppList1;
    ExpandableGridView gvAppList2;
    ExpandableGridView gvAppList3;
    private AppPreferences prefs;
    TextView policy;
    /**
     * Set once a fetch succeeds. It stops populateAppGrids from fetching again when the stored
     * JSON is empty or has no entries, which would otherwise cycle fetch, refresh, populate,
     * fetch.
     */
    private boolean responseReceived = false;
    /**
     * Whole hours between the saved fetch time and now, recomputed by each refreshAppLists call.
     * It is 0 when the saved time is missing or can't be parsed.
     */
    private int hoursSinceLastFetch;

    private InterstitialAd interstitialAd;

    /**
     * Builds a new Audience Network interstitial for the placement in the string resource and
     * starts loading it; the listener ignores every event.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so each return to this screen replaces the previous interstitial
        // object with a fresh load.
        loadInterstitialAd();
    }

    private com.google.android.gms.ads.InterstitialAd fullScreenAd;

    /**
     * Creates the Google Mobile Ads interstitial. Its close handler requests the next ad, so after
     * each show another one is loading for a later skip.
     */
    private com.google.android.gms.ads.InterstitialAd createFullScreenAd() {
        com.google.android.gms.ads.InterstitialAd fullScreenAd = new com.google.android.gms.ads.InterstitialAd(this);
        fullScreenAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        fullScreenAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadFullScreenAd();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }

        });
        return fullScreenAd;
    }

    /**
     * Requires fullScreenAd to be set; onCreate assigns it before the first call.
     */
    private void loadFullScreenAd() {
        fullScreenAd.loadAd(new AdRequest.Builder().build());
    }

    private void showFullScreenAd() {
        // Shows only an ad that has finished loading; otherwise the skip goes ahead with no ad.
        if (fullScreenAd != null && fullScreenAd.isLoaded()) {
            fullScreenAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad object must exist before loadFullScreenAd, which uses it without a null check.
        fullScreenAd = createFullScreenAd();
        loadFullScreenAd();

        prefs = AppPreferences.getInstance(this);

        gvAppList1 = (ExpandableGridView) findViewById(R.id.gvAppList);
        gvAppList1.setExpanded(true);

        gvAppList2 = (ExpandableGridView) findViewById(R.id.gvAppList1);
        gvAppList2.setExpanded(true);

        gvAppList3 = (ExpandableGridView) findViewById(R.id.gvAppList2);
        gvAppList3.setExpanded(true);

        // The grid fields must be bound above first, because populateAppGrids sets their adapters
        // and click listeners.
        refreshAppLists();

        btnSkip = (ImageView) findViewById(R.id.btn_skip);


        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Starts the next screen first, then shows a loaded interstitial over it. This
                // activity is not finished here.
                startActivity(new Intent(SplashActivity.this, Splash2Activity.class));
                showFullScreenAd();

            }
        });

        policy = (TextView) findViewById(R.id.policy);

        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The policy page comes from the network, so it opens only when a connection is up
                // or coming up; offline, only a toast appears.
                if (isNetworkAvailable()) {

                    startActivity(new Intent(getApplicationContext(), WebviewActivity.class));

                } else {
                    Toast.makeText(SplashActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means there is no connection at all.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Runs the request on a new thread; the callback posts refreshAppLists to the UI thread, where
     * it sees the just-saved fetch time as under 6 hours and populates from the new JSON instead of
     * fetching again.
     */
    private void fetchExitJson() { // the function will fetch Exit json data from server
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {

                // onSuccess stores the raw body unparsed. A failure leaves the cache and fetch
                // time untouched, so the next refreshAppLists still finds the data stale and, if
                // online, fetches again.
                ApiClient.request("", "splash_11/" + AppConfig.appPath, false, new ApiClient.Callback() {
                    @Override
                    public void onSuccess(int status, String response) {
                        responseReceived = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + status);
                        // The JSON is saved before the fetch time, so the refresh posted below
                        // reads the new body once it sees the fresh time.
                        prefs.putString("exit_json", response);
                        saveFetchTime();   // save the current time to preferences after getting the updates
                        // The lists that live grids read are refilled on the UI thread only.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshAppLists();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int status, String failureMessage) {

                    }
                });
            }
        });

        thread.start();

    }

    private void refreshAppLists() {
        // this below lines will decide whether to use cached data or not. If it is -
        // - older than 6 hours it will fetch new json otherwise it will use previously saved

        Calendar c = Calendar.getInstance();
        // The current time is formatted to whole seconds and parsed back, so both dates go through
        // the same pattern; milliseconds are dropped.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String sCurrentTime = dateformat.format(c.getTime());

        // If this value does not match the pattern, parse throws and the catch below treats the
        // data as zero hours old.
        String sTimeOfLastFetch = prefs.getString("time_of_get_app_EXIT");

        try {
            Date dateCurrent = dateformat.parse(sCurrentTime);
            Date dateOfLastFetch = dateformat.parse(sTimeOfLastFetch);

            // getting hours between now and last data and fetch
            long diff = dateCurrent.getTime() - dateOfLastFetch.getTime();
            // Integer division truncates. A fetch 7 h 30 min ago gives 27,000,000 / 3,600,000 = 7,
            // so a refetch is due. A fetch 5 h 59 min ago gives 5, so the cache is used.
            hoursSinceLastFetch = (int) (diff / (60 * 60 * 1000));

        } catch (Exception e) {
            e.printStackTrace();
            // Zero counts as fresh, so a missing time leads to populateAppGrids, which fetches on
            // its own when no cached JSON exists.
            hoursSinceLastFetch = 0;
        }

        // A negative value, from a saved time later than now, fails this range check and takes the
        // fetch path like stale data.
        if (hoursSinceLastFetch >= 0 && hoursSinceLastFetch < 6)   // if not equal or greater than six then just populate whatever saved in pref
            populateAppGrids();
        else {
            // Offline, stale cached data is still shown rather than leaving the grids empty.
            if (isNetworkAvailable())
                fetchExitJson();    // if data is older than 6 hrs then fetch fresh data and save it to pref
            else
                populateAppGrids();
        }

    }

    /**
     * Runs on the main thread, also after a fetch, so runOnUiThread sets the adapters at once.
     */
    private void populateAppGrids() {
        String jsonString = prefs.getString("exit_json");
        if (!TextUtils.isEmpty(jsonString)) {
            JSONObject jsonAppList;
            try {
                jsonAppList = new JSONObject(jsonString);
                JSONArray jresults = jsonAppList.getJSONArray("data");
                // A non-empty array first clears all nine lists, so repeated calls don't duplicate
                // entries.
                if (jresults.length() > 0) {
                    iconUrls1.clear();
                    names1.clear();
                    links1.clear();

                    iconUrls2.clear();
                    names2.clear();
                    links2.clear();

                    iconUrls3.clear();
                    names3.clear();
                    links3.clear();
                    // The split is fixed by array index: 0–8 go to the first grid, 9–11 to the
                    // second, and the rest to the third. getJSONObject throws JSONException for an
                    // index past the end, so with fewer than 12 entries the catch below is reached
                    // with the lists partly filled and no adapter set.
                    for (int i = 0; i < 9; i++) {
                        JSONObject jApp = jresults.getJSONObject(i);
                        String name = jApp.getString("application_name");
                        String link = jApp.getString("application_link");
                        String icon = jApp.getString("icon");


                        System.out.println("photo_name -" + name);
                        System.out.println("photo_link -" + link);
                        System.out.println("photo_icon -" + icon);

                        // The icon field is a file name joined to a fixed image base URL.
                        iconUrls1.add("http://apps.example/images/" + icon);
                        names1.add(name);
                        links1.add(link);
                    }

                    for (int i = 9; i < 12; i++) {
                        JSONObject jApp = jresults.getJSONObject(i);
                        String name = jApp.getString("application_name");
                        String link = jApp.getString("application_link");
                        String icon = jApp.getString("icon");


                        System.out.println("photo_name -" + name);
                        System.out.println("photo_link -" + link);
                        System.out.println("photo_icon -" + icon);

                        iconUrls2.add("http://apps.example/images/" + icon);
                        names2.add(name);
                        links2.add(link);
                    }

                    // Unlike the first two loops, this one is bounded by the array length, so the
                    // third grid takes any number of trailing entries, including none.
                    for (int i = 12; i < jresults.length(); i++) {
                        JSONObject jApp = jresults.getJSONObject(i);
                        String name = jApp.getString("application_name");
                        String link = jApp.getString("application_link");
                        String icon = jApp.getString("icon");


                        System.out.println("photo_name -" + name);
                        System.out.println("photo_link -" + link);
                        System.out.println("photo_icon -" + icon);

                        iconUrls3.add("http://apps.example/images/" + icon);
                        names3.add(name);
                        links3.add(link);
                    }

                    // The adapters receive the static lists themselves, which the click handlers
                    // below index by the same position.
                    final AppListAdapter adapter1 = new AppListAdapter(SplashActivity.this, links1, iconUrls1, names1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gvAppList1.setAdapter(adapter1);
                        }
                    });
                    final AppListAdapter1 adapter2 = new AppListAdapter1(SplashActivity.this, links2, iconUrls2, names2);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gvAppList2.setAdapter(adapter2);
                        }
                    });
                    final AppListAdapter2 adapter3 = new AppListAdapter2(SplashActivity.this, links3, iconUrls3, names3);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gvAppList3.setAdapter(adapter3);
                        }
                    });
                } else {
                    // For an empty array, fetch once, unless a response has already arrived and
                    // produced this empty cache.
                    if (!responseReceived) fetchExitJson();

                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        } else {
            // No cached JSON at all, so a fetch is made regardless of the stored time, unless a
            // response (an empty one) has already arrived.
            if (!responseReceived) fetchExitJson();
        }

        // Listeners are reattached on each call, replacing the previous ones. They read the lists
        // at click time, so they follow any later refill.
        gvAppList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // The stored link opens through a view intent. When no app handles it, the toast
                // below appears instead of a crash.
                Uri uri = Uri.parse(links1.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SplashActivity.this, "You don't have Google Play installed", //tell them why
                            Toast.LENGTH_LONG).show();
                }

            }
        });
        // Same handling for the second grid, reading its own link list.
        gvAppList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                Uri uri = Uri.parse(links2.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SplashActivity.this, "You don't have Google Play installed", //tell them why
                            Toast.LENGTH_LONG).show();
                }

            }
        });
        // Same handling for the third grid, reading its own link list.
        gvAppList3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                Uri uri = Uri.parse(links3.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SplashActivity.this, "You don't have Google Play installed", //tell them why
                            Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * Writes now in the same pattern that refreshAppLists parses, so the next age check reads it
     * back exactly. It is called only after a successful fetch.
     */
    void saveFetchTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String sCurrentTime = dateformat.format(c.getTime());
        prefs.putString("time_of_get_app_EXIT", sCurrentTime);

    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from a notification, back exits at once with no confirmation.
        if (getIntent().hasExtra("fromNotification")) {
            super.onBackPressed();
        } else {
            // Otherwise a second press within two seconds exits. The first press only sets the
            // flag, and the Handler clears it 2,000 ms later. For example, presses at 0 s and 1.5
            // s exit, while presses at 0 s and 2.5 s only set the flag each time.
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }

            backPressedOnce = true;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2 * 1000);
        }
    }

    /**
     * Set by the first back press and cleared by the delayed post, both on the main thread.
     */
    boolean backPressedOnce = false;

}
