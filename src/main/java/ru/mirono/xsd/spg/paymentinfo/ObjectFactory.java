/*
 * Registry through which JAXB creates this package's two root elements, each as a new empty
 * instance.
 */
package ru.mirono.xsd.spg.paymentinfo;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
        super();
    }

    public FinalPayment createFinalPayment() {
        return new FinalPayment();
    }

    public Income createIncome() {
        return new Income();
    }

}
