/*
 * Holds one register-commission request, which JAXB maps to XML field by field: a request header,
 * the commission and an optional XML signature, written in the propOrder sequence. Callers fill it
 * through the setters and pass it to registerCommission on MerchantServiceInterface.
 */
package ru.mirono.schemas.spg.merchant.service.register.commission.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.CommissionType;
import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisterCommissionRequestType", propOrder = {
    "requestHeader",
    "commission",
    "signature"
})
public class RegisterCommissionRequestType {

    // Marked as required in the schema binding, but nothing here checks it; a null value is simply
    // left out when the object is marshalled.
    @XmlElement(required = true)
    protected HeaderRequestType requestHeader;
    @XmlElement(required = true)
    protected CommissionType commission;
    // The element is named Signature and sits in the W3C XML Signature namespace, not the
    // request's own namespace. It has no required flag, so it may be absent.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public HeaderRequestType getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(HeaderRequestType value) {
        this.requestHeader = value;
    }

    public CommissionType getCommission() {
        return commission;
    }

    public void setCommission(CommissionType value) {
        this.commission = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
