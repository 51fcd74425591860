/*
 * Keeps values in process memory, each held through a SoftReference in a concurrent map under the
 * key area + "-*-" + key, along with its creation time and a time-to-live in seconds. An entry
 * counts as absent once the garbage collector clears its value or its TTL has passed. get removes
 * such entries when it meets them, and a background thread started by each instance sweeps the map
 * periodically. That thread holds the cache only weakly, so it ends once the cache is collected.
 */
package com.ralberex.common.cache;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import net.sf.ehcache.store.chm.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoftReferenceCache implements ICacheProvider {

    private static final Logger log = LoggerFactory.getLogger(SoftReferenceCache.class);

    /**
     * Replaced by the constructor argument. It is the TTL used by the three-argument put and also
     * sets the sweep pause.
     */
    private int ttl = 60 * 5;
    private ConcurrentHashMap<String, SRCEntry> backingMap;

    public SoftReferenceCache(int ttl) {
        this.ttl = ttl;
        this.backingMap = new ConcurrentHashMap<String, SRCEntry>(1300);
        new Thread(new CleanupThread(this)).start();
    }

    private String createAreaKey(String key, String area) {
        checkArea(area);
        // For example, area "users" with key "42" gives "users-*-42".
        return area + "-*-" + key;
    }

    private void checkArea(String area) {
        // So every put, get, isCached and remove throws IllegalArgumentException for a null or
        // empty area; removeAll does not call this check.
        if (null == area || area.equals("")) {
            throw new IllegalArgumentException("Area cannot be null!");
        }
    }

    public boolean put(String key, String area, Serializable obj) {
        backingMap.put(createAreaKey(key, area), new SRCEntry(obj, ttl));
        return true;
    }

    @Override
    public boolean put(String key, String area, Serializable obj, int timeToLive) {
        backingMap.put(createAreaKey(key, area), new SRCEntry(obj, timeToLive));
        return true;
    }

    public Serializable get(String key, String area) {
        SRCEntry entry = backingMap.get(createAreaKey(key, area));
        Serializable v;
        if (null == entry) {
            v = null;
        } else {
            v = entry.getVal();
            if (null == v) {
                // The two-argument remove deletes only if the map still holds this same entry, so
                // a fresh value put concurrently under the key survives.
                backingMap.remove(createAreaKey(key, area), entry);
                v = null;
            }
        }
        return v;
    }

    /**
     * Because this goes through get, expired or collected entries report false and are removed as
     * a side effect.
     */
    public boolean isCached(String key, String area) {
        return null != get(key, area);
    }

    public void remove(String key, String area) {
        backingMap.remove(createAreaKey(key, area));
    }

    public void removeAll(String area) {
        // Pattern.quote makes the area literal, so area "a.b" matches "a.b-*-x" but not "axb-*-x".
        final Pattern p = Pattern.compile("^" + Pattern.quote(String.valueOf(area)) + "\\-\\*\\-" + ".*");
        Iterator<Map.Entry<String,SRCEntry>> it = backingMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String,SRCEntry> entry = it.next();
            SRCEntry src = entry.getValue();
            // Dead entries of every area are dropped in the same pass.
            if (null == src.getVal() || p.matcher(entry.getKey()).matches()) {
                it.remove();
            }
        }
    }

    private static class SRCEntry {
        private final long createTime = System.currentTimeMillis();
        private final SoftReference<Serializable> val;
        private final int ttl;

        private SRCEntry(Serializable obj, int ttl) {
            this.val = new SoftReference<Serializable>(obj);
            this.ttl = ttl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public Serializable getVal() {
            Serializable s = val.get();
            if (null == s) {
                return null;
            }

            //Check ttl
            long now = System.currentTimeMillis();
            // Whole seconds are compared with a strict greater-than. With ttl 60 the entry is live
            // until 60,999 ms and absent from 61,000 ms; a negative ttl makes it absent at once.
            if ((now - createTime)/1000 > ttl) {
                return null;
            }

            return s;
        }
    }


    private static class CleanupThread implements Runnable {
        private final WeakReference<SoftReferenceCache> cacheInstance;

        private CleanupThread(SoftReferenceCache cacheInstance) {
            this.cacheInstance = new WeakReference<SoftReferenceCache>(cacheInstance);
        }

        @Override
        public void run() {
            while (true) {
                SoftReferenceCache cache = cacheInstance.get();
                if (null == cache) {
                    break;
                }
                // Thread.sleep takes milliseconds, so the pause is the larger of ttl and 300,
                // counted in milliseconds; for example, ttl 600 gives 600 ms.
                int i = cache.ttl;
                if (cache.ttl < 300) {
                    i = 300;
                }
                // Dropping the strong reference before sleeping lets the cache be collected during
                // the pause.
                cache = null;
                try {
                    Thread.sleep(i);
                    cache = cacheInstance.get();
                    if (null == cache) {
                        break;
                    }
                    Iterator<Map.Entry<String,SRCEntry>> it = cache.backingMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String,SRCEntry> entry = it.next();
                        SRCEntry src = entry.getValue();
                        if (null == src.getVal()) {
                            it.remove();
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including an InterruptedException from sleep, is logged and
                    // the loop goes on.
                    log.error("Exception in SoftReferenceCache cleanup thread", e);
                }
            }
            log.debug("Instance is gone, thread shutting down");
        }


    }


}
