/*
 * JAXB binding of the merchant's registerPayment reply. Fields are bound directly, and propOrder
 * fixes the element order: response header, echoed request header, result, paymentUUID, then the
 * xmldsig Signature, so a Signature always comes last. The class has no @XmlRootElement, so
 * marshalling it on its own needs a JAXBElement that supplies the element name.
 */
package ru.mirono.schemas.spg.service.register.payment.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.common.v1.HeaderResponseType;
import ru.mirono.schemas.spg.service.common.v1.ResultResponseType;

/**
 * Answer of the merchant service to registerPayment: the paymentUUID it issued.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisterPaymentMerchantResponseType", propOrder = {"responseHeader", "requestHeader", "responseResult", "paymentUUID", "signature"})
public class RegisterPaymentMerchantResponseType {

    @XmlElement(required = true)
    protected HeaderResponseType responseHeader;
    // No required flag, so the echoed request header may be absent; JAXB leaves a null field out
    // when marshalling.
    protected HeaderRequestType requestHeader;
    @XmlElement(required = true)
    protected ResultResponseType responseResult;
    // Optional in the binding, but HandlerRulesTest expects a successful registerPayment to return
    // it non-null.
    protected String paymentUUID;
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public HeaderResponseType getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(HeaderResponseType value) {
        this.responseHeader = value;
    }

    public HeaderRequestType getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(HeaderRequestType value) {
        this.requestHeader = value;
    }

    public ResultResponseType getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(ResultResponseType value) {
        this.responseResult = value;
    }

    public String getPaymentUUID() {
        return paymentUUID;
    }

    public void setPaymentUUID(String value) {
        this.paymentUUID = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
