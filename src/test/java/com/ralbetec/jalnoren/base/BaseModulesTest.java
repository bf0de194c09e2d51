/*
 * Exercises the base modules that App registers: ThreadManager's task chains, the log proxy, the
 * log module's JSON filter, and the JSON module. The thread tests wait with latches, sleeps and
 * main-looper idling, because the work runs on other threads. Main-thread steps only run when the
 * looper is idled here. The log tests clear ShadowLog first and read entries back by tag and
 * priority through messages().
 */
package com.ralbetec.jalnoren.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Log;

import com.ralbetec.jalnoren.base.modules.IBBLog;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.base.thread.Task;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.json.BBJsonConfig;
import com.ralbetec.jalnoren.json.JsonModule;
import com.ralbetec.jalnoren.thread.ThreadManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The base modules (threads, log, JSON) as App starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModulesTest {

    @Test
    public void runExecutesRunnableOnceOffTheMainThread() throws Exception {
        List<Thread> threads = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        ThreadManager.run(() -> {
            threads.add(Thread.currentThread());
            done.countDown();
        });
        // The latch bounds the wait at 5 s. The extra 100 ms sleep gives a second run time to show
        // up, so a size of 1 shows the runnable ran once.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        Thread.sleep(100);
        assertEquals(1, threads.size());
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void mappedValuesArriveOnTheMainThread() throws Exception {
        List<String> values = new CopyOnWriteArrayList<>();
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        // The first map runs before observeOn(5); the map after it is expected on the main looper,
        // which the onMain list records for each value.
        ThreadManagerImpl.getInstance().from(1, 2, 3)
                .map(value -> "v" + value)
                .observeOn(5)
                .map(value -> {
                    onMain.add(Looper.myLooper() == Looper.getMainLooper());
                    values.add(value);
                    return value;
                })
                .start();
        // Up to 50 rounds of 20 ms, about 1 s. Each round idles the main looper, so the
        // main-thread map can run its queued values.
        for (int i = 0; i < 50 && values.size() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The list equality checks order as well as content: v1, v2, v3 in the order from()
        // emitted them.
        assertEquals(List.of("v1", "v2", "v3"), values);
        assertEquals(List.of(true, true, true), onMain);
    }

    @Test
    public void delayAndIntervalDeliverAfterTheirTime() throws Exception {
        List<Long> ticks = new CopyOnWriteArrayList<>();
        long start = System.nanoTime();
        List<Long> delayedAt = new CopyOnWriteArrayList<>();
        // Both times are measured from one start taken before either task is scheduled, so each
        // recorded offset covers the whole delay.
        ThreadManagerImpl.getInstance().from("x").delay(200, TimeUnit.MILLISECONDS)
                .map(value -> delayedAt.add(System.nanoTime() - start)).start();
        TaskDisposable running = ThreadManagerImpl.getInstance().interval(100, 100, TimeUnit.MILLISECONDS)
                .map(tick -> ticks.add(System.nanoTime() - start)).start();
        // In 450 ms the delayed value is due at about 200 ms and ticks at about 100, 200, 300 and
        // 400 ms. The test asks only for at least 2 ticks, to allow for scheduling slack.
        Thread.sleep(450);
        // Only the interval is disposed; the delayed task has already delivered its single value
        // by now.
        running.dispose();
        assertTrue(running.isDisposed());
        assertEquals(1, delayedAt.size());
        assertTrue(delayedAt.get(0) >= TimeUnit.MILLISECONDS.toNanos(200));
        assertTrue("ticks " + ticks.size(), ticks.size() >= 2);
        assertTrue(ticks.get(0) >= TimeUnit.MILLISECONDS.toNanos(100));
    }

    @Test
    public void unknownObserveOnTypeKeepsTheTask() {
        Task<Integer> task = ThreadManagerImpl.getInstance().from(1);
        // 42 is not an observe type the task knows, and the same task object comes back.
        assertSame(task, task.observeOn(42));
    }

    @Test
    public void logProxyReachesAndroidLog() {
        ShadowLog.clear();
        // The extra argument 7 is joined to the message with a space, giving one error entry
        // "hello 7".
        LogUtil.e("BaseTag", "hello", 7);
        // Even with the border option, the message appears as exactly one debug entry under its
        // tag.
        LogUtil.printBorder().d("BorderTag", "border message");
        assertEquals(Collections.singletonList("hello 7"), messages("BaseTag", Log.ERROR));
        assertEquals(Collections.singletonList("border message"), messages("BorderTag", Log.DEBUG));
    }

    @Test
    public void jsonFilterPrintsJsonAndTagAloneIsLogged() {
        ShadowLog.clear();
        IBBLog log = (IBBLog) ModuleManager.getModule("LogManager");
        // With the "Json" filter, the list argument is logged as the JSON array ["a","b"] under
        // the given tag and priority.
        log.log(true, Log.INFO, "JsonTag", List.of("Json"), List.of("a", "b"));
        assertEquals(Collections.singletonList("[\"a\",\"b\"]"), messages("JsonTag", Log.INFO));
        // With no message arguments, the entry goes under the tag "BBLog" with the caller's tag as
        // its text.
        log.log(true, Log.WARN, "OnlyTag", null);
        assertEquals(Collections.singletonList("OnlyTag"), messages("BBLog", Log.WARN));
    }

    @Test
    public void jsonRoundTripsAndSecondInitKeepsFirstModule() {
        Sample sample = new Sample();
        sample.name = "nine";
        sample.count = 9;
        // Sample has package-private fields and the default constructor, and the JSON module fills
        // both on the way back.
        Sample back = JsonUtil.fromJson(JsonUtil.toJson(sample), Sample.class);
        assertEquals("nine", back.name);
        assertEquals(9, back.count);

        JsonModule first = (JsonModule) ModuleManager.getModule("SDK_JSON");
        ShadowLog.clear();
        // A second init keeps the module registered first, and ModuleManager writes exactly one
        // debug line about it after the log was cleared.
        BBJsonConfig.init();
        assertSame(first, ModuleManager.getModule("SDK_JSON"));
        assertEquals(1, messages("ModuleManager", Log.DEBUG).size());
    }

    /**
     * Keeps only the entries of the given priority, in log order; a tag that was never logged
     * gives an empty list.
     */
    private static List<String> messages(String tag, int priority) {
        List<String> result = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == priority) {
                result.add(item.msg);
            }
        }
        return result;
    }

    static class Sample {
        String name;
        int count;
    }
}
