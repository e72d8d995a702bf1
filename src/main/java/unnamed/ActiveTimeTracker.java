/*
 * Keeps two separate tables, primary and secondary, that map a long key to the time its value last
 * changed, and turns that age into a signed score in seconds. A refresh builds the next table from
 * a list of scored items into a spare map, swaps the spare in and clears the old map, all under
 * that table's own lock. Score reads take the same lock. The two tables share only the clock and
 * the static helpers. One process-wide tracker is created lazily by getInstance.
 */
package unnamed;

import android.os.SystemClock;
import android.util.LongSparseArray;

import java.util.Iterator;
import java.util.List;

public final class ActiveTimeTracker {
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed tracker.
     */
    public static volatile ActiveTimeTracker instance;
    public LongSparseArray<Entry> primaryEntries;
    /**
     * Empty between completed refreshes; it receives the next table and, after the swap, holds the
     * previous one until it is cleared.
     */
    public LongSparseArray<Entry> primarySpare;
    public Object primaryLock;
    public LongSparseArray<Entry> secondaryEntries;
    public LongSparseArray<Entry> secondarySpare;
    public Object secondaryLock;
    public static Object instanceLock = new Object();

    public ActiveTimeTracker() {
        primaryLock = new Object();
        secondaryLock = new Object();
        primaryEntries = new LongSparseArray<>();
        primarySpare = new LongSparseArray<>();
        secondaryEntries = new LongSparseArray<>();
        secondarySpare = new LongSparseArray<>();
    }

    public static ActiveTimeTracker getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ActiveTimeTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 for an unknown key. Otherwise it returns the whole seconds since the entry's
     * timestamp, clamped to 1..32767 and negated when the entry is inactive. Example: an active
     * entry stamped 5,500 ms ago scores 5 and an inactive one scores -5; one stamped 200 ms ago
     * scores 1; anything older than 32,767 s stays at 32767.
     */
    public static short computeScore(LongSparseArray<Entry> entries, long key) {
        short score;
        // The callers hold the table's lock (primaryLock or secondaryLock), which refreshes hold
        // while they fill, swap and clear the maps, so a read never meets a refresh.
        synchronized (entries) {
            Entry entry = entries.get(key);
            if (entry == null) {
                score = 0;
            } else {
                long elapsed = getElapsedRealtime();
                long timeDiff = elapsed - entry.timestamp;
                score = (short) Math.max(1L, Math.min(32767L, timeDiff / 1000L));
                if (!entry.active) {
                    score = (short) (-score);
                }
            }
        }
        return score;
    }

    /**
     * Fills output only with keys from items, so keys that are in entries but missing from items
     * drop out of the next table. On the first fill, when entries is empty, every entry starts
     * inactive, so keys known from the start score negative. Later, a new key or a changed value
     * is stamped now and marked active. An unchanged value keeps its existing Entry, timestamp and
     * flag.
     */
    public static void updateEntries(List<ScoredItem> items, LongSparseArray<Entry> entries, LongSparseArray<Entry> output) {
        long now = getElapsedRealtime();
        int oldSize = entries.size();
        Iterator<ScoredItem> iter = items.iterator();
        if (oldSize == 0) {
            while (iter.hasNext()) {
                ScoredItem item = iter.next();
                Entry entry = new Entry();
                entry.value = item.getValue();
                entry.timestamp = now;
                entry.active = false;
                output.put(item.getKey(), entry);
            }
        } else {
            while (iter.hasNext()) {
                ScoredItem item = iter.next();
                long key = item.getKey();
                Entry entry = entries.get(key);
                if (entry == null) {
                    entry = new Entry();
                    entry.value = item.getValue();
                    entry.timestamp = now;
                    entry.active = true;
                } else if (entry.value != item.getValue()) {
                    entry.value = item.getValue();
                    entry.timestamp = now;
                    entry.active = true;
                }
                output.put(key, entry);
            }
        }
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public final short getPrimaryScore(long key) {
        synchronized (primaryLock) {
            return computeScore(primaryEntries, key);
        }
    }

    public final void refreshPrimary(List<ScoredItem> items) {
        // An empty list returns before locking, so it never wipes the current table.
        if (items.isEmpty()) return;
        synchronized (primaryLock) {
            updateEntries(items, primaryEntries, primarySpare);
            LongSparseArray<Entry> swap = primaryEntries;
            primaryEntries = primarySpare;
            primarySpare = swap;
            // Entries carried into the new table are the same objects and stay intact. Clearing
            // only empties the old map so it can serve as the next spare.
            primarySpare.clear();
        }
    }

    public final short getSecondaryScore(long key) {
        synchronized (secondaryLock) {
            return computeScore(secondaryEntries, key);
        }
    }

    public final void refreshSecondary(List<ScoredItem> items) {
        if (items.isEmpty()) return;
        synchronized (secondaryLock) {
            updateEntries(items, secondaryEntries, secondarySpare);
            LongSparseArray<Entry> swap = secondaryEntries;
            secondaryEntries = secondarySpare;
            secondarySpare = swap;
            secondarySpare.clear();
        }
    }

    public static final class Entry {
        public long timestamp;
        public int value;
        public boolean active;
    }
}
