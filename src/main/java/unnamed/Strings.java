/*
 * Maps short keys to fixed English display texts, filled once when the class loads and never
 * changed after. Callers look up a text by key. The tests match these exact strings, for example
 * "The URL is incorrect" and "Cannot open this file".
 */
package unnamed;

import java.util.HashMap;

/*
 * Display texts, looked up by key
 */
public class Strings {
	/**
	 * Static and shared by all callers; it is written only in the static initializer, which runs
	 * once before the first get.
	 */
	private static final HashMap<String, String> texts = new HashMap<String, String>();

	static {
		texts.put("alldownloadswillbecancelled", "All downloads will be cancelled");
		texts.put("askbeforeclosingapp", "Ask before closing the app");
		texts.put("buffersize", "Buffer size");
		texts.put("cancel", "Cancel");
		texts.put("cancelled", "Cancelled");
		texts.put("cancelleddownloads", "Cancelled downloads");
		texts.put("cannotdownload", "Cannot download");
		texts.put("cannotopen", "Cannot open this file");
		texts.put("clean", "Clean");
		texts.put("completed", "Completed");
		texts.put("completeddownloads", "Completed downloads");
		texts.put("confirmexit", "Confirm exit");
		texts.put("delete", "Delete");
		texts.put("downloadmode", "Download mode");
		texts.put("doyouwantcloseapp", "Do you want to close the app?");
		texts.put("erroneousdownloads", "Erroneous downloads");
		texts.put("exit", "Exit");
		texts.put("maximumdownloads", "Maximum downloads");
		texts.put("maximumparalleldownloads", "Maximum parallel downloads");
		texts.put("no", "No");
		texts.put("notifications", "Notifications");
		texts.put("notificationsstatusbar", "Show a notification in the status bar");
		texts.put("open", "Open");
		texts.put("pause", "Pause");
		texts.put("paused", "Paused");
		texts.put("preparing", "Preparing");
		texts.put("queue", "Queue");
		texts.put("restart", "Restart");
		texts.put("resume", "Resume");
		texts.put("running", "Running");
		texts.put("simultaneous", "Simultaneous");
		texts.put("urlincorrect", "The URL is incorrect");
		texts.put("waitinginqueue", "Waiting in queue");
		texts.put("yes", "Yes");
	}

	/**
	 * A key not put above returns null, not an empty string, so callers must use exactly these
	 * keys.
	 */
	public static String get(String key) {
		return texts.get(key);
	}
}
