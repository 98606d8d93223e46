/*
 * Holds a payment confirmation request as a JAXB bean bound directly to its fields. The fields are
 * marshalled in the order header, payment information, then signature. It shares its header and
 * signature types with the other service messages; only the payload field differs.
 */
package ru.mirono.schemas.spg.service.confirm.payment.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfirmPaymentRequestType",
        propOrder = {
                "requestHeader",
                "paymentInfo",
                "signature"
        })
public class ConfirmPaymentRequestType {

    // Required only in the schema; the setters accept null and nothing here enforces that the
    // element is present.
    @XmlElement(required = true)
    protected HeaderRequestType requestHeader;
    @XmlElement(required = true)
    protected ConfirmPaymentInformationType paymentInfo;
    // Optional signature, placed in the XML signature namespace rather than this package's
    // namespace.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public HeaderRequestType getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(HeaderRequestType value) {
        this.requestHeader = value;
    }

    public ConfirmPaymentInformationType getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(ConfirmPaymentInformationType value) {
        this.paymentInfo = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
