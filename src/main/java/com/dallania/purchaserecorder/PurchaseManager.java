/*
 * Parses "name;time" entries into the shared static record list, then opens the activity whose
 * adapter reads that same list.
 */
package com.dallania.purchaserecorder;

import android.content.Context;

import java.util.ArrayList;

public class PurchaseManager  {
	public static ArrayList<PurchaseInfo> purchaseRecords = new ArrayList<PurchaseInfo>();

	// Each entry has the form "name;time"
	static void showInfos(Context context, String[] listString) {
		// Clearing first makes each call replace the earlier records rather than append to them.
		purchaseRecords.clear();
		for (String entry : listString) {
			String[] fields = entry.split(";");
			PurchaseInfo record = new PurchaseInfo(fields[0], fields[1]);
			purchaseRecords.add(record);
		}
		PurchaseRecordActivity.showActivity(context);
	}
}
