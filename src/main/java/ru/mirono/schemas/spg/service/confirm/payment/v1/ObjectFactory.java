/*
 * JAXB registry that creates empty confirm-payment request, response, information and confirmation
 * objects. It declares no root elements, so these types get their element names from other
 * registries, such as the merchant messages one.
 */
package ru.mirono.schemas.spg.service.confirm.payment.v1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
        super();
    }

    public ConfirmPaymentRequestType createConfirmPaymentRequestType() {
        return new ConfirmPaymentRequestType();
    }

    public ConfirmPaymentResponseType createConfirmPaymentResponseType() {
        return new ConfirmPaymentResponseType();
    }

    public ConfirmPaymentInformationType createConfirmPaymentInformationType() {
        return new ConfirmPaymentInformationType();
    }

    public ConfirmationType createConfirmationType() {
        return new ConfirmationType();
    }

}
