package unnamed;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

import android.os.Environment;

/*
 * The download folder, and helpers for URLs and sizes
 */
public class StorageRoot {
	public static File get() {
		File folder = new File(Environment.getExternalStorageDirectory(), "Download Manager");
		folder.mkdirs();
		return folder;
	}

	// Whether the regular expression occurs anywhere in the text.
	public static boolean find(String text, String regex) {
		return Pattern.compile(regex).matcher(text).find();
	}

	// A readable size, for example 1536 gives "1.5 KB".
	public static String formatSize(long bytes) {
		if (bytes < 1024) {
			return bytes + " B";
		}
		String[] units = { "KB", "MB", "GB", "TB" };
		double size = bytes / 1024.0;
		int unit = 0;
		while (size >= 1024 && unit < units.length - 1) {
			size /= 1024;
			unit++;
		}
		return String.format(Locale.US, "%.1f %s", size, units[unit]);
	}
}
