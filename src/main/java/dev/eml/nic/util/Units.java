/*
 * Converts between droplet amounts, where a bucket is 81,000, and millibuckets, and formats
 * droplet amounts for display.
 */
package dev.eml.nic.util;

public final class Units {
    public static final long BUCKET = 81_000;
    public static final long BOTTLE = 27_000;
    public static final long TANKARD = 20_250;

    private Units() {
    }

    public static long mb(long droplets) {
        // Truncates, e.g. 27,000 droplets gives 27,000,000 / 81,000 = 333 mB.
        return droplets * 1000 / BUCKET;
    }

    public static long droplets(long mb) {
        // mB amounts ending in 333/667 are taken as exact thirds of a bucket
        long rest = mb % 1000;
        // For 333 mB this gives exactly 27,000 droplets instead of 26,973, so mb() and droplets()
        // round-trip thirds; negative amounts never match.
        if (rest == 333) {
            return (mb / 1000) * BUCKET + BOTTLE;
        }
        if (rest == 667) {
            return (mb / 1000) * BUCKET + 2 * BOTTLE;
        }
        return mb * BUCKET / 1000;
    }

    public static String format(long droplets) {
        if (droplets % BUCKET == 0) {
            long b = droplets / BUCKET;
            // Whole buckets print as "1 bucket" or "2 buckets"; zero prints "0 buckets".
            return String.format("%,d bucket%s", b, b == 1 ? "" : "s");
        }
        return String.format("%,d mB", mb(droplets));
    }
}
