package ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ClarifyCommissionRequestType }
     * 
     */
    public ClarifyCommissionRequestType createClarifyCommissionRequestType() {
        // The classes in this package carry no XmlRootElement. To marshal them as a document root,
        // wrap them with the messages ObjectFactory's element factories.
        return new ClarifyCommissionRequestType();
    }

    /**
     * Create an instance of {@link ClarifyCommissionResponseType }
     * 
     */
    public ClarifyCommissionResponseType createClarifyCommissionResponseType() {
        // Returns a new instance with every field null. Required elements must be set before
        // marshalling, or they are silently omitted.
        return new ClarifyCommissionResponseType();
    }

    /**
     * Create an instance of {@link ClarifyCommissionResultType }
     * 
     */
    public ClarifyCommissionResultType createClarifyCommissionResultType() {
        // Both result and amount start null.
        return new ClarifyCommissionResultType();
    }

}
