/*
 * Adapts the shared PurchaseManager.purchaseRecords list to a ListView in reverse order. It
 * inflates the given item layout once per new row and keeps that row's two text views in its tag,
 * so recycled rows skip the view lookups.
 */
package com.dallania.purchaserecorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PurchaseRecordAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int resource;
	private Context m_context;

	/**
	 * Reads the static list on every call, so records loaded through PurchaseManager appear on the
	 * next redraw.
	 */
	public ArrayList<PurchaseInfo> getRecords() {
		return PurchaseManager.purchaseRecords;
	}

	public PurchaseRecordAdapter(Context context, int textViewResourceId) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.resource = textViewResourceId;
		m_context = context;
	}

	@Override
	public int getCount() {
		return getRecords().size();
	}

	// Records are shown newest first
	@Override
	public Object getItem(int position) {
		// With 3 records, position 0 maps to index 2 and position 2 maps to index 0.
		return getRecords().get(getCount() - position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private final class ViewCache {
		public TextView nameView;
		public TextView dateView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewCache viewCache;
		if (convertView == null) {
			// Inflating with a null parent means the item layout's root layout parameters are not
			// applied.
			convertView = inflater.inflate(this.resource, null);

			TextView nameView = convertView.findViewById(R.id.txName);
			TextView dateView = convertView.findViewById(R.id.txDate);

			viewCache = new ViewCache();
			viewCache.nameView = nameView;
			viewCache.dateView = dateView;
			convertView.setTag(viewCache);
		} else {
			// A recycled row already carries the ViewCache set when it was first inflated.
			viewCache = (ViewCache) convertView.getTag();
		}
		TextView nameView = viewCache.nameView;
		TextView dateView = viewCache.dateView;

		// Uses the same reversed index as getItem, so each row shows what getItem reports for that
		// position.
		PurchaseInfo record = getRecords().get(getCount() - position - 1);
		nameView.setText(record.name);
		dateView.setText(record.time);

		return convertView;
	}

}
