/*
 * Drives the Options preference screen the way Main reaches it. setUp starts Main, clicks its
 * config button and builds Options from the intent Main fired, so both activities are alive in the
 * same test. choose imitates a pick in a preference dialog: it asks the preference's change
 * listener first and stores the value only if the listener accepts it, which is the path that
 * updates summaries. The tests check the default titles and summaries and that summaries follow
 * chosen values. They also check that Main, after a pause and resume, acts on the changed download
 * mode, notification and confirm-exit options against a local file server.
 */
package garvilix.videodownlaoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    /**
     * Kept so a test can pause and resume Main after changing options, which is when Main is
     * expected to read them again.
     */
    private ActivityController<Main> mainController;
    private Main main;
    private Options options;

    @Before
    public void setUp() {
        mainController = Robolectric.buildActivity(Main.class).setup();
        main = mainController.get();
        main.findViewById(R.id.btnConfig).performClick();
        // Options is built with the exact intent Main started, so any extras Main puts on it reach
        // Options as they would on a device.
        Intent open = shadowOf(main).getNextStartedActivity();
        options = Robolectric.buildActivity(Options.class, open).setup().get();
    }

    private Preference option(String key) {
        return options.findPreference(key);
    }

    /** Chooses a value as the preference's dialog does. */
    private void choose(String key, Object value) {
        Preference preference = option(key);
        Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
        // The listener runs before the value is stored, so it still sees the old value. A null
        // listener or a true result stores the value, while a false result leaves the old one in
        // place, as a real dialog does.
        if (listener == null || listener.onPreferenceChange(preference, value)) {
            // Only list and checkbox preferences are handled; any other type reaches the
            // CheckBoxPreference cast and throws ClassCastException.
            if (preference instanceof ListPreference) {
                ((ListPreference) preference).setValue((String) value);
            } else {
                ((CheckBoxPreference) preference).setChecked((Boolean) value);
            }
        }
    }

    @Test
    public void freshInstallShowsEveryTitleAndSummary() {
        assertEquals("Maximum downloads", option("opt_maximumdownloads").getTitle());
        assertEquals("Maximum parallel downloads: 10", option("opt_maximumdownloads").getSummary());
        assertEquals("Buffer size", option("opt_buffersize").getTitle());
        assertEquals("1024 bytes", option("opt_buffersize").getSummary());
        assertEquals("Download mode", option("opt_downloadmode").getTitle());
        assertEquals("Simultaneous", option("opt_downloadmode").getSummary());
        assertEquals("Notifications", option("opt_notifications").getTitle());
        assertEquals("Show a notification in the status bar", option("opt_notifications").getSummary());
        assertEquals("Confirm exit", option("opt_confirmexit").getTitle());
        assertEquals("Ask before closing the app", option("opt_confirmexit").getSummary());
    }

    @Test
    public void summariesFollowTheChosenValues() {
        // List values are passed as strings because ListPreference stores strings. For download
        // mode the summary shows the entry "Queue", not the stored value "queue".
        choose("opt_maximumdownloads", "3");
        assertEquals("Maximum parallel downloads: 3", option("opt_maximumdownloads").getSummary());
        choose("opt_buffersize", "4096");
        assertEquals("4096 bytes", option("opt_buffersize").getSummary());
        choose("opt_downloadmode", "queue");
        assertEquals("Queue", option("opt_downloadmode").getSummary());
    }

    @Test
    public void mainAppliesChangedOptionsOnResume() throws Exception {
        TestSupport.FileServer server = new TestSupport.FileServer();
        // A 20 ms pause per 4 KB makes the 100000-byte file take 25 chunks, about 500 ms, so
        // one.bin is still downloading when two.bin is added and queue mode has to hold it back.
        server.delay = 20;
        server.files.put("one.bin", TestSupport.content(100000));
        server.files.put("two.bin", TestSupport.content(1000));
        choose("opt_downloadmode", "queue");
        choose("opt_notifications", false);
        choose("opt_confirmexit", false);
        // Pausing and resuming runs Main's onResume. Without it Main would keep the options it
        // read at launch and the queue, notification and exit checks would see the old behaviour.
        mainController.pause().resume();

        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(notifications).getNotification(283));
        for (String name : new String[] { "one.bin", "two.bin" }) {
            TestSupport.typeUrl(main, server.url(name));
        }
        // Child 1 of the download list is the second download added, two.bin.
        LinearLayout second = (LinearLayout) ((LinearLayout) main.findViewById(R.id.linearDownload)).getChildAt(1);
        assertEquals("Waiting in queue", ((TextView) second.findViewById(R.id.txtInfo)).getText().toString());
        // With confirm exit off, one click finishes Main with no dialog in between.
        main.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
        server.stop();
    }
}
