package com.ralberex.validation.parameters;

import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a parameter type in the validation configuration. It is
 * passed around in place of an enum because users should be able to use their
 * own types that are defined in the validation configuration.
 */
public class NewParameterType {

    /**
     * Keeps one shared instance per name. Since equals is not overridden, types compare correctly
     * only through this cache.
     */
    private static Map<String, NewParameterType> parameterTypeMap = new HashMap<String, NewParameterType>();

    private String name;

    /**
     * Never fails: an unseen name registers and returns a new type.
     */
    public static NewParameterType parseParameterType(String string){
        NewParameterType newParameterType;

        if(parameterTypeMap.containsKey(string)){
            newParameterType = parameterTypeMap.get(string);
        }else {
            newParameterType = new NewParameterType();
            newParameterType.setName(string);
            parameterTypeMap.put(string, newParameterType);
        }

        return newParameterType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
