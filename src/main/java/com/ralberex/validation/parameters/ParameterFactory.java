/*
 * Maps parameter type names to parameter class names and creates parameters from them by
 * reflection. BaseValidator fills the map through addParameter while reading parameter elements,
 * then calls createParameter for each param of a rule. The map is static, so its entries are
 * shared by every validator in the class loader.
 */
package com.ralberex.validation.parameters;

import com.ralberex.validation.ValidatorConfigurationError;

import java.util.HashMap;
import java.util.Map;

public class ParameterFactory {

    public static ParameterFactory getInstance() {
        if (instance == null) setInstance(new ParameterFactory());
        return instance;
    }

    /**
     * For an unregistered name the map yields null and Class.forName(null) throws
     * NullPointerException, reported as no parameter defined. The class needs an accessible
     * no-argument constructor.
     */
    public Parameter createParameter(NewParameterType parameterType) {
        String classPath = getParameterMap().get(parameterType.getName());
        Parameter abstractParameter;
        try {
            abstractParameter = (Parameter)
                    Class.forName(classPath).newInstance();
        } catch (ClassNotFoundException e){
            throw new ValidatorConfigurationError("The " +parameterType.getName()+
                    " parameter could not be loaded. An associated class is missing.", e);
        } catch (InstantiationException e) {
            throw new ValidatorConfigurationError("The " +parameterType.getName()+
                    " parameter could not be loaded. The associated class threw an exception while being instantiated.", e);
        } catch (IllegalAccessException e) {
            throw new ValidatorConfigurationError("The " +parameterType.getName()+
                    " parameter could not be loaded. We do not have access to the associated classes constructor. " +
                    "Try setting it to public.", e);
        } catch (NullPointerException e){
            throw new ValidatorConfigurationError("There is no parameter defined for the parameter type " +
                    parameterType.getName() + ".", e);
        }
        return abstractParameter;
    }

    /**
     * A second registration for the same name replaces the first.
     */
    public void addParameter(String name, String parameterClassPath) {
        getParameterMap().put(name, parameterClassPath);
    }

    private ParameterFactory() {
    }

    private static ParameterFactory instance;
    private static Map<String, String> parameterMap = new HashMap<String, String>();

    private static void setInstance(ParameterFactory instance) {
        ParameterFactory.instance = instance;
    }

    private static Map<String, String> getParameterMap() {
        return parameterMap;
    }

    private static void setParameterMap(Map<String, String> parameterMap) {
        ParameterFactory.parameterMap = parameterMap;
    }
}
