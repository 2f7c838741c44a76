/*
 * Drives the download screen end to end under Robolectric against TestSupport's local file server.
 * Each test starts Main, types URLs or sends VIEW links, then waits until a row's progress or info
 * text reaches a state. It then checks the saved bytes, the requests the server recorded, and the
 * menus and dialogs shown. A row is addressed by its index in linearDownload, which follows the
 * order URLs were added. Cleaned or deleted rows stay in place with no children, so later indices
 * do not shift. Tests raise server.delay before a download they pause or cancel midway, and set it
 * to 0 before letting it finish.
 */
package garvilix.videodownlaoder;

import static garvilix.videodownlaoder.TestSupport.content;
import static garvilix.videodownlaoder.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garvilix.videodownlaoder.splashexit11.Splash2Activity;
import unnamed.StorageRoot;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private TestSupport.FileServer server;
    private ActivityController<Main> controller;
    private Main main;

    @Before
    public void setUp() throws Exception {
        // A new server per test, stopped in tearDown, so served files and recorded requests never
        // carry over between tests.
        server = new TestSupport.FileServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void start(Intent intent) {
        // setup() runs create, start and resume, so the layout exists; the intent lets a test
        // launch with a VIEW link.
        controller = Robolectric.buildActivity(Main.class, intent).setup();
        main = controller.get();
    }

    /**
     * Tests call this before start, so Main sees the option when it is created.
     */
    private void setOption(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(key, value).commit();
    }

    private void typeUrl(String url) {
        TestSupport.typeUrl(main, url);
    }

    /**
     * The assertions call content(size) again, so comparing saved files relies on content
     * returning the same bytes for the same size.
     */
    private String serve(String name, int size) {
        server.files.put(name, content(size));
        return server.url(name);
    }

    private LinearLayout row(int id) {
        // Each download row is a direct child of linearDownload at its id.
        return (LinearLayout) ((LinearLayout) main.findViewById(R.id.linearDownload)).getChildAt(id);
    }

    private String progress(int id) {
        return ((ProgressBarText) row(id).findViewById(R.id.pbtDownload)).getText();
    }

    private String info(int id) {
        return ((TextView) row(id).findViewById(R.id.txtInfo)).getText().toString();
    }

    private void waitForProgress(int id, String text) throws InterruptedException {
        waitFor(() -> progress(id).equals(text));
    }

    private File saved(String name) {
        return new File(StorageRoot.get(), name);
    }

    /** Opens the row's context menu as a tap does and returns the offered item titles. */
    private List<String> menu(int id) {
        row(id).performClick();
        // The titles come from the latest dialog, the one the row click just opened.
        ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            titles.add(items.getItem(i).toString());
        }
        return titles;
    }

    private void choose(int id, String title) {
        int position = menu(id).indexOf(title);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick on the dialog's list runs its item listener as a real tap would.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void addedUrlsDownloadWholeWithProgress() throws Exception {
        start(new Intent());
        typeUrl(serve("first.bin", 50000));
        typeUrl(serve("second.mp4", 3000));
        waitForProgress(0, "Completed");
        waitForProgress(1, "Completed");
        assertArrayEquals(content(50000), Files.readAllBytes(saved("first.bin").toPath()));
        assertArrayEquals(content(3000), Files.readAllBytes(saved("second.mp4").toPath()));
        // 50000 bytes is 48.83 KB after dividing by 1024, shown as "48.8 KB" for both the received
        // and the total size, at 100%.
        assertEquals("48.8 KB \t100% [48.8 KB]", info(0));
        assertEquals(100, ((ProgressBarText) row(0).findViewById(R.id.pbtDownload)).getProgress());
        // A finished row's pause button turns into an open button.
        assertEquals(R.drawable.ic_open, shadowOf(((android.widget.ImageButton) row(0).findViewById(R.id.btnPause))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void incorrectUrlsToastAndAddNothing() {
        start(new Intent());
        for (String url : new String[] { "", "example.com/file.zip", "https://www.youtube.com/watch?v=1",
                "http://youtu.be/abc", "http://localhost/file" }) {
            // Clearing old toasts keeps an earlier message from satisfying the check for this URL.
            ShadowToast.reset();
            typeUrl(url);
            assertEquals(url, "The URL is incorrect", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.linearDownload)).getChildCount());
    }

    @Test
    public void linksFromOtherAppsDownload() throws Exception {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(serve("linked.zip", 10000))));
        waitForProgress(0, "Completed");
        // newIntent delivers a second link to the running activity, and it gets the next row.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(serve("later.zip", 2000))));
        waitForProgress(1, "Completed");
        assertArrayEquals(content(2000), Files.readAllBytes(saved("later.zip").toPath()));
        // a link the URL check refuses adds no row
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/file.zip")));
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.linearDownload)).getChildCount());
    }

    private long pauseMidway(int id, String name) throws InterruptedException {
        // Waits for more than 8192 bytes on disk so the pause lands partway, then returns the kept
        // length that the resumed request must start from.
        waitFor(() -> saved(name).length() > 8192);
        row(id).findViewById(R.id.btnPause).performClick();
        waitForProgress(id, "Paused");
        return saved(name).length();
    }

    @Test
    public void pauseAndResumeCompleteTheSameFileWithRange() throws Exception {
        server.delay = 50;
        start(new Intent());
        typeUrl(serve("big.bin", 200000));
        long kept = pauseMidway(0, "big.bin");
        assertTrue(kept > 0 && kept < 200000);
        // A paused row offers Resume instead of Pause; the row's own button resumes it.
        assertEquals(java.util.Arrays.asList("Resume", "Cancel", "Delete"), menu(0));
        server.delay = 0;
        row(0).findViewById(R.id.btnPause).performClick();
        waitForProgress(0, "Completed");
        assertArrayEquals(content(200000), Files.readAllBytes(saved("big.bin").toPath()));
        // The second recorded request must carry a range starting at the kept byte count plus the
        // Last-Modified value; with 16384 kept it reads "/big.bin bytes=16384- " followed by that
        // date.
        assertEquals("/big.bin bytes=" + kept + "- " + TestSupport.LAST_MODIFIED, server.requests.get(1));
    }

    @Test
    public void resumeWorksWithoutLastModifiedAndAfterTheFileChanged() throws Exception {
        server.delay = 50;
        server.lastModified = null;
        start(new Intent());
        typeUrl(serve("plain.bin", 200000));
        long kept = pauseMidway(0, "plain.bin");
        server.delay = 0;
        row(0).findViewById(R.id.btnPause).performClick();
        waitForProgress(0, "Completed");
        // With no Last-Modified from the server, the validator part of the record is "-".
        assertEquals("/plain.bin bytes=" + kept + "- -", server.requests.get(1));
        assertArrayEquals(content(200000), Files.readAllBytes(saved("plain.bin").toPath()));

        // If-Range no longer matches, so the server sends the whole file with 200
        server.delay = 50;
        server.lastModified = TestSupport.LAST_MODIFIED;
        typeUrl(serve("changed.bin", 200000));
        pauseMidway(1, "changed.bin");
        // The date changes between pause and resume, yet the saved file must still end up exactly
        // the full content.
        server.lastModified = "Thu, 02 Dec 2026 10:00:00 GMT";
        server.delay = 0;
        row(1).findViewById(R.id.btnPause).performClick();
        waitForProgress(1, "Completed");
        assertArrayEquals(content(200000), Files.readAllBytes(saved("changed.bin").toPath()));
    }

    @Test
    public void contextMenuCancelsDeletesRestartsOpensAndCleans() throws Exception {
        server.delay = 50;
        start(new Intent());
        typeUrl(serve("movie.mp4", 200000));
        waitFor(() -> saved("movie.mp4").length() > 0);
        // A running row offers Pause, Cancel and Delete; once cancelled, only Restart and Delete
        // remain.
        assertEquals(java.util.Arrays.asList("Pause", "Cancel", "Delete"), menu(0));
        choose(0, "Cancel");
        waitForProgress(0, "Cancelled");
        assertEquals(java.util.Arrays.asList("Restart", "Delete"), menu(0));

        server.delay = 0;
        choose(0, "Restart");
        waitForProgress(0, "Completed");
        assertArrayEquals(content(200000), Files.readAllBytes(saved("movie.mp4").toPath()));
        // Restart fetches from the start: the record shows neither a range nor a validator.
        assertEquals("/movie.mp4 - -", server.requests.get(1));

        assertEquals(java.util.Arrays.asList("Open", "Clean"), menu(0));
        choose(0, "Open");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.fromFile(saved("movie.mp4")), open.getData());
        // The type comes from the .mp4 extension.
        assertEquals("video/mp4", open.getType());
        choose(0, "Clean");
        assertEquals(0, row(0).getChildCount());
        // Clean empties the row but keeps the file, while Delete on a running download also
        // removes the saved file.
        assertTrue(saved("movie.mp4").exists());

        server.delay = 50;
        typeUrl(serve("other.bin", 200000));
        waitFor(() -> saved("other.bin").length() > 0);
        choose(1, "Delete");
        assertEquals(0, row(1).getChildCount());
        assertFalse(saved("other.bin").exists());
    }

    @Test
    public void serverErrorMarksTheDownloadErroneous() throws Exception {
        start(new Intent());
        // Nothing is served under this name, so the request fails and the row shows the error
        // text.
        typeUrl(server.url("missing.bin"));
        waitFor(() -> info(0).equals("Cannot download"));
        assertEquals(java.util.Arrays.asList("Restart", "Delete"), menu(0));
        // the erroneous row's button restarts it
        server.files.put("missing.bin", content(100));
        // Once the file exists, the error row's button downloads it again.
        row(0).findViewById(R.id.btnPause).performClick();
        waitForProgress(0, "Completed");
    }

    @Test
    public void queueModeRunsOneAtATime() throws Exception {
        setOption("opt_downloadmode", "queue");
        server.delay = 50;
        start(new Intent());
        typeUrl(serve("one.bin", 40000));
        typeUrl(serve("two.bin", 4000));
        // In queue mode the second row waits with its button disabled and a menu of only Cancel
        // and Delete.
        assertEquals("Waiting in queue", info(1));
        assertFalse(row(1).findViewById(R.id.btnPause).isEnabled());
        assertEquals(java.util.Arrays.asList("Cancel", "Delete"), menu(1));
        waitForProgress(0, "Completed");
        waitForProgress(1, "Completed");
        // Exactly two requests shows each file was fetched once, with no retry.
        assertEquals(2, server.requests.size());
    }

    @Test
    public void droppedConnectionIsErroneousAndStartsTheQueuedDownload() throws Exception {
        setOption("opt_downloadmode", "queue");
        server.delay = 50;
        // The server cuts the first transfer after 8192 bytes; that download turns erroneous, and
        // the queued one still starts and completes.
        server.dropAfter = 8192;
        start(new Intent());
        typeUrl(serve("cut.bin", 40000));
        typeUrl(serve("next.bin", 4000));
        assertEquals("Waiting in queue", info(1));
        waitFor(() -> info(0).equals("Cannot download"));
        waitForProgress(1, "Completed");
    }

    @Test
    public void simultaneousModeKeepsToTheMaximumAndCancelFreesASlot() throws Exception {
        setOption("opt_maximumdownloads", "2");
        server.delay = 30;
        start(new Intent());
        typeUrl(serve("a.bin", 400000));
        typeUrl(serve("b.bin", 400000));
        typeUrl(serve("c.bin", 4000));
        // With a maximum of 2, the first two start ("Preparing...") and the third waits.
        assertEquals("Waiting in queue", info(2));
        assertEquals("Preparing...", info(1));
        choose(0, "Cancel");
        // Cancelling the first frees a slot, so the waiting third download leaves the queue.
        waitFor(() -> !info(2).equals("Waiting in queue"));
        choose(1, "Pause");
        server.delay = 0;
        waitForProgress(2, "Completed");
    }

    @Test
    public void cleanDialogEmptiesOnlyTheCheckedKinds() throws Exception {
        start(new Intent());
        typeUrl(serve("done.bin", 1000));
        typeUrl(server.url("broken.bin"));
        waitForProgress(0, "Completed");
        waitFor(() -> info(1).equals("Cannot download"));
        server.delay = 50;
        typeUrl(serve("stopped.bin", 200000));
        choose(2, "Cancel");

        main.findViewById(R.id.btnClean).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Completed downloads", ((TextView) dialog.findViewById(R.id.ckbCompletedDownloads)).getText());
        dialog.findViewById(R.id.ckbCompletedDownloads).performClick();
        dialog.findViewById(R.id.ckbErroneousDownloas).performClick();
        // Only the checked kinds go: the completed and erroneous rows empty, while the cancelled
        // row stays.
        dialog.findViewById(R.id.cbClear).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, row(0).getChildCount());
        assertEquals(0, row(1).getChildCount());
        assertTrue(row(2).getChildCount() > 0);

        main.findViewById(R.id.btnClean).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ckbCancelledDownloads).performClick();
        // The dialog's cancel button closes it without clearing, even with a kind checked.
        dialog.findViewById(R.id.cbCancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(row(2).getChildCount() > 0);
    }

    @Test
    public void exitAsksFirstAndCancelsTheNotification() throws Exception {
        start(new Intent());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Main posts notification 283 as soon as it starts.
        assertNotNull(shadowOf(notifications).getNotification(283));
        server.delay = 50;
        typeUrl(serve("running.bin", 200000));

        main.findViewById(R.id.btnExit).performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The exit prompt joins two Strings texts with ". ".
        assertEquals("All downloads will be cancelled. Do you want to close the app?",
                shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the dialog posted before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        main.findViewById(R.id.btnExit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // Confirming exit finishes Main and removes its notification.
        assertNull(shadowOf(notifications).getNotification(283));
    }

    @Test
    public void backReturnsToTheStartScreen() {
        start(new Intent());
        main.onBackPressed();
        // Back leaves the download screen by starting the second start screen and finishing Main.
        assertEquals(Splash2Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
