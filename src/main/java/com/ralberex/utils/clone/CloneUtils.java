package com.ralberex.utils.clone;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CloneUtils {

	private static final Logger logger = LoggerFactory.getLogger(CloneUtils.class);
	
	/**
	 * Clone a pojo object using reflection (instantiation through the no-arg constructor).
	 * Note: Objects with collection/array fields containing immutable objects will use System.arrayCopy() to populate the copy
	 * @param original
	 * @return a deep copy of original, or null if copying failed
	 */
	public static <T> T deepReflectiveClone(T original, List<Class> ignoreTypes) {
		T result = null;
		try {
			// A fresh cloner per call keeps its identity and field caches from carrying over
			// between calls.
			result = (T) (new ReflectiveCloner(ignoreTypes)).deepClone(original);
		} catch (Exception e) {
			// Any failure, for example a class with no no-arg constructor, is logged and yields
			// null. A null original returns null.
			logger.error("An error has occurred trying to copy object of type: " + original.getClass(), e);
		}
		return result;
	}
	
    /**
     * Clone a pojo object into an existing target using reflection.  Existing mutable values in the target are reused
     * where possible, otherwise new instances are created.
     * Note: Objects with collection/array fields containing immutable objects will use System.arrayCopy() to populate the copy
     * @param original
     * @param target
     */
    public static <T> void deepReflectiveClone(T original, T target, List<Class> ignoreTypes) {
        // On failure the target may be left partly copied.
        try {
            (new ReflectiveCloner(ignoreTypes)).deepClone(original, target);
        } catch (Exception e) {
            String message = "An error has occurred trying to copy object of type: "
                    + (original == null ? null : original.getClass());
            logger.error(message, e);
            throw new RuntimeException(message, e);
        }
    }
	
	/**
	 * Clone an object using java's built in object serialization
	 * @param original
	 */
	@SuppressWarnings("unchecked")
	public static <T> T deepSerializationClone(T original) {
		T result = null;
		try {
			// The original and everything it reaches must be Serializable. Otherwise the exception
			// is logged and null is returned.
			ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
			ObjectOutputStream objectWriter = new ObjectOutputStream(byteOutputStream);
			objectWriter.writeObject(original);
			// Closing flushes the stream, so toByteArray holds the complete object graph.
			objectWriter.close();

			ByteArrayInputStream byteInputStream = new ByteArrayInputStream( byteOutputStream.toByteArray());
			ObjectInputStream objectReader = new ObjectInputStream(byteInputStream);
			result = (T)objectReader.readObject();
		} catch (Exception e) {
			logger.error("An error has occurred trying to copy object of type: " + original.getClass(), e);
		}
		return result;
	}
 
}
