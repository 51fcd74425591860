/*
 * Emulates cache areas over a delegate that is only ever addressed in defaultArea: each value is
 * stored there under its bare key, and each other area keeps a list of its keys under
 * ghettoAreaBase + area. put maintains these lists, remove and removeAll use them to delete
 * entries, and get and isCached ignore the area argument. getBlocking uses the striped locks
 * inherited from LocalBlockingDecorator, so that one thread per stripe runs the populator while
 * the others wait and then re-read.
 */
package com.ralberex.common.cache.blocking;

import com.ralberex.common.cache.IBlockingCache;
import com.ralberex.common.cache.ICacheProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GhettoBlockingDecorator extends LocalBlockingDecorator implements IBlockingCache {

    private static Logger log = LoggerFactory.getLogger(GhettoBlockingDecorator.class);

    /**
     * Stored in place of a null populator result so later reads can tell a remembered miss from a
     * key never looked up. It is this class's own marker type, so only markers written by this
     * class are recognised here.
     */
    private static final SpecialNullMarkerValue NULL_OBJECT = new SpecialNullMarkerValue();

    private String defaultArea = "default";

    private int defaultTTL = 3600;

    private String ghettoAreaBase = "_ghetto.ns-";

    private int lockTimeoutSeconds = 10;

    private boolean weakLock = false;

    /**
     * Serialises the read-modify-write of the index lists within this instance, so two concurrent
     * puts to one area do not overwrite each other's additions.
     */
    private final Object indexLock = new Object();

    protected GhettoBlockingDecorator(ICacheProvider delegate) {
        super(delegate);
    }

    @Override
    public <T extends Serializable> T getBlocking(final String key,
                                                  final String area,
                                                  final int ttl,
                                                  final CachePopulator<T> populator) {
        return getBlocking(key, area, ttl, true, populator);
    }

    @Override
    public <T extends Serializable> T getBlocking(String key, String area, int ttl, boolean storeNull, CachePopulator<T> populator) {

        Serializable result = null;
        T val = (T) get(key, area);
        if (val != null) {
            // A cached marker stands for a stored null: result stays null and the populator is not
            // called.
            if (!(val instanceof SpecialNullMarkerValue)) {
                result = val;
            }
        } else {
            Lock lock = getLockForKey(key, area);
            try {
                // If the wait times out and weakLock is false, nothing is fetched and null is
                // returned. The second get picks up a value stored by the thread that held the
                // lock while this one waited.
                if (lock.tryLock(lockTimeoutSeconds, TimeUnit.SECONDS) || weakLock) {
                    val = (T) get(key, area);
                    if (val == null) {
                        val = populator.fetch();
                        if (val != null) {
                            put(key, area, val, ttl);
                        } else {
                            if (val == null && storeNull) {
                                put(key, area, NULL_OBJECT, ttl);
                            }
                        }
                    } else {
                        if (val != null && val instanceof SpecialNullMarkerValue) {
                            val = null;
                        }
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                try { lock.unlock(); } catch (IllegalMonitorStateException ignore) {}
            }
            result = val;
        }
        return (T) result;
    }

    @Override
    public boolean put(String key, String area, Serializable obj) {
        return put(key, area, obj, defaultTTL);
    }

    @Override
    public boolean put(String key, String area, Serializable obj, int timeToLive) {
        // Example: put("42", "users", v, 60) appends "42" to the list under "_ghetto.ns-users"
        // unless it is already there, then rewrites that list with TTL 60, so the index takes the
        // most recent put's TTL. It then stores v under "42" in defaultArea. A null or default
        // area skips the index.
        if (area != null && !area.equals(defaultArea)) {
            String ghettoArea = getGhettoAreaBase() + area;
            synchronized (indexLock) {
                List<String> areaKey = (List<String>) delegate.get(ghettoArea, defaultArea);
                if (areaKey == null) {
                    areaKey = new ArrayList<String>();
                    areaKey.add(key);
                } else {
                    if (!areaKey.contains(key)) {
                        areaKey.add(key);
                    }
                }
                delegate.put(ghettoArea, defaultArea, (Serializable) areaKey, timeToLive);
            }
        }
        delegate.put(key, defaultArea, obj, timeToLive);
        return true;
    }

    @Override
    public boolean isCached(String key, String area) {
        return delegate.isCached(key, defaultArea);
    }

    @Override
    public void remove(String key, String area) {
        String ghettoArea = getGhettoAreaBase() + area;
        ArrayList<String> areaKey = (ArrayList<String>) delegate.get(ghettoArea, defaultArea);
        if (areaKey != null && areaKey.contains(key)) {
            areaKey.remove(key);
            // The list is written back without a TTL argument, so its expiry is whatever the
            // delegate's three-argument put applies.
            delegate.put(ghettoArea, defaultArea, (Serializable) areaKey);
        }
        delegate.remove(key, defaultArea);
    }

    @Override
    public void removeAll(String area) {
        String ghettoArea = getGhettoAreaBase() + area;
        ArrayList<String> areaKey = (ArrayList<String>) delegate.get(ghettoArea, defaultArea);
        if (areaKey != null) {
            // Removes every key indexed for the area, then the index itself. Keys put with a null
            // or default area are never indexed, so they are not removed here.
            for (String s : areaKey) {
                delegate.remove(s, defaultArea);
            }
        }
        delegate.remove(ghettoArea, defaultArea);
    }

    @Override
    public Serializable get(String key, String area) {
        return delegate.get(key, defaultArea);
    }

    public String getDefaultArea() {
        return defaultArea;
    }

    public void setDefaultArea(String defaultArea) {
        this.defaultArea = defaultArea;
    }

    public int getDefaultTTL() {
        return defaultTTL;
    }

    public void setDefaultTTL(int defaultTTL) {
        this.defaultTTL = defaultTTL;
    }

    public String getGhettoAreaBase() {
        return ghettoAreaBase;
    }

    public void setGhettoAreaBase(String ghettoAreaBase) {
        this.ghettoAreaBase = ghettoAreaBase;
    }

    /**
     * Returns the byte length of value under Java serialization, or 0 if writing it throws an
     * IOException such as NotSerializableException.
     */
    public int getSerialSize(Object value) {
        int size = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(baos);
            out.writeObject(value);
            out.close();
            // Get the bytes of the serialized object
            byte buf[] = baos.toByteArray();
            size = buf.length;
        } catch (IOException e) {
        }
        return size;
    }

    private static final class SpecialNullMarkerValue implements Serializable {
    }
}
