/*
 * Registry for the common schema package, with no factory methods.
 */
package ru.mirono.xsd.spg.common;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
        super();
    }

}
