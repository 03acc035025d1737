/*
 * Holds tasks until the first run() call and runs later add() calls right away.
 */
package dev.eml.nic.util;

import java.util.ArrayList;
import java.util.List;

public final class LateInit {
    private static final List<Runnable> TASKS = new ArrayList<>();
    private static boolean done;

    private LateInit() {
    }

    public static synchronized void add(Runnable r) {
        if (done) {
            r.run();
        } else {
            TASKS.add(r);
        }
    }

    public static synchronized void run() {
        if (done) {
            return;
        }
        // Set before the loop, so a task that calls add() runs its task inline rather than
        // appending to the list being iterated.
        done = true;
        TASKS.forEach(Runnable::run);
        TASKS.clear();
    }
}
