/*
 * Response message for receiveCommission, written in this order: a required response header, an
 * optional echo of the request header, the required commission result and an optional signature.
 * Callers read the outcome through getReceiveCommissionResult, which holds the result status and
 * any commission.
 */
package ru.mirono.schemas.spg.acquirer.service.receive.commission.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.common.v1.HeaderResponseType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiveCommissionResponseType", propOrder = {"responseHeader", "requestHeader", "receiveCommissionResult", "signature"})
public class ReceiveCommissionResponseType {

    @XmlElement(required = true)
    protected HeaderResponseType responseHeader;
    // This field has no @XmlElement annotation. With FIELD access it still binds as an optional
    // element named after the field, qualified by the package namespace, and stays null when the
    // element is absent.
    protected HeaderRequestType requestHeader;
    @XmlElement(required = true)
    protected ReceiveCommissionResultType receiveCommissionResult;
    // Only this element sits in the XML-DSig namespace; the other three use the package namespace.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public ReceiveCommissionResponseType() {
        super();
    }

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

    public ReceiveCommissionResultType getReceiveCommissionResult() {
        return receiveCommissionResult;
    }

    public void setReceiveCommissionResult(ReceiveCommissionResultType value) {
        this.receiveCommissionResult = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
