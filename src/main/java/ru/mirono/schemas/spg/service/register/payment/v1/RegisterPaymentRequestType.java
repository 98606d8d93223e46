/*
 * JAXB binding of a registerPayment request, written as the request header, then the payment
 * details, then an optional xmldsig Signature last. The header takes this package's namespace,
 * while paymentDetails is qualified with the payment-details namespace given in its annotation.
 * CallerSupport.registerPayment fills only the header and the details and leaves signature null,
 * so that element is omitted and any signing happens in the handler chain.
 */
package ru.mirono.schemas.spg.service.register.payment.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.payment.details.v1.PaymentDetailsType;

/**
 * Request to register a payment, sent to the merchant and to the acquirer service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisterPaymentRequestType", propOrder = {"requestHeader", "paymentDetails", "signature"})
public class RegisterPaymentRequestType {

    @XmlElement(required = true)
    protected HeaderRequestType requestHeader;
    @XmlElement(namespace = "http://schemas.mirono.ru/spg/service/payment/details/v1", required = true)
    protected PaymentDetailsType paymentDetails;
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public HeaderRequestType getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(HeaderRequestType value) {
        this.requestHeader = value;
    }

    public PaymentDetailsType getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PaymentDetailsType value) {
        this.paymentDetails = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
