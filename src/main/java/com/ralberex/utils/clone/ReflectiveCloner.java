package com.ralberex.utils.clone;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A class that copies an object, and objects referenced by objects.
 *
 * <p/>
 * Limitations:
 * This will copy only objects which have a no-args constructor, as new objects
 * on which to set the fields are created through it.
 */
final class ReflectiveCloner {

	/**
	 * Maps each original to its copy. Keys are compared by identity, so each distinct
	 * original gets its own copy.
	 */
	private final Map<Object, Object> cache = new IdentityHashMap<Object, Object>();
	private final Map<String, Field[]> fieldCache = new HashMap<String, Field[]>();
	private final Map<String, List<Class<?>>> classCache = new HashMap<String, List<Class<?>>>();
	/**
	 * Null means no extra types are treated as immutable.
	 */
	private List<Class> ignoreTypes = null;

	public ReflectiveCloner(List<Class> ignoreTypes) {
		this.ignoreTypes = ignoreTypes;
	}

	/**
	 * A cloner does not really clone primitives, nor any immutable objects.
	 * 
	 * @param original
	 * @return {@code true} if the instance of this class may be mutable.
	 */
	private boolean isMutable(Object original) {
		// Immutable values are shared, not copied. Numbers count as immutable except AtomicInteger
		// and AtomicLong. ignoreTypes matches the exact class only, not subclasses.
		if (original == null)
		{
			return false;
		}
		else if (original instanceof Number)
		{
			return original instanceof AtomicInteger || original instanceof AtomicLong;
		}
		else if (original instanceof String
				|| original instanceof Character
				|| original instanceof Boolean
				|| original instanceof Enum) 
		{
			return false;
		}
		else if (ignoreTypes != null && ignoreTypes.contains(original.getClass()))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public Object deepClone(Object original) throws Exception {
		/* Having the object in the cache is important for circular references */

		return cache.get(original) != null ? cache.get(original)
				: !isMutable(original) || original instanceof Class<?> ? original
						: original.getClass().isArray() ? cloneArray(original)
						: original instanceof Map<?, ?> ? cloneMap((Map<?, ?>) original)
						: fieldClone(original);
	}

	/**
	 * Recursively clones all mutable elements of {@code original} into its counterparts in {@code target}.
	 * If a target counterpart exists with its corresponding original, it will be used.
	 * Otherwise, a new instance will be created and used.  All immutable elements (such as primitives) will
	 * simply reference the original object.
	 */
	public void deepClone(Object original, Object target) throws Exception {
		// original must be non-null, and target must be of a matching kind: an array at least as
		// long, a Map, or an object with the same fields.
		if( original.getClass().isArray() ) {
			cloneArray(original, target);
		} else if( original instanceof Map ) {
			cloneMap((Map) original, (Map) target);
		} else {
			fieldClone(original, target);
		}
	}
	
	private Object fieldClone(Object original) throws Exception {
		Constructor<?> constructor;
		Object object;
		Class<?> c;

		c = original.getClass();

		// A no-arg constructor is required. Private ones are allowed through setAccessible, and a
		// missing one throws NoSuchMethodException.
		constructor = c.getDeclaredConstructor();

		constructor.setAccessible(true);
		object = constructor.newInstance();

		/* Register the copy before copying fields so circular references resolve to it */

		cache.put(original, object);

		// Transient fields are copied; static fields are not.
		Field[] fields = getFields(c, false, true);
		for (Field f : fields) {
			Object ob;
			// A null stays null. Primitive fields are boxed by get and unboxed by set.
			ob = f.get(original);
			if (ob != null)
				ob = deepClone(ob);
			f.set(object, ob);
		}
		return object;
	}

	/**
	 * Recursively clones all mutable field elements of {@code original} into its counterparts in {@code target}.
	 * If a target counterpart exists with its corresponding original field, it will be used.
	 * Otherwise, a new instance will be created and used.  All immutable elements (such as primitives) will 
	 * simply reference the original object.
	 * @param original
	 * @throws Exception 
	 */
	private void fieldClone(Object original, Object target) throws Exception {
		Class<?> c = original.getClass();

		/* Register the target before copying fields so circular references resolve to it */

		cache.put(original, target);

		Field[] fields = getFields(c, false, true);
		for (Field f : fields) {
			Object object = f.get(original);
			try {
				Object targetField = null;
				if( object != null ) {
					targetField = f.get(target);
					/* If the value is mutable, then copy it, otherwise use the immutable object */
					if( isMutable(object) ) {	
						/* In case of mismatched target to original object fields, create a new instance of original and map contents into it */
						if( cache.containsKey(object) ) {
							targetField = cache.get(object);
						} else if( !isTargetCopy(targetField) ) {
							targetField = createTargetField(object);
						}  
						// When createTargetField falls back to the original itself, copying it
						// into itself is skipped.
						if( targetField != object && cache.get(object) != targetField ) {
							deepClone(object, targetField);
						}
					} else {
						targetField = object;
					}
				}
				f.set(target, targetField);
			} 
			/* If we can't assign a field value, then it is no big deal, just move on */
			catch( IllegalArgumentException ex ) {}
			catch (Exception e) { 
				e.printStackTrace();
				throw e; 
			}
			
		}
	}
	
	private boolean isTargetCopy(Object target) {
		return target != null && !target.getClass().isArray();
	}

	private Object createTargetField(Object original) throws Exception {
		Class<?> clazz = original.getClass();
		Object created;
		/* Instantiate the array */
		if( clazz.isArray() ) {
			// Same component type and length as the original. The caller fills in the elements.
			created = Array.newInstance(clazz.getComponentType(), Array.getLength(original));
		} 
		/* Instantiate the object */
		else
		{
			created = null;
			/* Try to instantiate through the no-args constructor */
			try {
				Constructor<?> constructor = clazz.getDeclaredConstructor();
				constructor.setAccessible(true);
				created = constructor.newInstance();
			} catch (Exception e) {
			}
			if( created == null ) {
				/* As a last resort, make a deep clone of the original field */
				try {
					created = deepClone(original);
				} catch (Exception e) {
					/* Worst case: just use the original object */
					created = original;
				}
			}
		}
		return created;
	}
	
	public Object cloneMap(Map original) throws Exception {
		@SuppressWarnings("unchecked")
		Map copy = (Map) original.getClass().newInstance();
		Iterator it = original.keySet().iterator();
		// Registered before the values are cloned, so a value that refers back to this map
		// resolves to the copy.
		cache.put(original, copy);

		while (it.hasNext()) {
			Object key = it.next();
			Object entry = original.get(key);
			Object clonedValue = null;
			if (entry != null)
				clonedValue = deepClone(entry);
			copy.put(deepClone(key), clonedValue);
		}
		return copy;
	}

	public void cloneMap(Map original, Map target) throws Exception {
		Iterator it = original.keySet().iterator();
		// Target entries whose keys are absent from the original are left in place.
		cache.put(original, target);

		while (it.hasNext()) {
			Object key = it.next();
			Object entry = original.get(key);
			Object targetValue = null;
			
			if (entry != null) {
				try {
					// A map that rejects the key's type is treated as having no existing value.
					targetValue = target.get(key);
				} catch (Exception e) { }
				
				/* If the value is mutable, then copy it, otherwise use the immutable object */
				if( isMutable(entry) ) {	
					/* In case of mismatched target to original object fields, create a new instance of original and map contents into it */
					if( cache.containsKey(entry) ) {
						targetValue = cache.get(entry);
					} else if( targetValue == null ) {
						targetValue = createTargetField(entry);
					}  
					if( targetValue != entry && cache.get(entry) != targetValue ) {
						deepClone(entry, targetValue);
					}
				}  else {
					targetValue = entry;
				}
			}
			target.put(key, targetValue);
		}
	}

	/**
	 * Clones an array. For primitive component types System.arraycopy is used,
	 * otherwise each non-null element is deep cloned into a new array.
	 * 
	 * @param original
	 * @return the cloned instance
	 */
	public Object cloneArray(Object original) throws Exception {

		Class<?> clazz = original.getClass();
		int arrayLength = Array.getLength(original);
		Class<?> componentType = clazz.getComponentType();
		Object copy = Array.newInstance(componentType, arrayLength);

		// Registered before the elements, so an array that contains itself resolves to the copy.
		cache.put(original, copy);

		/* if it's an array of immutable objs, use System.arraycopy() to do the clone */
		if( !componentType.isPrimitive() && isMutable(componentType) ) {	
			for (int i = 0; i < arrayLength; i++) {
				Object slot = Array.get(original, i);
				if (slot != null) {
					Object slotClone = deepClone(slot);
					Array.set(copy, i, slotClone);
				}
			}
		} else {
			System.arraycopy(original, 0, copy, 0, arrayLength);
		}
		return copy;
	}

	/**
	 * Clones an array into an existing target array. For primitive component types
	 * System.arraycopy is used, otherwise each non-null element is cloned into the
	 * corresponding target element, which is created if missing.
	 * 
	 * @param original
	 * @param target
	 */
	public void cloneArray(Object original, Object target) throws Exception {

		Class<?> clazz = original.getClass();
		int arrayLength = Array.getLength(original);
		Class<?> componentType = clazz.getComponentType();

		cache.put(original, target);

		/* if it's an array of immutable objs, use System.arraycopy() to do the clone */
		if( !componentType.isPrimitive() && isMutable(componentType) ) {	
			for (int i = 0; i < arrayLength; i++) {
				// Null slots in the original leave the matching target slot unchanged.
				Object slot = Array.get(original, i);
				if (slot != null) {
					Object targetSlot = null;
					try {
						// A target shorter than the original counts as an empty slot here, but
						// Array.set below still throws.
						targetSlot = Array.get(target, i);
					} catch (Exception e) { }
					
					/* If the value is mutable, then copy it, otherwise use the immutable object */
					if( isMutable(slot) ) {	
						/* In case of mismatched target to original object fields, create a new instance of original and map contents into it */
						if( cache.containsKey(slot) ) {
							targetSlot = cache.get(slot);
						} else if( targetSlot == null ) {
							targetSlot = createTargetField(slot);
						}  
						if( targetSlot != slot && cache.get(slot) != targetSlot ) {
							deepClone(slot, targetSlot);
						}
					} else {
						targetSlot = slot;
					}
					Array.set(target, i, targetSlot);
				}
			}
		} else {
			System.arraycopy(original, 0, target, 0, arrayLength);
		}
	}
	
	private Field[] getFields(Class<?> type, boolean includeStatic, boolean includeTransient) {
		// For example "com.example.Foo:false".
		String cacheKey = type.getName() + ":" + includeStatic;
		Field[] array = fieldCache.get(cacheKey);
		if( array == null )
		{
			ArrayList<Field> fields = new ArrayList<Field>();
			// Classes come topmost first, so superclass fields precede subclass fields.
			List<Class<?>> classes = getClassHierarchy(type, false);
			
			for (Class<?> clazz : classes) {
				Field[] allFields = clazz.getDeclaredFields();
				for (Field f : allFields) {
					
					if( !includeTransient && (f.getModifiers() & Modifier.TRANSIENT) == Modifier.TRANSIENT ) {
						continue;
					}
					
					/* Ignore fields generated by the compiler */
					if( !f.isSynthetic() ) {
						/* Static fields are skipped unless requested */
						if( (f.getModifiers() & Modifier.STATIC) == Modifier.STATIC && !includeStatic ) {
							continue;
						}
						/* Serialization ID is no good for a clone */
						if( !f.getName().equalsIgnoreCase("serialVersionUID") ) {
							f.setAccessible(true);
							fields.add(f);
						}
					}
				}
			}
			array = fields.toArray(new Field[fields.size()]);
			fieldCache.put(cacheKey, array);
		}
		return array;
	}
	
	
	/**
	 * Gets the class hierarchy of a class, from the topmost superclass below Object down to the class itself.
	 * @param type The class to get the hierarchy for
	 * @param includeInterfaces Set to also include the interfaces of each class
	 */
	private List<Class<?>> getClassHierarchy(Class<?> type, boolean includeInterfaces) {
		List<Class<?>> result = classCache.get(type);
		if( result == null ) {
			result = new ArrayList<Class<?>>();
			// The walk stops at Object or at a null superclass, as for interfaces. Object itself
			// is never included.
			while( type != Object.class ) { 
				result.add(type);
				if( includeInterfaces ) {
					Class<?>[] interfaces = type.getInterfaces();
					for (Class<?> i : interfaces) {
						result.add(i);
					}
				}
				type = type.getSuperclass();
				
				if( type == null )
					break;
			}
			// Reversed so the topmost superclass comes first and the class itself comes last.
			Collections.reverse(result);
			classCache.put(type.toString(), result);
		}
		return result;
	}
}
