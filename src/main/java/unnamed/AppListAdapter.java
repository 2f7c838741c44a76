/*
 * Feeds a grid of apps from three parallel lists. For each position getView shows the name and
 * starts a background thread that downloads and decodes the icon URL. It then posts the bitmap
 * back to the view's thread. The view's tag holds the URL it was last bound to, so a late icon is
 * dropped if the view has since been reused for another position.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import garvilix.videodownlaoder.R;

/*
 * A grid of apps: each item shows the app's icon, loaded from its URL, and its name
 */
public class AppListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Read by position together with iconUrls and names, so all three lists must stay aligned, and
     * each must be at least as long as names, which sets the count.
     */
    private final ArrayList<String> links;
    private final ArrayList<String> iconUrls;
    private final ArrayList<String> names;

    public AppListAdapter(Context context, ArrayList<String> links, ArrayList<String> iconUrls, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.iconUrls = iconUrls;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // The item at a position is its link, not its name.
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its old icon until the new download lands, or for good if that
        // download fails.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false);
        ((TextView) view.findViewById(R.id.app_name)).setText(names.get(position));
        final ImageView icon = (ImageView) view.findViewById(R.id.app_icon);
        final String iconUrl = iconUrls.get(position);
        // Set before the thread starts, so the check in the posted runnable compares against the
        // latest binding of this view.
        icon.setTag(iconUrl);
        // A new thread and download run on every getView call, including a rebind of the same
        // position.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream input = new URL(iconUrl).openStream();
                    // BitmapFactory returns null for data it cannot decode, in which case the icon
                    // is cleared rather than left as the placeholder.
                    final Bitmap bitmap = BitmapFactory.decodeStream(input);
                    input.close();
                    // post runs the update on the view's UI thread, since the view must not be
                    // touched from this worker thread.
                    icon.post(new Runnable() {
                        @Override
                        public void run() {
                            // A recycled view may show another app by now.
                            if (iconUrl.equals(icon.getTag())) {
                                icon.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // the placeholder icon stays
                }
            }
        }).start();
        return view;
    }
}
