/*
 * Checks the folder screen reached from Main's folder button under Robolectric. setUp places two
 * files, an unknown-extension file and a subfolder in the download folder before Main starts. It
 * then replays the intent Main fires to open Folder. The tests read the entry maps straight from
 * the list, tap entries, and inspect which activity, if any, Folder starts.
 */
package garvilix.videodownlaoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.StorageRoot;

@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    private Main main;
    private Folder folder;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Mixed case and extensions make up the data: "Clip.MP4" tests the upper-case extension,
        // and "Alpha.qqq" tests an unknown type.
        new File(StorageRoot.get(), "beta.mp4").createNewFile();
        new File(StorageRoot.get(), "Alpha.qqq").createNewFile();
        new File(StorageRoot.get(), "zeta").mkdir();
        new File(StorageRoot.get(), "Clip.MP4").createNewFile();
        main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.btnFolder).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        folder = Robolectric.buildActivity(Folder.class, open).setup().get();
        list = (ListView) folder.findViewById(R.id.lstFolder);
    }

    /**
     * Clicks every entry whose name matches and returns the intent Folder started, or null if it
     * started none.
     */
    private Intent tap(String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((HashMap<?, ?>) list.getItemAtPosition(i)).get("name").equals(name)) {
                list.performItemClick(null, i, i);
            }
        }
        return shadowOf(folder).getNextStartedActivity();
    }

    @Test
    public void listsFoldersFirstThenFilesByNameRegardlessOfCase() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((HashMap<?, ?>) list.getItemAtPosition(i)).get("name").toString());
        }
        // Expected order: the folder first, then files compared without case, so "Alpha" precedes
        // "beta" which precedes "Clip".
        assertEquals(java.util.Arrays.asList("zeta", "Alpha.qqq", "beta.mp4", "Clip.MP4"), names);
    }

    @Test
    public void tapOnAFileOpensItWithItsMimeType() {
        Intent view = tap("Clip.MP4");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(StorageRoot.get(), "Clip.MP4")), view.getData());
        assertEquals("video/mp4", view.getType());
        // An extension with no known MIME type falls back to the wildcard type.
        assertEquals("*/*", tap("Alpha.qqq").getType());
        // Tapping a folder starts no activity.
        assertNull(tap("zeta"));
        // From here Robolectric only starts intents some activity can handle, so the view intent
        // for beta.mp4 fails and Folder shows its error toast instead.
        shadowOf(folder.getApplication()).checkActivities(true);
        assertNull(tap("beta.mp4"));
        assertEquals("Cannot open this file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backReturnsToMain() {
        // Leaving the folder screen explicitly starts Main again and finishes itself.
        folder.onBackPressed();
        assertEquals(Main.class.getName(), shadowOf(folder).getNextStartedActivity().getComponent().getClassName());
        assertTrue(folder.isFinishing());
    }
}
