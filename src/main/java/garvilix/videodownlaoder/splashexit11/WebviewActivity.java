/*
 * Shows the privacy policy page named in the app config in a WebView with JavaScript enabled. http
 * and https navigation stays inside the view, while other link schemes go to outside apps. Back
 * closes the screen instead of stepping through the page history.
 */
package garvilix.videodownlaoder.splashexit11;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import garvilix.videodownlaoder.R;

import unnamed.AppConfig;
import unnamed.BaseActivity;

public class WebviewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {

                // Non-web schemes are handed to whatever app handles them; when none does, a
                // toast says so and the page stays.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(WebviewActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                    }
                    // Returning true tells the WebView the load was handled, so it does not try
                    // the scheme itself.
                    return true;
                }
                // Web URLs return false and load in this view.
                return false;
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description,
                                        String failingUrl) {
                // A load error only shows its description in a toast; the view is neither reloaded
                // nor closed.
                Toast.makeText(WebviewActivity.this, description, Toast.LENGTH_SHORT).show();
            }


        });
        webView.loadUrl(AppConfig.privacyPolicyUrl);
    }

    @Override
    public void onBackPressed() {
        // Closes directly, so pages followed inside the view are not stepped back one by one.
        finish();
    }
}
