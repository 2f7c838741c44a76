/*
 * Returns one map per child of a folder, keeping only directories, only files, or both, as the two
 * flags choose. No sorting is applied, so the order is whatever File.listFiles gives.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

/*
 * Lists the entries of one folder
 */
public class FileLister {
	private final File dir;

	public FileLister(String dir) {
		this.dir = new File(dir);
	}

	// Each entry has "name", "path" and "type" ("directory" or "file").
	public LinkedList<HashMap<String, Object>> list(boolean directories, boolean files) {
		LinkedList<HashMap<String, Object>> entries = new LinkedList<HashMap<String, Object>>();
		File[] children = dir.listFiles();
		// listFiles returns null when the path does not exist or is not a directory, and that
		// becomes an empty result.
		if (children == null) {
			return entries;
		}
		for (File child : children) {
			// A directory is skipped unless directories is true, and any other entry is skipped
			// unless files is true.
			if (child.isDirectory() ? !directories : !files) {
				continue;
			}
			HashMap<String, Object> entry = new HashMap<String, Object>();
			entry.put("name", child.getName());
			entry.put("path", child.getPath());
			entry.put("type", child.isDirectory() ? "directory" : "file");
			entries.add(entry);
		}
		return entries;
	}
}
