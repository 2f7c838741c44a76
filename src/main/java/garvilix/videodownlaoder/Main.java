/*
 * Runs a download manager screen. URLs come from the add dialog or from the launching intent's
 * data. Each URL becomes a row view tied to a DownloadList entry, and DownloadTask streams the
 * body into that entry's destination file. The entry's "status" integer drives the UI: 2 running,
 * 3 paused, 4 completed, 5 cancelled, 6 queued and 7 erroneous. startDownload either launches a
 * task or queues the entry, and completed, cancelled and failed transfers call
 * startQueuedDownloads to fill the freed slot. Preferences are cached at onCreate and re-checked
 * in onResume, and banner and interstitial ads are loaded alongside.
 */
package garvilix.videodownlaoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import garvilix.videodownlaoder.View.CuboidButton;
import garvilix.videodownlaoder.splashexit11.Splash2Activity;

import unnamed.DownloadList;
import unnamed.StorageRoot;
import unnamed.Strings;

public class Main extends Activity {
	/**
	 * Holds one entry per added URL. The int returned by add is both the key for get and the row
	 * view's id, which onCreateContextMenu reads back.
	 */
	private DownloadList downloadList;
	private LinearLayout downloadContainer;
	private SharedPreferences preferences;
	/**
	 * Compared against Build.VERSION_CODES in startDownload and showNotification to pick the task
	 * executor and the notification style.
	 */
	public int sdkVersion = android.os.Build.VERSION.SDK_INT;
	NotificationManager notificationManager;
	/**
	 * Bytes read per chunk. Each DownloadTask allocates its buffer from this value when it starts,
	 * so a change picked up in onResume only affects tasks started afterwards.
	 */
	private int bufferSize = 1024;
	private boolean confirmExit = true;
	/**
	 * Id of the row whose context menu was built last. It stays -1 until then, and
	 * onContextItemSelected ignores items while it is negative.
	 */
	private int selectedId = -1;
	/**
	 * maxDownloads, notificationsEnabled, confirmExit and downloadMode cache preference values so
	 * onResume can tell which settings changed; startDownload and startQueuedDownloads read the
	 * preferences directly instead.
	 */
	private int maxDownloads = 10;
	private boolean notificationsEnabled = true;
	private String downloadMode;
	/**
	 * Rebound each time the clean dialog is built. cleanDownloads reads them, so it can only run
	 * after that dialog has been created.
	 */
	private CheckBox cancelledCheckBox;
	private CheckBox completedCheckBox;
	private CheckBox erroneousCheckBox;
	private LayoutInflater inflater;
	private FloatingActionButton addButton;
	private FloatingActionButton folderButton;
	private FloatingActionButton cleanButton;
	private Button configButton;
	private FloatingActionButton exitButton;
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private InterstitialAd fbInterstitialAd;
    private Handler handler = new Handler();
    /**
     * Posted with a 3000 ms delay from onResume, and removed on back press or when the Facebook
     * interstitial is dismissed.
     */
    private Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            showFbInterstitial();
        }
    };
    /**
     * Cleared once the Facebook interstitial is dismissed, after which onResume no longer
     * schedules showAdRunnable for this activity instance.
     */
    private boolean adShowAllowed = true;
	
	/**
	 * Builds the Google interstitial. Its listener requests a fresh ad on close so
	 * showInterstitialIfReady has one ready next time.
	 */
	private com.google.android.gms.ads.InterstitialAd createInterstitial() {
		com.google.android.gms.ads.InterstitialAd mInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
		mInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
		mInterstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {

				loadInterstitial();

			}
		});

		return mInterstitial;

	}

	/**
	 * Called once at creation and again from onAdClosed, so a new ad is requested after each one
	 * is shown.
	 */
	private void loadInterstitial() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Shows the Google interstitial only when one has finished loading; otherwise the button
	 * action goes ahead without an ad.
	 */
	private void showInterstitialIfReady(){
	    if (interstitialAd != null && interstitialAd.isLoaded()) {
	    	interstitialAd.show();
	    }
	    
	}
    
	/**
	 * Adds a Facebook banner of the 50-height size to the banner container, then starts loading
	 * it.
	 */
	private void loadBanner() {
        AdView adView = new AdView(this, getString(R.string.fbbanner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        
        adContainer.addView(adView);
        
        adView.loadAd();
    }

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		
		// The banner needs the layout set just above; ads are set up before preferences and the
		// download list.
		loadBanner();

		interstitialAd = createInterstitial();
		
		
		loadInterstitial();
		
		preferences = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext());
		// The numbers are stored as strings, so a non-numeric stored value makes parseInt throw
		// here.
		maxDownloads = Integer.parseInt(preferences.getString(
				"opt_maximumdownloads", "10"));
		bufferSize = Integer.parseInt(preferences.getString("opt_buffersize",
				"1024"));
		notificationsEnabled = preferences.getBoolean("opt_notifications", true);
		confirmExit = preferences.getBoolean("opt_confirmexit", true);
		downloadMode = preferences.getString("opt_downloadmode", "simultaneous");
		inflater = LayoutInflater.from(Main.this);
		addButton = (FloatingActionButton) findViewById(R.id.btnAdd);
		folderButton = (FloatingActionButton) findViewById(R.id.btnFolder);
		cleanButton = (FloatingActionButton) findViewById(R.id.btnClean);
		configButton = (Button) findViewById(R.id.btnConfig);
		exitButton = (FloatingActionButton) findViewById(R.id.btnExit);
		addButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showInterstitialIfReady();
				showAddDownloadDialog();
			}
		});
		cleanButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showInterstitialIfReady();
				// Each press builds a new dialog and rebinds the three checkbox fields to its
				// views, which cleanDownloads then reads.
				final Dialog dialog = new Dialog(Main.this);
				dialog.setTitle(Strings.get("clean"));
				View view = inflater.inflate(R.layout.clean, null);
				cancelledCheckBox = (CheckBox) view
						.findViewById(R.id.ckbCancelledDownloads);
				cancelledCheckBox.setText(Strings.get("cancelleddownloads"));
				completedCheckBox = (CheckBox) view
						.findViewById(R.id.ckbCompletedDownloads);
				completedCheckBox.setText(Strings.get("completeddownloads"));
				erroneousCheckBox = (CheckBox) view
						.findViewById(R.id.ckbErroneousDownloas);
				erroneousCheckBox.setText(Strings.get("erroneousdownloads"));
				dialog.setContentView(view);
				CuboidButton clearButton = (CuboidButton) view
						.findViewById(R.id.cbClear);
				clearButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						cleanDownloads();
						dialog.dismiss();						
					}
				});
				CuboidButton cancelButton = (CuboidButton) view
						.findViewById(R.id.cbCancel);
				cancelButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();						
					}
				});
				dialog.show();
			}
		});
		folderButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The activity is started before the ad is offered, whereas the add and clean
				// buttons offer the ad first.
				startActivity(new Intent(Main.this, Folder.class));
				showInterstitialIfReady();
			}
		});
		configButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Main.this, Options.class));
				showInterstitialIfReady();
			}
		});
		exitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With confirmation on, the message adds the cancellation warning when any entry
				// is running or paused (status 2 or 3).
				if (confirmExit) {
					AlertDialog.Builder alert = new AlertDialog.Builder(Main.this);
					alert.setTitle(Strings.get("exit"));
					if (hasActiveDownloads()) {
						alert.setMessage(Strings.get("alldownloadswillbecancelled")
								+ ". " + Strings.get("doyouwantcloseapp"));
					} else {
						alert.setMessage(Strings.get("doyouwantcloseapp"));
					}
					alert.setPositiveButton(Strings.get("yes"),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// The ongoing notification is cancelled before finish so it is
									// removed together with the screen.
									cancelNotifications();
									finish();
								}
							});
					alert.setNegativeButton(Strings.get("no"),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int i) {
									dialog.cancel();
								}
							});
					alert.show();
				} else {
					cancelNotifications();
					finish();
				}
			}
		});
		downloadContainer = (LinearLayout) findViewById(R.id.linearDownload);
		// The list starts empty on every creation, so entries do not carry over when the activity
		// is recreated.
		downloadList = new DownloadList();
		// When notifications are off, notificationManager stays null because only showNotification
		// assigns it; cancelNotifications tolerates that.
		if (preferences.getBoolean("opt_notifications", true)) {
			showNotification();
		}
		// A launch with a URL in the intent data starts that download right away.
		handleIntentUrl();
	}

	/**
	 * Accepts the intent's URL only when StorageRoot.find matches both "://" and "\\." and matches
	 * none of the youtube, youtu\\.be or google patterns. Other URLs are dropped without any
	 * message. Called from onCreate and onNewIntent.
	 */
	public void handleIntentUrl() {
		Uri uri = getIntent().getData();
		if (uri != null) {
			String url = uri.toString();
			if (StorageRoot.find(url, "://")
					&& StorageRoot.find(url, "\\.")
					&& (!StorageRoot.find(url, "youtube")
							&& !StorageRoot.find(url, "youtu\\.be") && !StorageRoot
								.find(url, "google"))) {
				View view = inflater.inflate(R.layout.download, null);
				// The returned id becomes the view id, so the context menu can map a tapped row
				// back to its entry.
				final int id = downloadList.add(url, view);
				view.setId(id);
				downloadContainer.addView(view);
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openContextMenu(v);
					}
				});
				view.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(final View view, MotionEvent event) {
						// On press the row turns blue and returns to black after 600 ms or on
						// release. Returning false lets the click listener still fire and open the
						// context menu.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							resetBackgrounds();
							view.setBackgroundColor(Color.parseColor("#1F6D89"));
							view.postDelayed(new Runnable() {
								@Override
								public void run() {
									view.setBackgroundColor(Color
											.parseColor("#000000"));
								}
							}, 600);
						} else if (event.getAction() == MotionEvent.ACTION_UP) {
							view.setBackgroundColor(Color.parseColor("#000000"));
						}
						return false;
					}
				});
				// Registration lets openContextMenu, called from the click listener, build the
				// menu through onCreateContextMenu for this row.
				registerForContextMenu(view);
				startDownload(id);
			}
		}
	}

	/**
	 * Same row setup as handleIntentUrl, for a URL the dialog has already checked, but every touch
	 * colour here is white. Ends by starting or queuing the download.
	 */
	public void addDownload(String url) {
		View view = inflater.inflate(R.layout.download, null);
		final int id = downloadList.add(url, view);
		view.setId(id);
		downloadContainer.addView(view);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openContextMenu(v);
			}
		});
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					resetBackgrounds();
					view.setBackgroundColor(Color.parseColor("#FFFFFF"));
					view.postDelayed(new Runnable() {
						@Override
						public void run() {
							view.setBackgroundColor(Color.parseColor("#FFFFFF"));
						}
					}, 600);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					view.setBackgroundColor(Color.parseColor("#FFFFFF"));
				}
				return false;
			}
		});
		registerForContextMenu(view);
		startDownload(id);
	}

	/**
	 * Sets every row back to white before one row is highlighted, so a previously highlighted row
	 * loses its colour.
	 */
	public void resetBackgrounds() {
		if (downloadList.size() > 0) {
			for (int i = 0; i < downloadList.size(); i++) {
				View view = (View) downloadList.get(i).get("view");
				view.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
		}
	}

	/**
	 * Builds a fresh dialog each time with an empty URL field. The add button trims the text and
	 * applies the same URL checks as handleIntentUrl; when they fail, the dialog stays open and a
	 * toast appears.
	 */
	public void showAddDownloadDialog() {
		final Dialog dialog = new Dialog(this);
		View view = LayoutInflater.from(this).inflate(R.layout.download_dialog,
				null);
		dialog.setContentView(view);
		final EditText urlEditText = (EditText) view.findViewById(R.id.etUrl);
		urlEditText.setText("");
		CuboidButton addButton = (CuboidButton) view
				.findViewById(R.id.cbAddDownload);
		addButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = urlEditText.getText().toString().trim();
				if (StorageRoot.find(url, "://")
						&& StorageRoot.find(url, "\\.")
						&& (!StorageRoot.find(url, "youtube")
								&& !StorageRoot.find(url, "youtu\\.be") && !StorageRoot
									.find(url, "google"))) {
					addDownload(url);
					dialog.dismiss();
				} else {
					Toast.makeText(getApplicationContext(),
							Strings.get("urlincorrect"), Toast.LENGTH_SHORT)
							.show();
				}				
			}
		});
		CuboidButton cancelButton = (CuboidButton) view
				.findViewById(R.id.cbCancelDownload);
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Empties the row views of completed (4), cancelled (5) and erroneous (7) entries according to
	 * the dialog's checkboxes. removeAllViews only clears the row's children; the entry and its
	 * status stay in downloadList, so counts and queue scans still see it.
	 */
	public void cleanDownloads() {
		if (downloadList.size() > 0) {
			for (int i = 0; i < downloadList.size(); i++) {
				if (downloadList.get(i).get("status").equals(4)
						&& completedCheckBox.isChecked()) {
					LinearLayout linearLayout = (LinearLayout) downloadList
							.get(i).get("view");
					linearLayout.removeAllViews();
				}
				if (downloadList.get(i).get("status").equals(5)
						&& cancelledCheckBox.isChecked()) {
					LinearLayout linearLayout = (LinearLayout) downloadList
							.get(i).get("view");
					linearLayout.removeAllViews();
				}
				if (downloadList.get(i).get("status").equals(7)
						&& erroneousCheckBox.isChecked()) {
					LinearLayout linearLayout = (LinearLayout) downloadList
							.get(i).get("view");
					linearLayout.removeAllViews();
				}
			}
		}
	}

	/**
	 * Stops at the first running (2) or paused (3) entry, so paused downloads count as active too.
	 */
	public boolean hasActiveDownloads() {
		boolean hasActive = false;
		if (downloadList.size() > 0) {
			for (int i = 0; i < downloadList.size(); i++) {
				if (downloadList.get(i).get("status").equals(2)
						|| downloadList.get(i).get("status").equals(3)) {
					hasActive = true;
					break;
				}
			}
		}
		return hasActive;
	}

	/**
	 * Counts running and paused entries alike, so a paused download still holds one of the slots
	 * that startDownload and startQueuedDownloads limit. With a maximum of 2, one running and one
	 * paused entry leave no slot for a queued one.
	 */
	public int countActiveDownloads() {
		int activeDownloads = 0;
		if (downloadList.size() > 0) {
			for (int i = 0; i < downloadList.size(); i++) {
				if (downloadList.get(i).get("status").equals(2)
						|| downloadList.get(i).get("status").equals(3)) {
					activeDownloads++;
				}
			}
		}
		return activeDownloads;
	}

	/**
	 * Walks the entries in order and starts queued (6) ones up to the limit: the stored maximum in
	 * simultaneous mode, otherwise one. The loop index is passed as the id, and the scan stops at
	 * the first queued entry that finds no free slot.
	 */
	public void startQueuedDownloads() {
		if (downloadList.size() > 0) {
			for (int i = 0; i < downloadList.size(); i++) {
				if (downloadList.get(i).get("status").equals(6)) {
					if (preferences.getString("opt_downloadmode",
							"simultaneous").equals("simultaneous")) {
						// The count is recomputed on each pass because startDownload has just
						// moved the previous queued entry to status 2.
						if (countActiveDownloads() >= Integer
								.parseInt(preferences.getString(
										"opt_maximumdownloads", "10"))) {
							break;
						} else {
							startDownload(i);
						}
					} else {
						if (countActiveDownloads() >= 1) {
							break;
						} else {
							startDownload(i);
						}
					}
				}
			}
		}
	}

	/**
	 * Posts the ongoing notification under id 283, so repeated calls replace it rather than add
	 * another. Before Lollipop it uses the old constructor with FLAG_ONGOING_EVENT. From Lollipop
	 * on, the builder version also reopens Main when tapped, through pendingIntent.
	 */
	@SuppressLint("NewApi") public void showNotification() {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Intent myIntent = new Intent(this, Main.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				myIntent, 0);
		Notification notification;
		
		if (sdkVersion < android.os.Build.VERSION_CODES.LOLLIPOP) {
			
			notification = new Notification(
					R.drawable.ic_notification, "Download Manager",
					System.currentTimeMillis());
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			notificationManager.notify(283, notification);
		} else {
			
			notification = new Notification.Builder(this)
					.setContentTitle("Download Manager")
					.setContentText(Strings.get("running"))
					.setSmallIcon(R.drawable.ic_notification_white)
					.setColor(0x4EBF46)
					.setContentIntent(pendingIntent).setOngoing(true)
					.setAutoCancel(false).build();
		}
		notificationManager.notify(283, notification);
	}

	/**
	 * Records the row's id in selectedId and offers actions by status. Running gets pause, cancel
	 * and delete; paused gets resume, cancel and delete; completed gets open and clean. Cancelled
	 * or erroneous gets restart and delete, and queued gets cancel and delete.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		selectedId = view.getId();
		menu.setHeaderTitle(downloadList.get(selectedId).get("name")
				.toString());
		if (downloadList.get(selectedId).get("status").equals(2)) {
			menu.add(0, 1, 0, Strings.get("pause"));
			menu.add(0, 2, 0, Strings.get("cancel"));
			menu.add(0, 3, 0, Strings.get("delete"));
		}
		if (downloadList.get(selectedId).get("status").equals(3)) {
			menu.add(0, 4, 0, Strings.get("resume"));
			menu.add(0, 2, 0, Strings.get("cancel"));
			menu.add(0, 3, 0, Strings.get("delete"));
		}
		if (downloadList.get(selectedId).get("status").equals(4)) {
			menu.add(0, 5, 0, Strings.get("open"));
			menu.add(0, 6, 0, Strings.get("clean"));
		}
		if (downloadList.get(selectedId).get("status").equals(5)
				|| downloadList.get(selectedId).get("status").equals(7)) {
			menu.add(0, 7, 0, Strings.get("restart"));
			menu.add(0, 3, 0, Strings.get("delete"));
		}
		if (downloadList.get(selectedId).get("status").equals(6)) {
			menu.add(0, 2, 0, Strings.get("cancel"));
			menu.add(0, 3, 0, Strings.get("delete"));
		}
	}

	/**
	 * Maps item ids to actions: 1 pause, 2 cancel, 3 delete, 4 resume, 5 open, 6 remove row, 7
	 * restart. Returns true in every case to mark the selection as handled.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (selectedId >= 0 && item.getItemId() == 1) {
			pauseDownload(selectedId);
		}
		if (selectedId >= 0 && item.getItemId() == 2) {
			cancelDownload(selectedId);
		}
		if (selectedId >= 0 && item.getItemId() == 3) {
			deleteDownload(selectedId);
		}
		if (selectedId >= 0 && item.getItemId() == 4) {
			resumeDownload(selectedId);
		}
		if (selectedId >= 0 && item.getItemId() == 5) {
			openDownload(selectedId);
		}
		if (selectedId >= 0 && item.getItemId() == 6) {
			removeDownloadView(selectedId);
		}
		if (selectedId >= 0 && item.getItemId() == 7) {
			restartDownload(selectedId);
		}
		return true;
	}

	/**
	 * Only the status changes here. The running task sees it at its next read and leaves its loop
	 * with the bytes so far saved in "downloaded". showResult then shows the paused state.
	 */
	@SuppressWarnings("unchecked") public void pauseDownload(int id) {
		downloadList.get(id).put("status", 3);
	}

	/**
	 * Status 5 stops a running task at its next read. The row then shows the stored total length,
	 * and startQueuedDownloads may start a waiting entry.
	 */
	@SuppressWarnings("unchecked") public void cancelDownload(int id) {
		downloadList.get(id).put("status", 5);
		View view = (View) downloadList.get(id).get("view");
		ProgressBarText progressBar = (ProgressBarText) view
				.findViewById(R.id.pbtDownload);
		progressBar.setText(Strings.get("cancelled"));
		TextView infoText = (TextView) view.findViewById(R.id.txtInfo);
		infoText.setText(StorageRoot.formatSize((Integer) downloadList.get(id)
				.get("length")));
		startQueuedDownloads();
	}

	/**
	 * Sets status 5 first so a running task stops at its next read, then deletes the destination
	 * file and clears the row. The entry itself stays in the list.
	 */
	@SuppressWarnings("unchecked") public void deleteDownload(int id) {
		downloadList.get(id).put("status", 5);
		new File(downloadList.get(id).get("destination").toString()).delete();
		View view = (View) downloadList.get(id).get("view");
		ProgressBarText progressBar = (ProgressBarText) view
				.findViewById(R.id.pbtDownload);
		progressBar.setText(Strings.get("cancelled"));
		LinearLayout linearLayout = (LinearLayout) downloadList.get(id).get(
				"view");
		linearLayout.removeAllViews();
		startQueuedDownloads();
	}

	/**
	 * Resuming is a new startDownload call. The entry's status 3 lets it bypass the slot limit,
	 * and the new task continues from the saved byte count with a Range request.
	 */
	public void resumeDownload(int id) {
		startDownload(id);
	}

	public void openDownload(int id) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String extension = MimeTypeMap.getFileExtensionFromUrl(Uri
					.fromFile(
							new File(downloadList.get(id).get("destination")
									.toString())).toString());
			File file = new File(downloadList.get(id).get("destination")
					.toString());
			String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
					extension.toLowerCase());
			if (type == null) {
				type = "*/*";
			}
			intent.setDataAndType(Uri.fromFile(file), type);
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), Strings.get("cannotopen"),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Only clears the row's children; the entry and its file are kept.
	 */
	@SuppressWarnings("unchecked") public void removeDownloadView(int id) {
		LinearLayout linearLayout = (LinearLayout) downloadList.get(id).get(
				"view");
		linearLayout.removeAllViews();
	}

	/**
	 * Zeroing "downloaded" makes the next task send a fresh request without Range and write from
	 * offset 0, after the old file has been deleted.
	 */
	public void restartDownload(int id) {
		downloadList.get(id).put("downloaded", 0);
		new File(downloadList.get(id).get("destination").toString()).delete();
		startDownload(id);
	}

	/**
	 * setIntent comes first so handleIntentUrl reads the new intent's data, not the one that
	 * started the activity.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		setIntent(intent);
		handleIntentUrl();
		super.onNewIntent(intent);
	}

	/**
	 * Drops the pending delayed ad, opens Splash2Activity, shows the Facebook interstitial if one
	 * is loaded, and then finishes this activity.
	 */
	@Override
	public void onBackPressed() {
	handler.removeCallbacks(showAdRunnable);
	
    Intent intent = new Intent(Main.this, Splash2Activity.class);
    startActivity(intent);

    showFbInterstitial();

    finish();
	}

	/**
	 * Creates a new Facebook interstitial each time it is called, which happens on every onResume.
	 * Dismissing the ad turns adShowAllowed off and loads the next ad.
	 */
	private void loadFbInterstitial() {
        fbInterstitialAd = new InterstitialAd(Main.this, getResources().getString(R.string.fb_interstitial));

        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                handler.removeCallbacks(showAdRunnable);
                adShowAllowed = false;
                fbInterstitialAd.loadAd();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                
            }

            @Override
            public void onError(Ad ad, AdError error) {
               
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
        });

        fbInterstitialAd.loadAd();
    }

    /**
     * Does nothing until an ad has loaded, so the delayed runnable and the back press may show
     * nothing.
     */
    private void showFbInterstitial() {
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        }
    }

	/**
	 * Reloads the Facebook ad and, while adShowAllowed holds, schedules it 3000 ms later. Then
	 * compares each cached setting with the stored preference. Buffer size and exit confirmation
	 * are simply refreshed, and a changed notification toggle shows or cancels the notification. A
	 * changed maximum or mode reloads both and runs startQueuedDownloads, so a raised limit starts
	 * waiting entries at once.
	 */
	@Override
	protected void onResume() {
		loadFbInterstitial();
		
		if (adShowAllowed) {
            handler.postDelayed(showAdRunnable, 3000); 
        } else {
            handler.removeCallbacks(showAdRunnable);
        }
		
		if (maxDownloads != Integer.parseInt(preferences.getString(
				"opt_maximumdownloads", "10"))
				|| bufferSize != Integer.parseInt(preferences.getString(
						"opt_buffersize", "1024"))
				|| notificationsEnabled != preferences.getBoolean(
						"opt_notifications", true)
				|| confirmExit != preferences
						.getBoolean("opt_confirmexit", true)
				|| !preferences.getString("opt_downloadmode", "simultaneous")
						.equals(downloadMode)) {
			bufferSize = Integer.parseInt(preferences.getString(
					"opt_buffersize", "1024"));
			confirmExit = preferences.getBoolean("opt_confirmexit", true);
			if (notificationsEnabled != preferences.getBoolean(
					"opt_notifications", true)) {
				if (preferences.getBoolean("opt_notifications", true)) {
					showNotification();
				} else {
					cancelNotifications();
				}
				notificationsEnabled = preferences.getBoolean(
						"opt_notifications", true);
			}
			if (maxDownloads != Integer.parseInt(preferences.getString(
					"opt_maximumdownloads", "10"))
					|| !preferences.getString("opt_downloadmode",
							"simultaneous").equals(downloadMode)) {
				downloadMode = preferences.getString("opt_downloadmode",
						"simultaneous");
				maxDownloads = Integer.parseInt(preferences.getString(
						"opt_maximumdownloads", "10"));
				startQueuedDownloads();
			}
		}
		super.onResume();
	}

	/**
	 * Starts the task when a slot is free; otherwise action 9 marks the entry queued (status 6). A
	 * paused entry (status 3) always starts, which is how resume bypasses the limit. Below Donut
	 * only one download runs at a time whatever the mode, and from Honeycomb on each task gets its
	 * own thread.
	 */
	public void startDownload(int id) {
		if (sdkVersion < android.os.Build.VERSION_CODES.DONUT) {
			if (countActiveDownloads() < 1
					|| downloadList.get(id).get("status").equals(3)) {
				updateDownloadView(id, 8);
				new DownloadTask().execute(id);
			} else {
				updateDownloadView(id, 9);
			}
		} else if (sdkVersion < android.os.Build.VERSION_CODES.HONEYCOMB) {
			// In simultaneous mode with a maximum of 3 and three entries running or paused, a new
			// entry is queued. In queue mode, any active entry queues it.
			if ((preferences.getString("opt_downloadmode", "simultaneous")
					.equals("simultaneous") && countActiveDownloads() < Integer
					.parseInt(preferences.getString("opt_maximumdownloads",
							"10")))
					|| (preferences.getString("opt_downloadmode",
							"simultaneous").equals("queue") && countActiveDownloads() < 1)
					|| (downloadList.get(id).get("status").equals(3))) {
				updateDownloadView(id, 8);
				new DownloadTask().execute(id);
			} else {
				updateDownloadView(id, 9);
			}
		} else {
			if ((preferences.getString("opt_downloadmode", "simultaneous")
					.equals("simultaneous") && countActiveDownloads() < Integer
					.parseInt(preferences.getString("opt_maximumdownloads",
							"10")))
					|| (preferences.getString("opt_downloadmode",
							"simultaneous").equals("queue") && countActiveDownloads() < 1)
					|| (downloadList.get(id).get("status").equals(3))) {
				updateDownloadView(id, 8);
				// AsyncTask.execute runs tasks one after another from Honeycomb on, so a thread
				// per task is what lets downloads run side by side.
				new DownloadTask().executeOnExecutor(
						new ThreadExecutor(), id);
			} else {
				updateDownloadView(id, 9);
			}
		}
	}

	/**
	 * Action 8 marks the entry running (status 2) with a preparing label and an enabled pause
	 * icon. Any other action marks it queued (status 6), with the play icon disabled until a slot
	 * opens.
	 */
	@SuppressWarnings("unchecked") public void updateDownloadView(int id,
			int action) {
		if (action == 8) {
			downloadList.get(id).put("status", 2);
			TextView infoText = (TextView) ((View) downloadList.get(id).get(
					"view")).findViewById(R.id.txtInfo);
			infoText.setText(Strings.get("preparing") + "...");
			ProgressBarText progressBar = (ProgressBarText) ((View) downloadList
					.get(id).get("view")).findViewById(R.id.pbtDownload);
			progressBar.setText("");
			ImageButton pauseButton = (ImageButton) ((View) downloadList.get(id)
					.get("view")).findViewById(R.id.btnPause);
			pauseButton.setImageResource(R.drawable.ic_pause);
			pauseButton.setEnabled(true);
		} else {
			downloadList.get(id).put("status", 6);
			TextView infoText = (TextView) ((View) downloadList.get(id).get(
					"view")).findViewById(R.id.txtInfo);
			infoText.setText(Strings.get("waitinginqueue"));
			ProgressBarText progressBar = (ProgressBarText) ((View) downloadList
					.get(id).get("view")).findViewById(R.id.pbtDownload);
			progressBar.setText("");
			ImageButton pauseButton = (ImageButton) ((View) downloadList.get(id)
					.get("view")).findViewById(R.id.btnPause);
			pauseButton.setImageResource(R.drawable.ic_play);
			pauseButton.setEnabled(false);
		}
	}

	/**
	 * Carries one transfer off the UI thread. download streams into the file and publishes
	 * percentages, updateProgress shows them on the row, and showResult reacts to the final
	 * status. The fields are read from both the background thread and the UI thread.
	 */
	class DownloadTask extends AsyncTask<Integer, Integer, Void> {
		int downloadId;
		long downloadedBytes;
		int totalLength;
		String url;
		int percent = 0;
		ImageButton pauseButton;
		ProgressBarText progressBar;
		TextView infoText;

		@Override
		protected Void doInBackground(Integer... parameters) {
			return download(parameters);
		}

		@Override
		protected void onPostExecute(Void result) {
			showResult(result);
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			updateProgress(progress);
		}

		@Override
		protected void onPreExecute() {
		}

		/**
		 * Reads the body in bufferSize chunks and writes them at the saved offset. It leaves the
		 * entry's status at 4, 3, 5 or 7 for showResult to act on.
		 */
		protected Void download(Integer... parameters) {
			try {
				byte[] buffer = new byte[bufferSize];
				downloadId = parameters[0];
				// The saved byte count is read here, before the request below depends on it. The
				// view lookups are made on the UI thread, and the pause button is rebound there, so
				// its action always follows the current status.
				downloadedBytes = Long.valueOf(downloadList.get(downloadId)
						.get("downloaded").toString());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressBar = (ProgressBarText) ((View) downloadList
								.get(downloadId).get("view"))
								.findViewById(R.id.pbtDownload);
						infoText = (TextView) ((View) downloadList
								.get(downloadId).get("view"))
								.findViewById(R.id.txtInfo);
						pauseButton = (ImageButton) ((View) downloadList
								.get(downloadId).get("view"))
								.findViewById(R.id.btnPause);
						pauseButton.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Queued status 6 has no case here, so the button does nothing
								// while waiting; updateDownloadView also disables it in that
								// state.
								int status = (Integer) downloadList.get(
										downloadId).get("status");
								switch (status) {
								case 2:
									pauseDownload(downloadId);
									break;
								case 3:
									resumeDownload(downloadId);
									break;
								case 5:
									restartDownload(downloadId);
									break;
								case 4:
									openDownload(downloadId);
									break;
								case 7:
									restartDownload(downloadId);
									break;
								}
							}
						});
					}
				});
				url = downloadList.get(downloadId).get("url").toString();
				HttpURLConnection connection = (HttpURLConnection) new URL(url)
						.openConnection();
				connection.setConnectTimeout(10000);
				// A first connection records Last-Modified and the content length as the total; a
				// later resume needs both.
				if (downloadedBytes == 0) {
					connection.connect();
					downloadList.get(downloadId).put("modified",
							connection.getHeaderField("Last-Modified"));
					totalLength = connection.getContentLength();
					downloadList.get(downloadId).put("length", totalLength);
				} else {
					// With 4096 bytes saved, the header reads bytes=4096-, and the stored total
					// length still applies to a 206 partial answer.
					connection.setRequestProperty("Range", "bytes="
							+ downloadedBytes + "-");
					// If-Range carries the Last-Modified value saved on the first connect, so the
					// server answers with the range only when the file has not changed since then.
					// A server that sent no Last-Modified gets no If-Range.
					if (downloadList.get(downloadId).get("modified") != null) {
						connection.setRequestProperty("If-Range",
								downloadList.get(downloadId).get("modified")
										.toString());
					}
					connection.connect();
					totalLength = (Integer) downloadList.get(downloadId).get(
							"length");
					// A 200 answer carries the whole file, not the range, so it is written again
					// from the start of the file, with its new length and Last-Modified.
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						downloadedBytes = 0;
						totalLength = connection.getContentLength();
						downloadList.get(downloadId).put("length", totalLength);
						downloadList.get(downloadId).put("modified",
								connection.getHeaderField("Last-Modified"));
					}
				}
				// Any code outside 200 to 299 gives status 7; for 404, 404 / 100 is 4. The read
				// loop's status check then stops before anything is written, and a stream that
				// cannot be opened ends in the catch with the same status.
				if (connection.getResponseCode() / 100 != 2) {
					downloadList.get(downloadId).put("status", 7);
				}
				// A missing or empty length (-1 or 0) is also treated as an error, since percent
				// divides by the total.
				if (connection.getContentLength() < 1) {
					downloadList.get(downloadId).put("status", 7);
				}
				RandomAccessFile file = new RandomAccessFile(downloadList
						.get(downloadId).get("destination").toString(), "rw");
				// Seeking to the saved count writes after the bytes already on disk; for a fresh
				// request or a 200 answer the offset is 0 and the file is overwritten.
				file.seek(downloadedBytes);
				InputStream input = connection.getInputStream();
				while (true) {
					int readed = input.read(buffer);
					// The status is checked after every read, so a pause, cancel or delete from
					// the UI stops the transfer within one chunk. The chunk just read is neither
					// written nor counted.
					if (readed == -1
							|| !downloadList.get(downloadId).get("status")
									.equals(2)) {
						break;
					}
					downloadedBytes += readed;
					// For 512000 of 1024000 bytes this gives 50. Because of integer division, the
					// value reaches 100 only once every byte of the total has arrived; for
					// example, 999 of 1000 gives 99.
					percent = (int) (downloadedBytes * 100 / totalLength);
					this.publishProgress(percent);
					file.write(buffer, 0, readed);
					// The count saved after each write is where a later resume starts from.
					downloadList.get(downloadId).put("downloaded",
							downloadedBytes);
				}
				file.close();
				input.close();
				// Only a transfer that reached exactly 100 percent is marked completed (4). A
				// paused or cancelled transfer keeps the status set by the UI, and a stream that
				// ended early while running is erroneous (7).
				if (percent == 100) {
					downloadList.get(downloadId).put("status", 4);
				} else if (downloadList.get(downloadId).get("status").equals(2)) {
					downloadList.get(downloadId).put("status", 7);
				}
			} catch (Exception e) {
				// Any exception, including a timeout under the 10000 ms connect limit, marks the
				// entry erroneous, so showResult shows cannotdownload.
				downloadList.get(downloadId).put("status", 7);
			}
			return null;
		}

		/**
		 * Runs on the UI thread with the percent from publishProgress. The info line shows the
		 * total size, the percent and the bytes received so far.
		 */
		protected void updateProgress(Integer... progress) {
			progressBar.setProgress(progress[0]);
			progressBar.setText(progress[0] + "%");
			infoText.setText(StorageRoot.formatSize(totalLength)
					+ " \t" + progress[0] + "% ["
					+ StorageRoot.formatSize(downloadedBytes) + "]");
		}

		/**
		 * Completed, cancelled and erroneous outcomes call startQueuedDownloads to pass the slot
		 * to a waiting entry. A pause does not, since a paused entry still counts as active.
		 */
		protected void showResult(Void result) {
			if (downloadList.get(downloadId).get("status").equals(4)) {
				progressBar.setText(Strings.get("completed"));
				infoText.setText(StorageRoot.formatSize(
						totalLength)
						+ " \t100% [" + StorageRoot.formatSize(downloadedBytes)
						+ "]");
				pauseButton.setImageResource(R.drawable.ic_open);
				startQueuedDownloads();
			}
			if (downloadList.get(downloadId).get("status").equals(3)) {
				progressBar.setText(Strings.get("paused"));
				infoText.setText(StorageRoot
						.formatSize(totalLength)
						+ " \t" + percent + "% ["
						+ StorageRoot.formatSize(downloadedBytes) + "]");
				pauseButton.setImageResource(R.drawable.ic_play);
			}
			if (downloadList.get(downloadId).get("status").equals(5)) {
				progressBar.setText(Strings.get("cancelled"));
				infoText.setText(StorageRoot
						.formatSize(totalLength));
				pauseButton.setImageResource(R.drawable.ic_play);
				startQueuedDownloads();
			}
			if (downloadList.get(downloadId).get("status").equals(7)) {
				Log.d(getClass().getSimpleName(), "--------------- ERROR");
				infoText.setText(Strings.get("cannotdownload"));
				pauseButton.setImageResource(R.drawable.ic_play);
				startQueuedDownloads();
			}
		}
	}

	/**
	 * Starts a new thread for each task, so downloads do not wait for one another.
	 */
	class ThreadExecutor implements Executor {
		@Override
		public void execute(Runnable runnable) {
			new Thread(runnable).start();
		}
	}

	/**
	 * Only showNotification assigns notificationManager, so when no notification was ever shown
	 * the call throws and the catch ignores it. cancelAll removes every notification this app has
	 * posted, not only the one with id 283.
	 */
	public void cancelNotifications() {
		try {
			notificationManager.cancelAll();
		} catch (Exception e) {
		}
	}
}
