/*
 * Checks under Robolectric that PurchaseManager.showInfos parses "name;time" strings and starts
 * PurchaseRecordActivity, which shows the package name and lists the records with the later time
 * first. Two showInfos calls come before the activity is built, so the test also pins down which
 * records survive and how the list adapter reuses row views.
 */
package com.dallania.purchaserecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseRecordTest {

    /**
     * Joins a row's name and date texts with one space, e.g. "coin 2024-03-01".
     */
    private static String row(View row) {
        return ((TextView) row.findViewById(R.id.txName)).getText() + " " + ((TextView) row.findViewById(R.id.txDate)).getText();
    }

    @Test
    public void showInfosOpensTheRecordsNewestFirst() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // This record must not survive: the count below is 2, so a later showInfos replaces the
        // earlier records.
        PurchaseManager.showInfos(game, new String[] {"old;2024-01-01"});
        // The coin entry's third field is dropped; only name and time reach its row.
        PurchaseManager.showInfos(game, new String[] {"gem;2024-02-01", "coin;2024-03-01;extra"});
        // The records travel in the started intent, so the screen is built from that intent.
        Activity screen = Robolectric.buildActivity(PurchaseRecordActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();

        assertEquals("包名：" + screen.getPackageName(),
                ((TextView) screen.findViewById(R.id.txPackage)).getText().toString());
        ListView list = screen.findViewById(R.id.lsRecords);
        ListAdapter records = list.getAdapter();
        assertEquals(2, records.getCount());
        assertEquals("coin", ((PurchaseInfo) records.getItem(0)).name);
        View first = records.getView(0, null, list);
        assertEquals("coin 2024-03-01", row(first));
        // Passing first as convertView returns that same view rebound to the second record, so
        // rows are recycled rather than inflated again.
        assertSame(first, records.getView(1, first, list));
        assertEquals("gem 2024-02-01", row(first));
    }
}
