/*
 * Wraps another cache provider and, on put, turns most values into JSON text with Jackson, storing
 * a JsonWrapper that holds the text and the value's class. On get, any JsonWrapper read from the
 * delegate is parsed back into that class, and other values come back untouched. Simple values,
 * disabled mode and failed conversions all store the original object, so the delegate may hold a
 * mix of wrapped and raw values. Presence checks and removals pass straight through.
 */
package com.ralberex.common.cache;

import com.ralberex.api.jackson.JacksonFactory;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.util.Collection;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is a decorator that will convert passed-in objects into JSON Strings/Text, and do the reverse when grabbing objects back out.
 * 
 *         Note by default we do not JSONify null, Strings, Long/Integer/Short/Byte or primitives (controlled by the
 *         jsonifySimpleObjects field).
 * 
 */
public class JsonCacheDecorator implements ICacheProvider {

    private static Logger log = LoggerFactory.getLogger(JsonCacheDecorator.class);

    private ObjectMapper om = new ObjectMapper();
    /**
     * Nothing in this class assigns it after initialisation, so null, String, Long, Integer, Short
     * and Byte values are always stored raw.
     */
    private boolean jsonifySimpleObjects = false;
    private ICacheProvider delegate;

    /**
     * When true, both puts store values raw, but get still unwraps any JsonWrapper already in the
     * delegate.
     */
    private boolean disabled = false;

    public JsonCacheDecorator(ICacheProvider delegate) {
        super();
        this.delegate = delegate;
        JacksonFactory.getInstance().configureObjectMapper(om);
        // Jackson then writes type information for values declared as Object, as interfaces or
        // abstract types, and for arrays, so such fields read back as their runtime class.
        om.enableDefaultTyping(ObjectMapper.DefaultTyping.NON_CONCRETE_AND_ARRAYS);

    }

    public boolean put(String key, String area, Serializable obj) {
        boolean retval;
        if (!disabled && shouldJsonify(obj)) {
            try {
                JsonWrapper wrapper = convertToJson(obj);
                retval = delegate.put(key, area, wrapper);
            } catch(Exception e) {
                // A failed conversion is not fatal: the raw object goes to the delegate, the
                // result of that put is returned, and the failure is logged only at debug level.
                log.debug("Error converting obj to json: " + obj.getClass().getName() + " it is going straight to delegate (not as json)", e);
                retval = delegate.put(key, area, obj);
            }
        } else {
            retval = delegate.put(key, area, obj);

        }
        return retval;
    }


    /**
     * Serializes obj, reads the text back into obj's class, and compares classes to check that the
     * round trip restores the same type. For a non-empty collection only the first element's class
     * is compared. For example, if an ArrayList's first element comes back as a Map instead of its
     * bean class, the RuntimeException makes put store the raw list instead.
     */
    protected JsonWrapper convertToJson(Serializable obj) throws IOException {
        String json = om.writeValueAsString(obj);
        /*
         * The JSON text does not carry the root type, so read it back and make sure the result is the SAME type
         * (and, for collections, the same element type) as the original before trusting the conversion.
         */
        Object o = om.readValue(json, obj.getClass());
        if (!o.getClass().equals(obj.getClass())) {
            throw new RuntimeException("Could not safely convert " + obj.getClass() + " to json");
        }
        if (obj instanceof Collection) {
            Collection c = (Collection) obj;
            if (c.size() > 0) {
                Collection restored = (Collection) o;
                Object firstRestored = restored.iterator().next();
                Object firstOriginal = c.iterator().next();
                if (!firstRestored.getClass().equals(firstOriginal.getClass())) {
                    throw new RuntimeException("Could not safely convert " + obj.getClass() + " to json");
                }
            }
        }

        // The runtime class is kept with the text because get needs it as the target type for
        // readValue.
        JsonWrapper wrapper = new JsonWrapper(json, obj.getClass());
        return wrapper;

    }

    /**
     * Same decision path as the three-argument put; timeToLive goes unchanged to the delegate in
     * both the JSON case and the raw fallback.
     */
    public boolean put(String key, String area, Serializable obj, final int timeToLive) {
        boolean retval;
        if (!disabled && shouldJsonify(obj)) {
            try {
                JsonWrapper wrapper = convertToJson(obj);
                retval = delegate.put(key, area, wrapper, timeToLive);
            } catch(Exception e) {
                log.debug("Error converting obj to json: " + obj.getClass().getName(), e);
                retval = delegate.put(key, area, obj, timeToLive);
            }
        } else {
            retval = delegate.put(key, area, obj, timeToLive);
        }

        return retval;
    }


    private boolean shouldJsonify(Serializable obj) {

        boolean retval = true;
        if (disabled) {
            retval = false;
        }
        else if (!jsonifySimpleObjects && (obj == null || obj instanceof String || obj instanceof Long || obj instanceof Integer || obj instanceof Short || obj instanceof Byte || obj.getClass().isPrimitive())) {
            // Boxed types outside this list, such as Double or Boolean, are still converted to
            // JSON.
            retval = false;
        }
        return retval;
    }

    public boolean isJsonifySimpleObjects() {
        return jsonifySimpleObjects;
    }

    /**
     * Values that are not JsonWrappers are returned exactly as the delegate gave them. If parsing
     * fails with IOException, obj still holds the wrapper, so the caller receives the JsonWrapper
     * itself rather than null.
     */
    public Serializable get(String key, String area) {
        Serializable obj = delegate.get(key, area);
        if (obj instanceof JsonWrapper) {
            JsonWrapper wrapper = (JsonWrapper) obj;
            String json = wrapper.getJson();
            Class clazz = wrapper.getClazz();
            try {
                obj = (Serializable) om.readValue(json, clazz);
            } catch(IOException e) {
                log.error("Error converting from json!", e);
            }
        }
        return obj;
    }

    public boolean isCached(String key, String area) {
        return delegate.isCached(key, area);
    }

    public void remove(String key, String area) {
        delegate.remove(key, area);
    }

    public void removeAll(String area) {
        delegate.removeAll(area);
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Holds the JSON text together with the class it was produced from, so deserializing the json has access
     * to the real class. A magic header is written and verified when deserializing.
     */
    protected static class JsonWrapper implements Externalizable {
        /**
         * Written first by writeExternal and checked first by readExternal; a stream that starts
         * with any other int is rejected with IOException before the fields are read.
         */
        private static final int MAGIC_HEADER = 313373;
        private static final long serialVersionUID = 1L;

        private String json;
        private Class clazz;

        public JsonWrapper(String json, Class clazz) {
            super();
            this.json = json;
            this.clazz = clazz;
        }

        // this is for serializing..
        public JsonWrapper() {
            // Externalizable deserialization needs a public no-argument constructor; readExternal
            // then fills the fields.
            super();
        }

        public String getJson() {
            return json;
        }

        public void setJson(String json) {
            this.json = json;
        }

        public Class getClazz() {
            return clazz;
        }

        public void setClazz(Class clazz) {
            this.clazz = clazz;
        }

        /**
         * The write order here (header, json, clazz) must match the reads in readExternal.
         */
        public void writeExternal(ObjectOutput out) throws IOException {
            out.writeInt(MAGIC_HEADER);
            out.writeObject(json);
            out.writeObject(clazz);
        }

        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            if (in.readInt() != MAGIC_HEADER) {
                throw new IOException("Not proper json wrapper");
            }
            this.json = (String) in.readObject();
            this.clazz = (Class) in.readObject();
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("JsonWrapper");
            sb.append("{json='").append(json).append('\'');
            sb.append(", clazz=").append(clazz);
            sb.append('}');
            return sb.toString();
        }
    }


}
