/*
 * Holds a time-ordered cache of timestamped items in a ConcurrentLinkedQueue. add checks each new
 * item against the last accepted one before queueing it, then passes the queue to
 * PrefsHelper.removeExpired with the expiry time. The field latest links add with its two filters:
 * it is set only when an item is accepted and is not reset by drain or clear, so later filtering
 * still compares against it. Readers either copy the queue (snapshot, getInRange, getLast) or
 * empty it (drain). The head of the queue is the oldest item, which peek and isStale read.
 */
package com.didichuxing.tracklib.securitytracker;

import com.didichuxing.tracklib.model.CacheItem;
import com.didichuxing.tracklib.util.PrefsHelper;
import com.didichuxing.tracklib.util.TrackerLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CacheCollection<T extends CacheItem> {
    private static final String TAG = "CacheCollection";
    private Queue<T> items = new ConcurrentLinkedQueue<>();
    /**
     * Zero or less turns the minimum-interval filter off; it is changed through
     * setMinIntervalMillis.
     */
    private long minIntervalMillis = 0;
    // 缓存过期时间
    private long expiryMillis;
    // 是否容许时间戳完全相同的数据
    private boolean allowDuplicates = true;

    private T latest;

    public CacheCollection(long expiryInMillis, boolean allowDuplicates) {
        expiryMillis = expiryInMillis;
        this.allowDuplicates = allowDuplicates;
    }

    public CacheCollection(long expiryInMillis) {
        this(expiryInMillis, true);
    }

    /**
     * 每次指定加入一个item;
     */
    public void add(T it) {
        // 在处理加入数据之前，根据最小间隔时间、与上次的时间戳差异要求来过滤数据
        if (null == it || !passesMinInterval(it) || !isDifferentFromLast(it)) {
            return;
        }
        // 先加入队列
        items.add(it);
        // 按过期时间清理队列
        PrefsHelper.removeExpired(items, expiryMillis);
        // Set only after the item is queued, so a rejected item never becomes the reference for
        // the next filter check.
        latest = it;
    }

    private boolean isDifferentFromLast(T it) {
        return allowDuplicates || (latest == null) || (it.getTimeStamp() != latest.getTimeStamp());
    }

    private boolean passesMinInterval(T it) {
        if (minIntervalMillis <= 0 || null == latest) return true;
        // 如果两次设置时间太接近了？
        boolean ret = true;
        long toLatestMillis = it.getTimeStamp() - latest.getTimeStamp();
        // Only a positive gap below the minimum rejects an item. With a 1000 ms minimum and latest
        // at 5000, an item at 5600 (gap 600) is dropped and one at 6000 passes. One at 4000
        // (negative gap) or 5000 (zero gap) also passes, which leaves equal timestamps to
        // isDifferentFromLast.
        if (toLatestMillis > 0L && toLatestMillis < minIntervalMillis) {
            ret = false;
        }
        return ret;
    }

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    /**
     * 是读出所有数据后，同时清空缓存
     */
    public List<T> drain() {
        List<T> result = new LinkedList<>();
        // Polls until the queue reports empty, so items added by other threads during the loop may
        // also be taken.
        while (true) {
            T item = items.poll();
            if (null == item) break;
            result.add(item);
        }
        return result;
    }

    public void clear() {
        items.clear();
    }

    public long getExpiryMillis() {
        return expiryMillis;
    }

    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    /**
     * 获取头元素，但不删除
     */
    public T peek() {
        return items.peek();
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public T latest() {
        return latest;
    }

    //  从缓存队列的头部开始检查，如果满足一定时间的话就认为是过期的
    public boolean isStale(long intervalMillis) {
        T oldest = peek();
        if (oldest != null) {
            long now = System.currentTimeMillis();
            // An empty queue yields false. Timestamps must be on the same millisecond clock as
            // System.currentTimeMillis for this difference to mean age.
            if (now - oldest.getTimeStamp() >= intervalMillis) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取指定时间段内的数据
     */
    public List<T> getInRange(long startMillis, long endMillis) {
        TrackerLog.log("[CacheCollection] startMillis: " + startMillis + " endMillis: " + endMillis + " size: " + items.size());
        List<T> result = new LinkedList<>();
        // Non-positive bounds, or an end not after start, give an empty list. Otherwise the range
        // is half-open, so with start 1000 and end 2000 an item at 2000 is left out.
        if (!(startMillis <= 0 || endMillis <= 0 || endMillis <= startMillis)) {
            for (T it : items) {
                if (it.getTimeStamp() >= startMillis && it.getTimeStamp() < endMillis) {
                    result.add(it);
                }
            }
        }
        return result;
    }

    /**
     * 获取最后n个数据
     */
    public List<T> getLast(int n) {
        List<T> result = new ArrayList<>(n);
        int count = 0;
        // Skips the first size minus n items. With 5 items and n 2 the skip is 3, so the 4th and
        // 5th are returned. An n above the size returns all items, and a negative n fails in the
        // ArrayList constructor.
        int filterSize = items.size() - n;
        if (filterSize < 0) filterSize = 0;

        for (T it : items) {
            count++;
            if (count > filterSize) {
                result.add(it);
            }
        }

        return result;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }

}
