package com.seltavo.yuanwuyou.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The work a test starts in the app that goes on after the test's own steps: the app's HTTP calls
 * (RxJava, answered on the main looper), image loads, uploads and the other threads it starts.
 * Robolectric clears the main looper between tests, but not these threads: whatever they hand to
 * the main looper later runs in the next test, even while its application is being set up. Every
 * Robolectric test class uses this as a {@code @Rule}: at the end of each test it waits until that
 * work is done and its answers have run, then cancels the app's timers and closes the windows the
 * test left open.
 */
public final class PendingWork extends ExternalResource {
    private static final long LIMIT_MILLIS = 60_000;
    /** RxJava tasks scheduled and not yet run, the answers to the main looper included. */
    private static final Set<Runnable> PENDING_RX_TASKS = ConcurrentHashMap.newKeySet();
    /** Classes of the JDK itself: a thread with nothing else on its stack runs no code of the app's or a library's. */
    private static final Pattern JDK_CLASS = Pattern.compile("(java|javax|jdk|sun|com\\.sun)\\..*");
    /** Threads alive before the first test: the JVM's and the test runner's, not the app's. */
    private static Set<Thread> harnessThreads;

    @Override
    protected void before() {
        if (harnessThreads == null) {
            harnessThreads = new HashSet<>(Thread.getAllStackTraces().keySet());
        }
        PENDING_RX_TASKS.clear(); // what a failed test left on the main looper went with it
        RxJavaPlugins.setScheduleHandler(RxTask::new);
    }

    @Override
    protected void after() {
        land();
        cancelTimers();
        closeWindows();
    }

    /** An RxJava task, pending until it has run (once, for a repeating one). */
    private static final class RxTask implements Runnable {
        private final Runnable task;

        RxTask(Runnable task) {
            this.task = task;
            PENDING_RX_TASKS.add(this);
        }

        @Override
        public void run() {
            try {
                task.run();
            } finally {
                PENDING_RX_TASKS.remove(this);
            }
        }
    }

    /**
     * Runs the main looper until the app's work is done: no RxJava task pending, none of the app's
     * threads busy, and nothing due on the main looper, three times in a row 20 ms apart (a task handed
     * to an idle pool thread shows only once that thread wakes). Fails after a minute, naming what
     * still runs.
     */
    public static void land() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + LIMIT_MILLIS;
        int quietChecks = 0;
        while (quietChecks < 3) {
            main.idle();
            List<String> busy = busy();
            quietChecks = busy.isEmpty() && main.isIdle() ? quietChecks + 1 : 0;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app's work still runs after the test: " + busy);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** What still runs: pending RxJava tasks, and app threads that run or sleep (not those waiting for work). */
    private static List<String> busy() {
        List<String> busy = new ArrayList<>();
        if (!PENDING_RX_TASKS.isEmpty()) {
            busy.add(PENDING_RX_TASKS.size() + " RxJava tasks");
        }
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (appThread(thread.getKey(), thread.getValue()) && working(thread.getKey(), thread.getValue())) {
                busy.add(thread.getKey().getName() + " at " + (thread.getValue().length > 0 ? thread.getValue()[0] : "start"));
            }
        }
        return busy;
    }

    private static boolean appThread(Thread thread, StackTraceElement[] stack) {
        if (thread == Thread.currentThread() || harnessThreads.contains(thread)) {
            return false;
        }
        boolean runsCode = false;
        for (StackTraceElement frame : stack) {
            if (frame.getClassName().startsWith(PendingWork.class.getPackage().getName() + ".")) {
                return false; // the tests' own helpers, such as the reader of the stand-in servers' output
            }
            runsCode |= !JDK_CLASS.matcher(frame.getClassName()).matches();
        }
        return runsCode; // threads only in the JDK's own code (pools waiting for a task, timers, the JDK's housekeeping) hand nothing on
    }

    private static boolean working(Thread thread, StackTraceElement[] stack) {
        switch (thread.getState()) {
            case WAITING:
            case TIMED_WAITING:
                return stack.length > 0 && stack[0].getClassName().equals(Thread.class.getName()) && stack[0].getMethodName().equals("sleep");
            case TERMINATED:
                return false;
            default:
                return true;
        }
    }

    /**
     * Cancels the java.util.Timers that the app started (as Timer.cancel does; the screens keep no
     * way to them or never cancel them), as the end of its process would: the code countdowns, the
     * home tab's group-buy clock and MainActivity's OSS refresh would otherwise go on handing work to
     * the main looper in the tests after this one. Any task of theirs that was running has finished
     * in land().
     */
    private static void cancelTimers() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread") && !harnessThreads.contains(thread)) {
                try {
                    Field more = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
                    Field queueField = thread.getClass().getDeclaredField("queue");
                    more.setAccessible(true);
                    queueField.setAccessible(true);
                    Object queue = queueField.get(thread);
                    Method clear = queue.getClass().getDeclaredMethod("clear");
                    clear.setAccessible(true);
                    synchronized (queue) {
                        more.setBoolean(thread, false);
                        clear.invoke(queue);
                        queue.notify();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError("java.util is opened to the tests in the pom's argLine", e);
                }
            }
        }
    }

    /**
     * Removes the windows still open (screens, dialogs, pop-ups), as ending the screens does, so that
     * what still ticks (FunctionActivity's network poller, which runs on an executor of its own) finds
     * no window to lay out.
     */
    private static void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) {
                windows.removeView(root, true);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
