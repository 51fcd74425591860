/*
 * Fixed set of built-in type names with a reverse lookup from string to constant.
 */
package com.ralberex.validation.parameters;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ParameterType {
    GENERIC("generic"),
    STRING("string"),
    BOOLEAN("boolean"),
    DATE("date"),
    OBJECT("object");

    private static final Map<String, ParameterType> lookup
            = new HashMap<String, ParameterType>();

    static {
        // Runs once all constants exist, keying each by its string form.
        for (ParameterType returnCode : EnumSet.allOf(ParameterType.class)) {
            lookup.put(returnCode.parameterStringType(), returnCode);
        }
    }

    private String parameterStringType;

    ParameterType(String parameterName) {
        this.parameterStringType = parameterName;
    }

    public String parameterStringType() {
        return parameterStringType;
    }

    /**
     * Unknown strings fall back to OBJECT: "date" gives DATE, while "uuid" or null gives OBJECT.
     */
    public static ParameterType parseParameterType(String parameterType) {
        ParameterType returnParameterType = lookup.get(parameterType);
        if (returnParameterType == null) {
            returnParameterType = OBJECT;
        }
        return returnParameterType;
    }
}
