/*
 * JAXB registry that creates the three receive-commission message types when reading or writing
 * XML. Each method returns a fresh instance whose fields are all null until set.
 */
package ru.mirono.schemas.spg.acquirer.service.receive.commission.v1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
        super();
    }

    public ReceiveCommissionRequestType createReceiveCommissionRequestType() {
        return new ReceiveCommissionRequestType();
    }

    public ReceiveCommissionResponseType createReceiveCommissionResponseType() {
        return new ReceiveCommissionResponseType();
    }

    public ReceiveCommissionResultType createReceiveCommissionResultType() {
        return new ReceiveCommissionResultType();
    }
}
