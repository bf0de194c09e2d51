/*
 * Times water-fall runs on main-looper time: each case sets up rows through WaterFallScreen,
 * starts a run and checks the result toast at the exact millisecond it is due. Each row answers
 * after its own seconds, with success or failure as set; layers start one layer-time apart, and
 * black rows are not requested. A run ends with the first success, with no ad once the total wait
 * passes, or earlier once every row has failed.
 */
package com.jalnoren.plugin.admanager.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.jalnoren.plugin.admanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs of the waterfall on the made-up sources; rows are "广告位：test10000", "test10001", ... in list order. */
@RunWith(RobolectricTestRunner.class)
public class WaterFallRunTest {
    private static final String FAST = "「瀑布流-最快」结果：广告位：";
    private static final String PRIORITY = "「瀑布流-优先级最高」";

    /**
     * Checks that the text is absent 1 ms before ms and present at ms. The count runs from the
     * current looper time, not from the start of the run.
     */
    private static void resultAt(long ms, String text) {
        WaterFallScreen.idle(ms - 1);
        assertNotEquals(text, WaterFallScreen.toast());
        WaterFallScreen.idle(1);
        assertEquals(text, WaterFallScreen.toast());
    }

    @Test
    public void fastestIsTheFirstRowToLoad() {
        WaterFallScreen.abc("1", "2", "10").tap(R.id.fastTestStartTv);
        // One layer starts all rows at once; C answers first at 2 s.
        resultAt(2000, FAST + "test10002");
    }

    @Test
    public void priorityWaitsForTheHigherRowAndGivesResultSoFar() {
        WaterFallScreen s = WaterFallScreen.abc("1", "2", "10").tap(R.id.priorityTestStartTv);
        WaterFallScreen.idle(2500);
        s.tap(R.id.priorityTestGetResultTv);
        // At 2.5 s only C (2 s) has loaded, while the higher row B is still pending.
        assertEquals(PRIORITY + "当前结果：广告位：test10002", WaterFallScreen.toast());
        // B loads at 3 s, 500 ms after the request above, and wins on priority.
        resultAt(500, PRIORITY + "结果：广告位：test10001");
    }

    @Test
    public void threeLayersStartOneAfterAnother() {
        WaterFallScreen.abc("3", "2", "10").tap(R.id.fastTestStartTv);
        // With layer time 2 s, A starts at 0 and fails at 1 s, B starts at 2 s and loads at 5 s,
        // and C starts at 4 s and would load at 6 s.
        resultAt(5000, FAST + "test10001");
    }

    @Test
    public void fourRowsMakeThreeLayersTheFirstTakingTwo() {
        new WaterFallScreen().add(1, false, false).add(1, false, false).add(1, false, false).add(1, true, false)
                .type(R.id.hierarchyNumberEt, "3").tap(R.id.commitBtn).tap(R.id.fastTestStartTv);
        // The first layer holds rows 0 and 1, the second row 2 and the third row 3. Row 3 starts
        // at 4 s and loads at 5 s, so layer time is 2 s when it is left unset.
        resultAt(5000, FAST + "test10003");
    }

    @Test
    public void blackRowIsNeverRequested() {
        new WaterFallScreen().add(1, true, true).add(2, true, false)
                .type(R.id.hierarchyNumberEt, "1").tap(R.id.commitBtn).tap(R.id.fastTestStartTv);
        // The black row would load at 1 s but is skipped, so row 1 wins at 2 s.
        resultAt(2000, FAST + "test10001");
    }

    @Test
    public void finishStopsTheRun() {
        WaterFallScreen s = WaterFallScreen.abc("1", "2", "10").tap(R.id.fastTestStartTv);
        WaterFallScreen.idle(1000);
        s.tap(R.id.fastTestFinishTv);
        WaterFallScreen.idle(20000);
        // After finish, no toast appears at all, not even the no-ad result.
        assertNull(WaterFallScreen.toast());
    }

    @Test
    public void totalWaitShorterThanEveryRowGivesNoAd() {
        WaterFallScreen.abc("1", "2", "1").tap(R.id.fastTestStartTv);
        // Total wait of 1 s: A fails at 1 s and B and C have not loaded, so the run ends then with
        // no ad.
        resultAt(1000, "「瀑布流-最快」结果：没有广告");
    }

    @Test
    public void everyRowFailedEndsTheRunBeforeTheTotalWait() {
        new WaterFallScreen().add(1, false, false).add(2, false, false).tap(R.id.commitBtn)
                .tap(R.id.fastTestStartTv);
        // With the default two layers of 2 s, row 0 fails at 1 s and row 1 starts at 2 s and fails
        // at 4 s, well before the 10 s total wait.
        resultAt(4000, "「瀑布流-最快」结果：没有广告");
    }
}
