/*
 * Shows folder entry maps in a simple one-line list, using each map's "name" value as the row
 * text.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/*
 * Shows each folder entry by its name
 */
public class FileListAdapter extends ArrayAdapter<HashMap<String, Object>> {
	public FileListAdapter(Context context, List<HashMap<String, Object>> entries) {
		super(context, android.R.layout.simple_list_item_1, entries);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The superclass inflates android.R.layout.simple_list_item_1, whose root is a TextView,
		// so the cast holds. It would set the map's toString, which is replaced next.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).get("name").toString());
		return view;
	}
}
