package unnamed;

import java.util.ArrayList;

import android.content.Context;

/*
 * The same grid adapter as AppListAdapter, used for the splash screen's grid 2
 */
public class AppListAdapter1 extends AppListAdapter {
    public AppListAdapter1(Context context, ArrayList<String> links, ArrayList<String> iconUrls, ArrayList<String> names) {
        super(context, links, iconUrls, names);
    }
}
