/*
 * Carries the reply to registerCommission. It holds a response header, an optional request header,
 * the operation result and an optional XML signature, written in the propOrder sequence. JAXB
 * reads and writes the fields directly because of FIELD access, so the getters and setters are
 * only for Java callers.
 */
package ru.mirono.schemas.spg.merchant.service.register.commission.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.common.v1.HeaderResponseType;
import ru.mirono.schemas.spg.service.common.v1.ResultResponseType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisterCommissionResponseType", propOrder = {
    "responseHeader",
    "requestHeader",
    "responseResult",
    "signature"
})
public class RegisterCommissionResponseType {

    @XmlElement(required = true)
    protected HeaderResponseType responseHeader;
    // Has no @XmlElement, yet FIELD access still maps it under its field name, as an optional
    // element. This is the only optional header in the response.
    protected HeaderRequestType requestHeader;
    // Required in the schema binding, like responseHeader; a null value is simply omitted on
    // marshal, not rejected.
    @XmlElement(required = true)
    protected ResultResponseType responseResult;
    // Uses the same Signature element in the W3C XML Signature namespace as the request type, and
    // may be absent.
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

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
