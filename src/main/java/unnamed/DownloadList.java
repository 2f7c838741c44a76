package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import android.view.View;

/*
 * The downloads, one HashMap each; an entry's index is its id
 */
public class DownloadList {
	private final ArrayList<HashMap<String, Object>> downloads = new ArrayList<HashMap<String, Object>>();

	public int add(String url, View view) {
		// The file name is the last path segment of the URL, without its query.
		String name = url.split("[?#]")[0];
		name = name.substring(name.lastIndexOf('/') + 1);
		HashMap<String, Object> download = new HashMap<String, Object>();
		download.put("url", url);
		download.put("view", view);
		download.put("name", name);
		download.put("destination", new File(StorageRoot.get(), name).getPath());
		download.put("status", 0);
		download.put("downloaded", 0);
		download.put("length", 0);
		download.put("modified", "");
		downloads.add(download);
		return downloads.size() - 1;
	}

	public int size() {
		return downloads.size();
	}

	public HashMap<String, Object> get(int index) {
		return downloads.get(index);
	}
}
