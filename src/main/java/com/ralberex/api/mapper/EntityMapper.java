package com.ralberex.api.mapper;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * main class to use for mapping a persistence entity to an api entity.
 * Mapping occurs with annotated setters, and when a setter name (after "set") matches a getter on the persistence entity
 * eg:
 * public void setComment (String comment) is the same as 
 * public String getComment (){..}
 */
public class EntityMapper {
	private static Logger log = LoggerFactory.getLogger(EntityMapper.class);
	/**
	 * Copies values from persistence getters into API setters declared directly on the API class;
	 * inherited setters are not visited. A value is copied only when the getter's return type
	 * equals the setter's first parameter type exactly, so int and Integer do not match. Failures
	 * are logged and skipped, and the same instance is returned.
	 */
	public static IMappedApiEntity mapIt(IMappedApiEntity apiEntity, IMappedPersistenceEntity persistenceEntity ) {
		Class apiClass = apiEntity.getClass();
		Class persistenceClass = persistenceEntity.getClass();
		for( Method m : apiClass.getDeclaredMethods()) {
			MappedEntity ann = m.getAnnotation(MappedEntity.class);
			if(ann != null) {
				try {
					// The annotation applies when it names no class or the persistence class's
					// simple name, without the package.
					if(ann.mappedClass().equals("[any class]") || ann.mappedClass().equals(persistenceClass.getSimpleName())) {
						String mappedName = ann.mappedField();				
						// The first letter of mappedField is upper-cased, so "id" reads getId().
						// An empty mappedField throws here, and the exception is logged by the
						// generic catch.
						Method pm = persistenceClass.getMethod("get"+mappedName.substring(0,1).toUpperCase() + mappedName.substring(1));
						if(pm.getReturnType().equals(m.getParameterTypes()[0])) {
							Object o[] = {pm.invoke(persistenceEntity) };
							m.invoke(apiEntity, o );						
						} else {
							log.info("annotation mapping has incompatible types: "+mappedName);
						}
					}
				} catch (NoSuchMethodException  ex){
					log.info("annotation mapps to non existant method get:"+ann.mappedField()+" class: "+ ann.mappedClass() ,ex);					
				} catch ( Exception ex) {
					log.warn("annotation mapps invalid method method get:"+ann.mappedField()+" class: "+ ann.mappedClass() ,ex);
				}
			} else {
				String mappedName = m.getName().startsWith("set") ? m.getName().substring(3) : "";			
				// Methods not starting with "set" are ignored. For "setComment" the getter looked
				// up is "getComment".
				if(m.getName().startsWith("set")) {
					try {
						Method pm;
						try {
							pm = persistenceClass.getMethod("get"+mappedName);
							if(pm.getReturnType().equals(m.getParameterTypes()[0])) {
								Object o[] = {pm.invoke(persistenceEntity) };
								m.invoke(apiEntity, o );						
							} else {
								log.info("nothing found to map field "+mappedName+" persistence had no get"+mappedName+"() method");					
							}
						// some gets will not exist, because setters might be transient values, or perform string concatenation etc..
						// not a problem. just do nothing.  						
						} catch (NoSuchMethodException e) {}

					} catch ( Exception ex) {
						log.warn("invalid default mapping: ",ex);					
					}
				}
			}
			
		}
		return apiEntity;
	} 
}
