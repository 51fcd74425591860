/*
 * Loads an XML validation configuration from the classpath resource a subclass names and registers
 * each parameter type's parameter class and validator with ParameterFactory and ValidatorFactory.
 * It then builds a map of rules keyed by service or entity name, and callers validate either a map
 * of values or an object's getters against one rule. The constructor's order matters: the document
 * is parsed first, then types are registered before rules, because building a rule's parameters
 * looks up the classes those types registered.
 */
package com.ralberex.validation;

import com.ralberex.validation.parameters.BaseParameter;
import com.ralberex.validation.parameters.MissingAttributeException;
import com.ralberex.validation.parameters.NewParameterType;
import com.ralberex.validation.parameters.Parameter;
import com.ralberex.validation.parameters.ParameterFactory;
import com.ralberex.validation.rules.BaseRule;
import com.ralberex.validation.rules.Rule;
import com.ralberex.validation.rules.RuleFactory;
import com.ralberex.validation.rules.RuleType;
import com.ralberex.validation.validators.AbstractValidator;
import com.ralberex.validation.validators.ValidatorFactory;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.cxf.helpers.XMLUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public abstract class BaseValidator implements Validator {
    private static Logger log = LoggerFactory.getLogger(BaseValidator.class);

    private Document validationDocument;
    /**
     * Keyed by the service attribute for service rules or the entity attribute for object rules; a
     * later rule with the same name replaces an earlier one.
     */
    private Map<String, Rule> rules = new HashMap<String, Rule>();

    public BaseValidator() {
        try {
            // If the document fails to load, construction fails with a ValidatorConfigurationError
            // rather than producing a validator with no rules.
            loadValidationDocument();
        } catch (DocumentLoadFailedException documentLoadFailedException) {
            log.debug("The validation configuration xml failed to load from " + getValidationConfigurationFilePath() + ".");
            documentLoadFailedException.printStackTrace();
            throw new ValidatorConfigurationError("The validation configuration xml failed to load from " + getValidationConfigurationFilePath() + ".", documentLoadFailedException);
        }
        // Types must be registered first, because each param in a rule is created through
        // ParameterFactory, which fails with a ValidatorConfigurationError for a type name it has
        // no class for.
        loadValidatorTypes();
        loadValidatorRules();
    }

    private void loadValidatorTypes() {
        parseValidationTypes();
    }

    private void loadValidatorRules() {
        parseValidationRules();
    }

    /**
     * getClass() is the concrete subclass, so a relative path resolves against the subclass's
     * package and a path starting with "/" against the classpath root. Each parse or read failure
     * becomes a DocumentLoadFailedException carrying only a message.
     */
    private void loadValidationDocument() throws DocumentLoadFailedException {
        try {
            setValidationDocument(XMLUtils.parse(getClass().getResourceAsStream(getValidationConfigurationFilePath())));
        } catch (ParserConfigurationException e) {
            throw new DocumentLoadFailedException("Parser configuration while parsing validation rules");
        } catch (SAXException e) {
            throw new DocumentLoadFailedException("SAX exception while parsing validation rules");
        } catch (IOException e) {
            throw new DocumentLoadFailedException("IOException while parsing validation rules");
        }
    }

    /**
     * getElementsByTagName matches descendants at any depth, not only direct children of the root.
     */
    private NodeList getRuleNodeList() {
        return getValidationDocument().getDocumentElement().getElementsByTagName("rule");
    }

    private NodeList getParameterNodeList() {
        return getValidationDocument().getDocumentElement().getElementsByTagName("parameter");
    }

    /**
     * In each parameter element, the type attribute is the key, the parameter attribute the
     * parameter class name and the validator attribute the validator class name. A reflection
     * failure is printed and the loop moves on, leaving that type with a parameter class but no
     * validator.
     */
    private void parseValidationTypes() {
        NodeList nodeList = getParameterNodeList();
        if (nodeList == null || nodeList.getLength() == 0) return;
        for (int i = 0; i < nodeList.getLength(); i++) {
            Element element = (Element) nodeList.item(i);
            String name = element.getAttribute("type");
            String parameter = element.getAttribute("parameter");
            String validator = element.getAttribute("validator");
            ParameterFactory.getInstance().addParameter(name, parameter);
            try {
                // The validator class needs an accessible no-argument constructor, and it receives
                // every attribute of its parameter element.
                AbstractValidator reflectedValidator = (AbstractValidator) Class.forName(validator).newInstance();
                reflectedValidator.setAttributes(element.getAttributes());
                ValidatorFactory.getInstance().addValidator(name, reflectedValidator);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each rule element becomes a Rule from RuleFactory, named from its service or entity
     * attribute, with one parameter per nested param element.
     */
    private void parseValidationRules() {
        NodeList nodeList = getRuleNodeList();
        if (nodeList == null || nodeList.getLength() == 0) return;
        for (int i = 0; i < nodeList.getLength(); i++) {
            Element element = (Element) nodeList.item(i);
            RuleType ruleType = getRuleTypeForElement(element);
            Rule rule = RuleFactory.getInstance().createRule(ruleType);
            if (ruleType.equals(RuleType.SERVICE)) {
                String serviceName = element.getAttribute("service");
                ((BaseRule) rule).setName(serviceName);
            }
            if (ruleType.equals(RuleType.OBJECT)) {
                String objectName = element.getAttribute("entity");
                ((BaseRule) rule).setName(objectName);
            }
            addParametersToRule(element.getElementsByTagName("param"), rule);
            getRules().put(rule.getName(), rule);
        }
    }

    /**
     * getAttribute yields an empty string for an absent attribute, so a rule with only entity set,
     * or with service="", is an object rule.
     */
    private RuleType getRuleTypeForElement(Element element) {
        return element.getAttribute("service").length() == 0 ? RuleType.OBJECT : RuleType.SERVICE;
    }

    private void addParametersToRule(NodeList nodeList, Rule rule) {
        for (int i = 0; i < nodeList.getLength(); i++) {
            BaseParameter parameter = createBaseParameterFromAttributes(nodeList.item(i).getAttributes());
            rule.addParameter(parameter);
        }
    }

    /**
     * The type attribute must be present, since getNamedItem returns null for an absent one. A
     * MissingAttributeException from setAttributes becomes a ValidatorConfigurationError.
     */
    private BaseParameter createBaseParameterFromAttributes(NamedNodeMap attributes) {
        NewParameterType parameterType = NewParameterType.parseParameterType(attributes.getNamedItem("type").getNodeValue());
        BaseParameter parameter = (BaseParameter) ParameterFactory.getInstance().createParameter(parameterType);
        try {
            parameter.setAttributes(attributes);
        } catch (MissingAttributeException e) {
            throw new ValidatorConfigurationError("The validator configuration is missing an attribute for the " + parameter.getName() + " parameter.", e);
        }
        return parameter;
    }

    /**
     * An unknown rule name returns without checking anything. Every parameter of the rule,
     * required or not, needs a non-null entry in params; for example, with parameters email and
     * age and params holding only email, the loop throws a ValidationException for age.
     */
    public void validate(String validatorName, Map params) {
        Rule rule = getRuleByName(validatorName);
        if (rule == null) return;
        Iterator<Parameter> parameterIterator = rule.getParameters().iterator();
        while (parameterIterator.hasNext()) {
            Parameter parameter = parameterIterator.next();
            if(params.get(parameter.getName()) == null) {
                throw new ValidationException("The parameter, " + parameter.getName() + " is null.", ErrorCodes.ERR_INVALID_PARAMETER);
            }
            AbstractValidator validator = ValidatorFactory.getInstance().getValidatorForType(parameter.getParameterType());
            try {
                validator.validate((String)params.get(parameter.getName()), parameter);
            } catch (ClassCastException e){
                throw new ValidationException("The parameter, " + parameter.getName() + " was the wrong type. A "+parameter.getParameterType().getName()+" was found.", ErrorCodes.ERR_INVALID_PARAMETER);
            }
        }
    }

    /**
     * The rule is looked up by the object's fully qualified runtime class name, so the entity
     * attribute must match it exactly; a subclass instance finds no rule and returns without
     * checks.
     */
    public void validate(Object object) {
        Rule rule = getRuleByName(object.getClass().getName());
        if (rule == null) {
            log.debug("No validator was found for the provided object.");
            return;
        }
        Iterator<Parameter> parameterIterator = rule.getParameters().iterator();
        while (parameterIterator.hasNext()) {
            invokeAndValidateParameter(object, parameterIterator.next());
        }
    }

    /**
     * validatorName must name a loaded rule, since an unknown name yields null and the loop throws
     * NullPointerException.
     */
    public boolean isRequired(String validatorName, String parameter) {
        for (Parameter forParameter : getRuleByName(validatorName).getParameters()) {
            if (forParameter.getName().equals(parameter) && forParameter.isRequired()) return true;
        }
        return false;
    }

    private void invokeAndValidateParameter(Object object, Parameter parameter) throws ValidationException {
        String getter;
        // equals works here because NewParameterType does not override it and parseParameterType
        // returns the same instance for the same name, making this an identity check against the
        // shared boolean type.
        if ((parameter.getParameterType().equals(NewParameterType.parseParameterType("boolean")))) {
            // For example, a boolean parameter named active gives isActive and a string parameter
            // named email gives getEmail; an empty name makes substring throw.
            getter = "is" + parameter.getName().substring(0, 1).toUpperCase() + parameter.getName().substring(1);
        } else {
            getter = "get" + parameter.getName().substring(0, 1).toUpperCase() + parameter.getName().substring(1);
        }

        try {
            // getMethod finds only public methods, inherited ones included, so a non-public getter
            // lands in the NoSuchMethodException branch.
            Object getterReturnValue = object.getClass().getMethod(getter).invoke(object);
            AbstractValidator validator = ValidatorFactory.getInstance().getValidatorForType(parameter.getParameterType());
            validator.validate(getterReturnValue, parameter);
        } catch (NoSuchMethodException e) {
            if (parameter.isRequired()) {
                throw new ValidationException("Required parameter " + getter + " is missing.", ErrorCodes.ERR_INVALID_PARAMETER);
            } else {
                log.debug("Skipping the optional parameter, " + parameter.getName() + ", since it was not found.");
            }
        } catch (IllegalAccessException e) {
            if (parameter.isRequired()) {
                throw new ValidationException("Required parameter " + getter + " has the wrong access level. Please make it public.", ErrorCodes.ERR_INVALID_PARAMETER);
            } else {
                log.debug("Skipping the optional parameter, " + parameter.getName() + ", since it does not have public access.");
            }
        } catch (InvocationTargetException e) {
            if (parameter.isRequired()) {
                throw new ValidationException("Required parameter " + getter + " threw an exception when invoked.", ErrorCodes.ERR_INVALID_PARAMETER);
            } else {
                log.debug("Skipping the optional parameter, " + parameter.getName() + ", since an exception was thrown when attempting to access it.");
            }
        } catch (ClassCastException e){
            throw new ValidationException("The parameter, " + parameter.getName() + " was the wrong type. A "+parameter.getParameterType().getName()+" was found.", ErrorCodes.ERR_INVALID_PARAMETER);
        }
    }

    private Rule getRuleByName(String name) {
        return getRules().get(name);
    }

    private Document getValidationDocument() {
        return validationDocument;
    }

    private void setValidationDocument(Document validationDocument) {
        this.validationDocument = validationDocument;
    }

    private Map<String, Rule> getRules() {
        return rules;
    }

    private void setRules(Map<String, Rule> rules) {
        this.rules = rules;
    }

    /**
     * Called from the BaseValidator constructor, so an implementation runs before the subclass's
     * field initializers and constructor body and must not rely on them.
     */
    public abstract String getValidationConfigurationFilePath();

}
