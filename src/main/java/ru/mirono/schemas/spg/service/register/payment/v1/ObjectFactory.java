/*
 * JAXB registry that creates empty register-payment request objects and the two response variants,
 * one for the merchant service and one for the acquirer service. No root elements are declared
 * here.
 */
package ru.mirono.schemas.spg.service.register.payment.v1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
        super();
    }

    public RegisterPaymentRequestType createRegisterPaymentRequestType() {
        return new RegisterPaymentRequestType();
    }

    public RegisterPaymentMerchantResponseType createRegisterPaymentMerchantResponseType() {
        return new RegisterPaymentMerchantResponseType();
    }

    public RegisterPaymentAcquirerResponseType createRegisterPaymentAcquirerResponseType() {
        return new RegisterPaymentAcquirerResponseType();
    }

}
