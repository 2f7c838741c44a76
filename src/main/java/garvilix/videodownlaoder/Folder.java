/*
 * Lists the files under the storage root, grouped by type with names in order within each group,
 * and opens a tapped file in an app that handles its MIME type. onCreate builds the layout, the
 * banner and both comparators before it calls loadDirectory, which needs all of them and listView.
 * loadDirectory replaces entries and the adapter together, so the click handler's position index
 * always points into the list being shown.
 */
package garvilix.videodownlaoder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;

import unnamed.FileListAdapter;
import unnamed.FileLister;
import unnamed.StorageRoot;
import unnamed.Strings;

/*
 * The File Browser - List view
 */
public class Folder extends Activity {
	// Custom list adapter
	private FileListAdapter adapter;
	private FileLister fileLister;
	/**
	 * Each map carries "name", "type" and "path" keys, read by the comparators and the click
	 * handler; a new list replaces it on every loadDirectory call.
	 */
	private LinkedList<HashMap<String, Object>> entries;
	private int selection = 0;
	/**
	 * Multiplies the name comparison, so 1 sorts names ascending and -1 would sort them
	 * descending.
	 */
	private int sortDirection = 1;

	// Listview
	private ListView listView;

	Comparator<HashMap<String, Object>> sortByName;
	Comparator<HashMap<String, Object>> sortByType;

	//FB Ads : Banner Ads = start
	private void loadBannerAd() {
		AdView adView = new AdView(this, getString(R.string.fbbanner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adContainer.addView(adView);
		adView.loadAd();
	}
	//FB Ads : Banner ads = end

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.folder);
		loadBannerAd();
		// Ascending order
		sortByName = new Comparator<HashMap<String, Object>>() {
			@Override
			public int compare(HashMap<String, Object> arg0,HashMap<String, Object> arg1){
				// Both names are lowercased first, so "b.mp4" and "B.mp4" compare as equal.
				return (((String) arg0.get("name")).toLowerCase().compareTo(((String) arg1.get("name")).toLowerCase()))*sortDirection;
			}
		};

		sortByType = new Comparator<HashMap<String, Object>>() {
			@Override
			public int compare(HashMap<String, Object> arg0,HashMap<String, Object> arg1){
				return ((arg0.get("type").toString()).compareTo(arg1.get("type").toString()));
			}
		};

		listView = (ListView) findViewById(R.id.lstFolder);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {

				HashMap<String, Object> map = entries.get(position);
				// Entries typed "directory" do nothing on click. Any other entry goes to a viewer
				// through ACTION_VIEW, and a failure such as no matching app shows a toast instead
				// of crashing.
				if(!map.get("type").equals("directory"))	{
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						File file = new File(map.get("path").toString());
						intent.setDataAndType(Uri.fromFile(file), getMimeType(file));
						startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(Folder.this, Strings.get("cannotopen"), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		registerForContextMenu(listView);
		loadDirectory(StorageRoot.get().getPath());
	}

	// Loading directories
	public void loadDirectory(String dir) {
		fileLister = new FileLister(dir);
		entries = fileLister.list(true,true);
		// Collections.sort is stable, so sorting by name and then by type keeps the name order
		// inside each type group. Swapping these two calls would lose the name order.
		Collections.sort(entries, sortByName);
		Collections.sort(entries, sortByType);
		adapter = new FileListAdapter(this, entries);
		listView.setAdapter(adapter);
		listView.setSelectionFromTop(selection, 0);
	}

	// Mime-type detection
	public String getMimeType(File file) {
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase());
		if(type == null){
			return "*/*";
		} else {
			return type;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Opens Main after the default back handling, so leaving the browser returns to it.
		startActivity(new Intent(this, Main.class));
		finish();
	}
}
