package ru.mirono.schemas.spg.merchant.service.payment.status.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.common.v1.HeaderResponseType;

/**
 * propOrder fixes the wire sequence: responseHeader, requestHeader, paymentStatusResult,
 * signature.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckPaymentStatusResponseType", propOrder = {
    "responseHeader",
    "requestHeader",
    "paymentStatusResult",
    "signature"
})
public class CheckPaymentStatusResponseType {

    @XmlElement(required = true)
    protected HeaderResponseType responseHeader;
    // The echoed request header is optional and stays null when the element is absent.
    protected HeaderRequestType requestHeader;
    // The status result is required by the schema, yet nothing here enforces it.
    @XmlElement(required = true)
    protected CheckPaymentStatusResultType paymentStatusResult;
    // The signature is optional and uses the XML-DSig namespace.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    /**
     * Gets the value of the responseHeader property.
     * 
     * @return
     *     possible object is
     *     {@link HeaderResponseType }
     *     
     */
    public HeaderResponseType getResponseHeader() {
        return responseHeader;
    }

    /**
     * Sets the value of the responseHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link HeaderResponseType }
     *     
     */
    public void setResponseHeader(HeaderResponseType value) {
        this.responseHeader = value;
    }

    /**
     * Gets the value of the requestHeader property.
     * 
     * @return
     *     possible object is
     *     {@link HeaderRequestType }
     *     
     */
    public HeaderRequestType getRequestHeader() {
        return requestHeader;
    }

    /**
     * Sets the value of the requestHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link HeaderRequestType }
     *     
     */
    public void setRequestHeader(HeaderRequestType value) {
        this.requestHeader = value;
    }

    /**
     * Gets the value of the paymentStatusResult property.
     * 
     * @return
     *     possible object is
     *     {@link CheckPaymentStatusResultType }
     *     
     */
    public CheckPaymentStatusResultType getPaymentStatusResult() {
        // After unmarshalling an incomplete response this may be null, so check it before reading
        // status fields.
        return paymentStatusResult;
    }

    /**
     * Sets the value of the paymentStatusResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link CheckPaymentStatusResultType }
     *     
     */
    public void setPaymentStatusResult(CheckPaymentStatusResultType value) {
        this.paymentStatusResult = value;
    }

    /**
     * Gets the value of the signature property.
     * 
     * @return
     *     possible object is
     *     {@link SignatureType }
     *     
     */
    public SignatureType getSignature() {
        return signature;
    }

    /**
     * Sets the value of the signature property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignatureType }
     *     
     */
    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
