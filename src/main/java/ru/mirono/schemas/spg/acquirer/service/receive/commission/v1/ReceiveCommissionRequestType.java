/*
 * Request message for the receiveCommission operation: a required request header, then an optional
 * XML digital signature, written in the order given by propOrder.
 */
package ru.mirono.schemas.spg.acquirer.service.receive.commission.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiveCommissionRequestType", propOrder = {"requestHeader", "signature"})
public class ReceiveCommissionRequestType {

    // Required by the schema, but this class never checks it. The setter accepts null, so callers
    // must fill it before sending.
    @XmlElement(required = true)
    protected HeaderRequestType requestHeader;
    // This element uses the W3C XML-DSig namespace instead of the package namespace, so it matches
    // a standard ds:Signature element.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public ReceiveCommissionRequestType() {
        super();
    }

    public HeaderRequestType getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(HeaderRequestType value) {
        this.requestHeader = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
