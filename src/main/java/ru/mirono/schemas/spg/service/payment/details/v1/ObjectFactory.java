/*
 * JAXB registry for the payment details package. It creates empty PaymentDetailsType objects and
 * wraps one as the global paymentDetails element, which lets the details be marshalled as a
 * document of their own.
 */
package ru.mirono.schemas.spg.service.payment.details.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * This constant must agree with the XmlElementDecl on createPaymentDetails, or written
     * elements would not read back.
     */
    private final static QName _PaymentDetails_QNAME = new QName("http://schemas.mirono.ru/spg/service/payment/details/v1", "paymentDetails");

    public ObjectFactory() {
        super();
    }

    public PaymentDetailsType createPaymentDetailsType() {
        return new PaymentDetailsType();
    }

    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/service/payment/details/v1", name = "paymentDetails")
    public JAXBElement<PaymentDetailsType> createPaymentDetails(PaymentDetailsType value) {
        // A null scope makes paymentDetails a global element.
        return new JAXBElement<PaymentDetailsType>(_PaymentDetails_QNAME, PaymentDetailsType.class, null, value);
    }

}
