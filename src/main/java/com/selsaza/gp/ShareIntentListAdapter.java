package com.selsaza.gp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the share dialog: each item is a ResolveInfo, shown with the app's icon in logo and its
 * label in text1.
 */
public class ShareIntentListAdapter extends ArrayAdapter<Object> {
	private Activity context;
	private int layoutId;

	public ShareIntentListAdapter(Activity context, int layoutId, Object[] items) {
		super(context, layoutId, items);
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = context.getLayoutInflater().inflate(layoutId, parent, false);
		}
		ResolveInfo info = (ResolveInfo) getItem(position);
		PackageManager pm = context.getPackageManager();
		((ImageView) row.findViewById(R.id.logo)).setImageDrawable(info.loadIcon(pm));
		((TextView) row.findViewById(R.id.text1)).setText(info.loadLabel(pm));
		return row;
	}
}
