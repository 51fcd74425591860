package com.ralberex.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 API for managing properties files that want to reloadable from the disk at runtime.

 Meaning the properties file on disk will be checked once per minute when calling getProperty(key).  If
 new properties are specified on disk, after we check the time stamp the value for that property returned
 will be the new one. To preserve performance getProperty(key) will return whatever it has loaded
 in memory if it has not been a minute since the last time it has checked for the file, and load the
 new file properties in a worker thread if it has been longer then that. Please note that if the
 properties file is being modified at the time that this thread is loading it the results are undetermined
 (ie: it could throw an exception or get partial results).  This is not tested for, use a build process
 that atomically updates property files.
 */
public class ReloadableProperties {
    private static final long serialVersionUID = 1L;
    private static Logger log = LoggerFactory.getLogger(ReloadableProperties.class);
    private static File defaultPropFile = new File("/etc/bbcom/common.properties");
    /**
     * One instance per File key. File equality compares path strings, so two different paths to
     * the same file get separate instances.
     */
    private static ConcurrentHashMap<File,ReloadableProperties> instances = new ConcurrentHashMap<File,ReloadableProperties>();

    private File propFile;
    private Future currentLoadFuture;
    private ExecutorService executorService;
    /**
     * Milliseconds between disk checks: 60000 ms is one minute.
     */
    private long checkFrequency = 60000;
    private AtomicLong lastFileCheck = new AtomicLong(0);
    private AtomicLong lastFileModificationTime = new AtomicLong(0);
    /**
     * A reload swaps in a whole new Properties object, so a reader sees either the old set or the
     * new one, never a mix. It starts empty, so with no file every lookup returns null or the
     * default.
     */
    private AtomicReference<Properties> propRef = new AtomicReference<Properties>(new Properties());

    private ReloadableProperties(File propFile) {
        if (propFile == null) throw new IllegalArgumentException("Cannot pass in a null propfile, what are you thinking?");
        this.propFile = propFile;
        // The first load runs on the caller's thread, so a new instance already holds the file's
        // values.
        loadPropFile();
        lastFileCheck.set(System.currentTimeMillis());
    }

    public String getProperty(String key) {
        reloadIfNeeded();
        return propRef.get().getProperty(key);
    }

    public String getProperty(String key, String defaultVal) {
        reloadIfNeeded();
        return propRef.get().getProperty(key, defaultVal);
    }

    public static ReloadableProperties getInstance() {
        return getInstance(defaultPropFile);
    }

    public static ReloadableProperties getInstance(String propFile) {
        return getInstance(new File(propFile));
    }

    public static ReloadableProperties getInstance(File propFile) {
        ReloadableProperties instance;
        if (instances.containsKey(propFile)) {
            instance = instances.get(propFile);
        } else {
            // The class lock plus the second containsKey check stops two threads from each
            // building an instance for the same file.
            synchronized(ReloadableProperties.class) {
                if (!instances.containsKey(propFile)) {
                    instance = new ReloadableProperties(propFile);
                    instances.put(propFile, instance);
                } else {
                    instance = instances.get(propFile);
                }
            }
        }
        return instance;
    }

    private void reloadIfNeeded() {
        // This unlocked check keeps the common path cheap. reloadProperties repeats the check
        // under the lock.
        if ((System.currentTimeMillis() - lastFileCheck.get()) > checkFrequency) {
            reloadProperties();
        }
        cleanupThreadsIfNeeded();
    }

    private synchronized void cleanupThreadsIfNeeded() {
        if (currentLoadFuture != null && (currentLoadFuture.isDone() || currentLoadFuture.isCancelled())) {
                executorService.shutdownNow();
                executorService = null;
                currentLoadFuture = null;
        } else if (currentLoadFuture != null && (System.currentTimeMillis() - lastFileCheck.get()) > 10000) {
            log.warn("Killing bg prop file loading thread, it took over 10 seconds");
            currentLoadFuture.cancel(true);
            executorService.shutdownNow();
            executorService = null;
            currentLoadFuture = null;
        }
    }

    private synchronized void reloadProperties() {
        if ((System.currentTimeMillis() - lastFileCheck.get()) > checkFrequency) {
            // The check time is stamped before anything else. Other callers then wait a full
            // minute, even when the file is unchanged, missing, or fails to load.
            lastFileCheck.set(System.currentTimeMillis());
            // A missing file, or one whose modification time is unchanged, keeps the values
            // already in memory.
            if (propFile.exists() && propFile.lastModified() != lastFileModificationTime.get()) {
                try {
                    // shutdownNow interrupts a previous load that is still running before a new
                    // executor takes over.
                    if (executorService != null) executorService.shutdownNow();
                } catch (Exception e) {

                }
                executorService = Executors.newSingleThreadExecutor();
                currentLoadFuture = executorService.submit(new Runnable() {
                    public void run() {
                        loadPropFile();
                    }
                });
            }
        }
    }

    private void loadPropFile() {
        if (propFile.exists()) {
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(propFile));
                Properties properties = new Properties();
                properties.load(bis);
                // These are set only after a successful load. On any exception the old properties
                // stay, and the unchanged modification time makes the next check retry.
                lastFileCheck.set(System.currentTimeMillis());
                lastFileModificationTime.set(propFile.lastModified());
                propRef.set(properties);
            } catch (Exception e) {

            } finally {
                try{bis.close();}catch(Exception e){}
            }
        }
    }
}
