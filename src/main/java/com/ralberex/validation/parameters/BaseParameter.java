/*
 * Holds one parameter's settings read from a DOM attribute map. setAttributes stores the map and
 * immediately runs loadAttributes, which reads name, required and type and then calls the subclass
 * hook for any extra attributes.
 */
package com.ralberex.validation.parameters;

import com.ralberex.validation.ranges.Range;

import org.w3c.dom.NamedNodeMap;

public abstract class BaseParameter implements Parameter {
    private NamedNodeMap attributes;
    private boolean isRequired;
    private String name;
    private NewParameterType parameterType;
    private Range range;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NewParameterType getParameterType() {
        return parameterType;
    }

    public void setParameterType(NewParameterType parameterType) {
        this.parameterType = parameterType;
    }

    public Range getRange() {
        return range;
    }

    public void setRange(Range range) {
        this.range = range;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    private NamedNodeMap getAttributes() {
        return attributes;
    }

    /**
     * Needs setAttributes to have stored the map first. getNamedItem returns null for an absent
     * attribute, and the resulting NullPointerException becomes a MissingAttributeException naming
     * that attribute.
     */
    protected String getAttributeNamed(String name) throws MissingAttributeException {
        String attributeValue;
        try {
            attributeValue = getAttributes().getNamedItem(name).getNodeValue();
        } catch (NullPointerException e){
            throw new MissingAttributeException("The parameter is missing the " + name + " attribute.");
        }
        return attributeValue;
    }

    public void setAttributes(NamedNodeMap attributes) throws MissingAttributeException {
        this.attributes = attributes;
        loadAttributes();
    }

    /**
     * Read in the order name, required, type, and the first missing one stops the load; the hook
     * runs last, so subclasses see these three already set.
     */
    public void loadAttributes() throws MissingAttributeException {
        try{
            setName(getAttributes().getNamedItem("name").getNodeValue());
        } catch (NullPointerException e){
            throw new MissingAttributeException("The name attribute is missing.");
        }

        try{
            // Boolean.parseBoolean gives true only for "true" in any letter case, so values such
            // as "yes" or "1" mean not required.
            setRequired(Boolean.parseBoolean(getAttributes().getNamedItem("required").getNodeValue()));
        } catch (NullPointerException e){
            throw new MissingAttributeException("The required attribute is missing.");
        }

        try{
            // parseParameterType interns by name, so parameters of the same type share one
            // NewParameterType instance.
            setParameterType(NewParameterType.parseParameterType(getAttributes().getNamedItem("type").getNodeValue()));
        } catch (NullPointerException e){
            throw new MissingAttributeException("The type attribute is missing.");
        }

        whenCustomAttributesShouldBeLoaded();
    }

    public abstract void whenCustomAttributesShouldBeLoaded() throws MissingAttributeException;

}
