/*
 * Queues class_2586 objects from changed() and processes them at the end of a world tick: the
 * first call registers flush() on END_WORLD_TICK, and flush() drains the queue. The listener
 * ignores which world ticked, so whichever world ends its tick first flushes every queued entry.
 */
package dev.eml.nic.util;

import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2586;

public final class Deferred {
    /**
     * Insertion-ordered set, so an object reported several times before a flush is handled once,
     * in the order first seen.
     */
    private static final Set<class_2586> CHANGED = new LinkedHashSet<>();
    private static boolean hooked;

    private Deferred() {
    }

    public static synchronized void changed(class_2586 be) {
        if (!hooked) {
            hooked = true;
            ServerTickEvents.END_WORLD_TICK.register(w -> flush());
        }
        CHANGED.add(be);
    }

    private static void flush() {
        class_2586[] list;
        // The queue is copied and cleared under the lock, and the loop runs outside it, so
        // changed() calls made during the loop wait for the next flush.
        synchronized (Deferred.class) {
            if (CHANGED.isEmpty()) {
                return;
            }
            list = CHANGED.toArray(class_2586[]::new);
            CHANGED.clear();
        }
        for (class_2586 be : list) {
            // Entries failing this check are dropped without being queued again.
            if (!be.method_11015() && be.method_10997() != null) {
                be.method_5431();
                be.method_10997().method_8413(be.method_11016(), be.method_11010(), be.method_11010(), 2);
            }
        }
    }
}
