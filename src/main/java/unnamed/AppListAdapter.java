/*
 * Binds AppEntry items to grid cells, reusing recycled cell views and setting each cell's icon and
 * label.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class AppListAdapter extends ArrayAdapter<AppEntry> {
	final AboutActivity activity;
	
	AppListAdapter(AboutActivity activity, Context context, int textViewResourceId){
		super(context, textViewResourceId);
		this.activity = activity;
	}

	/**
	 * Expects the item layout's root to be a ViewGroup with the ImageView as child 0 and the
	 * TextView as child 1; any other layout fails with ClassCastException. Inflating with attach
	 * set to false leaves adding the view to the GridView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ViewGroup view;
		if(convertView == null)
			view = (ViewGroup)activity.getLayoutInflater().inflate(LayoutIds.about_activity_apps_list_item, parent, false);
		else
			view = (ViewGroup)convertView;
	
		ImageView icon = (ImageView)view.getChildAt(0);
		TextView label = (TextView)view.getChildAt(1);
		AppEntry appEntry = getItem(position);
		
		icon.setImageResource(appEntry.iconRes);
		label.setText(appEntry.label);
		
		return view;
	}
}
