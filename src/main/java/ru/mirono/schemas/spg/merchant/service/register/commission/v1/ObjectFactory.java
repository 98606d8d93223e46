/*
 * JAXB registry that creates empty register-commission request and response objects; their root
 * element names are declared in the merchant messages registry.
 */
package ru.mirono.schemas.spg.merchant.service.register.commission.v1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
        super();
    }

    public RegisterCommissionRequestType createRegisterCommissionRequestType() {
        return new RegisterCommissionRequestType();
    }

    public RegisterCommissionResponseType createRegisterCommissionResponseType() {
        return new RegisterCommissionResponseType();
    }

}
