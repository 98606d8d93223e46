/*
 * Holds a payment's amount, purpose and payee, plus an optional XML-DSig signature. These are
 * written through the fields in that order, so the signature is always the last child.
 */
package ru.mirono.schemas.spg.service.payment.details.v1;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.xsd.spg.organization.OrganizationType;

/**
 * Details of a payment. Signed on its own by the security handlers before the request is sent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentDetailsType", propOrder = {"amount", "purpose", "payee", "signature"})
public class PaymentDetailsType {

    // BigDecimal keeps the amount exact. required is a schema rule only and is not enforced on
    // read without validation.
    @XmlElement(required = true)
    protected BigDecimal amount;
    @XmlElement(required = true)
    protected String purpose;
    // The payee's type comes from the organization package, but its element is qualified with this
    // package's namespace.
    @XmlElement(required = true)
    protected OrganizationType payee;
    // The Signature element takes the XML-DSig namespace and is omitted when null; its children
    // stay DOM elements inside SignatureType.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String value) {
        this.purpose = value;
    }

    public OrganizationType getPayee() {
        return payee;
    }

    public void setPayee(OrganizationType value) {
        this.payee = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
