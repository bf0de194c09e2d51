/*
 * Tests the water-fall screen's row editing and persistence through WaterFallScreen, which builds
 * the activity and drives its views as a user would. A commit must survive the activity: a new
 * screen built after the first one finishes shows the same rows and layer inputs. Other cases
 * cover an empty commit, fallback values for bad inputs, and the adapter's insert and delete
 * notices.
 */
package com.jalnoren.plugin.admanager.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugin.admanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestWaterFallActivityTest {

    @Test
    public void committedRowsComeBackAfterRelaunch() {
        // Rows: 1 s failed, 3 s succeeded and black, 2 s succeeded; then three layers of 4 s are
        // typed and committed.
        WaterFallScreen s = new WaterFallScreen().add(1, false, false).add(3, true, true).add(2, true, false)
                .tap(R.id.bannerB2Rb).type(R.id.hierarchyNumberEt, "3").type(R.id.hierarchyLoadTimeEt, "4")
                .tap(R.id.commitBtn);
        // Finishing lets the next WaterFallScreen build a fresh activity that must load what was
        // committed.
        s.act.finish();

        WaterFallScreen again = new WaterFallScreen();
        List<AdConfigItemBean> rows = again.rows();
        assertEquals(3, rows.size());
        int[] times = {1, 3, 2};
        for (int i = 0; i < 3; i++) {
            AdConfigItemBean row = rows.get(i);
            // Time and the two states come back as entered: only row 1 is black, and rows 1 and 2
            // succeeded.
            assertEquals(times[i], row.getLocalActionTime());
            assertEquals(i > 0, row.getLocalIsSucceed());
            assertEquals(i == 1, row.getLocalIsInBlack());
            // Position, app id, advertiser type, format and banner type are the same fixed values
            // on every row, whatever was typed.
            assertEquals("31", row.getAdPosition());
            assertEquals("test1111", row.getAdAppId());
            assertEquals("99999", row.getAdvertiserType());
            assertEquals("7", row.getAdFormat());
            assertEquals(0, row.getBannerType());
        }
        assertEquals("3", again.act.<android.widget.EditText>findViewById(R.id.hierarchyNumberEt).getText().toString());
        assertEquals("4", again.act.<android.widget.EditText>findViewById(R.id.hierarchyLoadTimeEt).getText().toString());
        // row(1) scrolls the second row into view so its holder exists before its fields are read.
        TestWaterFallVH second = again.row(1);
        assertEquals("3", second.getActionTime().getText().toString());
        assertTrue(((RadioButton) second.itemView.findViewById(R.id.blackYesRb)).isChecked());
    }

    @Test
    public void emptyCommittedListOpensWithNoRowsAndTakesNewOnes() {
        // A commit with no rows is stored too, so the next screen opens empty rather than with
        // earlier data.
        new WaterFallScreen().tap(R.id.commitBtn).act.finish();
        WaterFallScreen again = new WaterFallScreen();
        assertEquals(0, again.rows().size());
        again.add(2, true, false).tap(R.id.commitBtn).act.finish();
        assertEquals(1, new WaterFallScreen().rows().size());
    }

    @Test
    public void badInputsFallBackToTwoLayersOfTwoSecondsAndTenSecondsInAll() {
        // Bad inputs: empty layer count, zero layer time and a non-numeric total wait, with one
        // row that succeeds only after 11 s.
        WaterFallScreen s = new WaterFallScreen().add(11, true, false)
                .type(R.id.hierarchyNumberEt, "").type(R.id.hierarchyLoadTimeEt, "0")
                .type(R.id.totalWaitTimeEt, "x").tap(R.id.commitBtn);
        // Each row stores the fallback layer count 2 and layer time 2.
        assertEquals("2", s.rows().get(0).getRequestNum());
        assertEquals("2", s.rows().get(0).getRequestInterval());

        s.tap(R.id.fastTestStartTv);
        // The fallback total wait is 10 s: at 9999 ms there is still no toast, and at 10000 ms the
        // run gives up before the 11 s row answers.
        WaterFallScreen.idle(9999);
        assertNull(WaterFallScreen.toast());
        WaterFallScreen.idle(1);
        assertTrue(WaterFallScreen.toast(), WaterFallScreen.toast().endsWith("没有广告"));
    }

    @Test
    public void addedRowIsReportedAtItsOwnIndex() {
        WaterFallScreen s = new WaterFallScreen().add(1, false, false);
        // A one-element array lets the anonymous observer write the position back.
        int[] insertedAt = {-1};
        s.list().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                insertedAt[0] = positionStart;
            }
        });
        s.tap(R.id.addBtn);
        // With one row already present, the new row is reported at position 1, the end of the
        // list.
        assertEquals(1, insertedAt[0]);
    }

    @Test
    public void deleteRemovesTheRow() {
        WaterFallScreen s = new WaterFallScreen().add(1, false, false).add(2, false, false).add(3, false, false);
        s.row(0).getDeleteButton().performClick();
        // Lets the removal settle before the rows and the adapter count are read.
        WaterFallScreen.idle(20);
        assertEquals(2, s.rows().size());
        // The remaining rows keep their order, 2 s then 3 s.
        assertEquals(2, s.rows().get(0).getLocalActionTime());
        assertEquals(3, s.rows().get(1).getLocalActionTime());
        assertEquals(2, s.list().getAdapter().getItemCount());
    }
}
