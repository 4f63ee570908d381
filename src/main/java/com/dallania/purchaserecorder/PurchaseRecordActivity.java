/*
 * Screen that lists the records held in PurchaseManager.purchaseRecords through
 * PurchaseRecordAdapter, and shows the running app's package name. PurchaseManager opens it
 * through showActivity once it has loaded the records.
 */
package com.dallania.purchaserecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PurchaseRecordActivity extends Activity {

	private ListView listView;
	private BaseAdapter recordAdapter;

	public static void showActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, PurchaseRecordActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchase_record_main);
		listView = findViewById(R.id.lsRecords);
		// The adapter reads the shared static list when rows are drawn rather than holding its own
		// copy, so records must be loaded before this screen appears.
		recordAdapter = new PurchaseRecordAdapter(this, R.layout.purchase_record_item);
		listView.setAdapter(recordAdapter);

		TextView packageView = findViewById(R.id.txPackage);
		// The label "包名：" means "package name:".
		packageView.setText("包名：" + this.getApplicationInfo().packageName);
	}

}
