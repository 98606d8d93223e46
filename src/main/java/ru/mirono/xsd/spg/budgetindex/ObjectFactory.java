/*
 * Registry for the budget-index schema package, with no factory methods.
 */
package ru.mirono.xsd.spg.budgetindex;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
        super();
    }

}
