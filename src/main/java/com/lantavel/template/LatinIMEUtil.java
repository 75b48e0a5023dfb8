package com.lantavel.template;

public class LatinIMEUtil {

    /**
     * Decides whether a failed inflation is tried again: after an OutOfMemoryError it collects
     * garbage, waits a little and says yes, at most GC_TRY_COUNT times per reset.
     */
    public static class GCUtils {
        /**
         * With 2, a third OutOfMemoryError before reset gives up.
         */
        private static final int GC_TRY_COUNT = 2;
        private static final long GC_INTERVAL = 1000;
        private static final GCUtils sInstance = new GCUtils();
        /**
         * One count shared by all callers through the single instance.
         */
        private int mGCTryCount = 0;

        public static GCUtils getInstance() {
            return sInstance;
        }

        public void reset() {
            mGCTryCount = 0;
        }

        public boolean tryGCOrWait(String metaData, Throwable t) {
            LatinImeLogger.logOnException(metaData, t);
            // Only a lack of memory can pass with time; any other failure would repeat.
            if (!(t instanceof OutOfMemoryError) || mGCTryCount >= GC_TRY_COUNT) {
                return false;
            }
            mGCTryCount++;
            // gc only asks for a collection; the sleep gives it time. This blocks the calling
            // thread for a second.
            System.gc();
            try {
                Thread.sleep(GC_INTERVAL);
            } catch (InterruptedException e) {
                // An interrupt ends the retrying.
                return false;
            }
            return true;
        }
    }
}
