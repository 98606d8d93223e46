package ru.mirono.schemas.spg.merchant.service.payment.status.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;

/**
 * propOrder fixes the wire sequence: requestHeader, paymentUUID, isHistory, signature. Reordering
 * the fields has no effect on it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckPaymentStatusRequestType", propOrder = {
    "requestHeader",
    "paymentUUID",
    "isHistory",
    "signature"
})
public class CheckPaymentStatusRequestType {

    @XmlElement(required = true)
    protected HeaderRequestType requestHeader;
    // This value is required but kept as a plain String, so nothing here checks that it is present
    // or well formed.
    @XmlElement(required = true)
    protected String paymentUUID;
    // The default applies only when the element is present but empty. An absent element leaves the
    // field null.
    @XmlElement(defaultValue = "false")
    protected Boolean isHistory;
    // The signature is optional and is qualified by the XML-DSig namespace, not the request
    // namespace.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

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
     * Gets the value of the paymentUUID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaymentUUID() {
        return paymentUUID;
    }

    /**
     * Sets the value of the paymentUUID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaymentUUID(String value) {
        this.paymentUUID = value;
    }

    /**
     * Gets the value of the isHistory property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsHistory() {
        // This can return null, and unboxing the result into a primitive boolean then throws
        // NullPointerException.
        return isHistory;
    }

    /**
     * Sets the value of the isHistory property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsHistory(Boolean value) {
        this.isHistory = value;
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
