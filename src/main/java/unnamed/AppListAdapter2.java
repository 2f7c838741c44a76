package unnamed;

import java.util.ArrayList;

import android.content.Context;

/*
 * The same grid adapter as AppListAdapter, used for the splash screen's grid 3
 */
public class AppListAdapter2 extends AppListAdapter {
    public AppListAdapter2(Context context, ArrayList<String> links, ArrayList<String> iconUrls, ArrayList<String> names) {
        super(context, links, iconUrls, names);
    }
}
