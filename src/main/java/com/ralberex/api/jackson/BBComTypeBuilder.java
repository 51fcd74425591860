/*
 * Jackson 1.x default-typing builder that writes a class-name type id under "@class" with property
 * inclusion. Its property serializer writes that id only for objects whose runtime class is
 * assignable to a class given to registerClassForTyping; other objects open as plain JSON objects.
 * Classes must be registered before serialisation for their ids to appear, because every prefix
 * write checks the registered list at that moment.
 */
package com.ralberex.api.jackson;

import java.io.IOException;
import java.util.Collection;
import java.util.Vector;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.annotate.JsonTypeInfo;
import org.codehaus.jackson.map.BeanProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.TypeSerializer;
import org.codehaus.jackson.map.jsontype.NamedType;
import org.codehaus.jackson.map.jsontype.TypeIdResolver;
import org.codehaus.jackson.map.jsontype.impl.AsArrayTypeSerializer;
import org.codehaus.jackson.map.jsontype.impl.AsPropertyTypeSerializer;
import org.codehaus.jackson.map.jsontype.impl.AsWrapperTypeSerializer;
import org.codehaus.jackson.map.jsontype.impl.TypeSerializerBase;
import org.codehaus.jackson.type.JavaType;

public class BBComTypeBuilder extends ObjectMapper.DefaultTypeResolverBuilder {

    private Vector<Class> classesUsingTyping;

    public BBComTypeBuilder() {
        // OBJECT_AND_NON_CONCRETE limits default typing to properties declared as Object or as
        // abstract types and interfaces.
        super(ObjectMapper.DefaultTyping.OBJECT_AND_NON_CONCRETE);
        this.classesUsingTyping = new Vector<Class>(10);
        // Type ids are fully qualified class names; passing null for the resolver lets Jackson
        // build its standard one.
        init(JsonTypeInfo.Id.CLASS, null);
        inclusion(JsonTypeInfo.As.PROPERTY);
        typeProperty("@class");
    }

    @Override
    public boolean useForType(JavaType t) {
        return super.useForType(t);
    }

    /**
     * Returns true when rawClass is a registered class or a subtype of one, using a linear scan.
     * With WorkoutBaseExercise registered, a WorkoutStrengthExercise value passes; with nothing
     * registered the result is false.
     */
    protected boolean isClassAssignable(Class rawClass) {
        boolean assignable = false;
        for (Class c : classesUsingTyping) {
            if (c.isAssignableFrom(rawClass)) {
                assignable = true;
                break;
            }
        }

        return assignable;
    }

    public void registerClassForTyping(Class clazz) {
        this.classesUsingTyping.add(clazz);
    }

    @Override
    public TypeSerializer buildTypeSerializer(SerializationConfig config,
                                              JavaType baseType, Collection<NamedType> subtypes, BeanProperty property) {

        // The resolver is built for serialisation only (true) and not for deserialisation (false).
        TypeIdResolver idRes = idResolver(config, baseType, subtypes, true, false);

        TypeSerializerBase base;

        // The constructor sets PROPERTY inclusion, so the custom branch is the one taken unless
        // the inclusion is changed later.
        switch (_includeAs) {
            case WRAPPER_ARRAY:
                base = new AsArrayTypeSerializer(idRes, property);
                break;
            case PROPERTY:

                // Create special type serializer that only writes the class type
                // for classes registered for typing
                base = new AsPropertyTypeSerializer(idRes, property, _typeProperty) {
                    @Override
                    public void writeTypePrefixForObject(Object value,
                                                         JsonGenerator jgen) throws IOException {

                        // An object of an unregistered type gets only the opening brace, with no
                        // type id.
                        if (isClassAssignable(value.getClass())) {
                            super.writeTypePrefixForObject(value, jgen);
                        } else {
                            jgen.writeStartObject();
                        }
                    }

                    @Override
                    public void writeTypePrefixForObject(Object value,
                                                         JsonGenerator jgen, Class<?> type) throws IOException {

                        if (isClassAssignable(value.getClass())) {
                            super.writeTypePrefixForObject(value, jgen, type);
                        } else {
                            jgen.writeStartObject();
                        }
                    }

                    // The suffix is not conditional: the base writes the closing brace in both
                    // cases, which matches the brace opened by either prefix path.
                    @Override
                    public void writeTypeSuffixForObject(Object value,
                                                         JsonGenerator jgen) throws IOException {
                        super.writeTypeSuffixForObject(value, jgen);
                    }
                };
                break;
            case WRAPPER_OBJECT:
                base = new AsWrapperTypeSerializer(idRes, property);
                break;
            // Any other inclusion value raises IllegalStateException instead of returning a
            // serializer.
            default: // sanity-check; should never occur
                throw new IllegalStateException("Do not know how to construct standard type serializer for inclusion type: " + _includeAs);
        }

        return base;
    }
}
