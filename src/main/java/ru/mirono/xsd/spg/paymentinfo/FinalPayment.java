/*
 * Binds a standalone FinalPayment element with an anonymous type, so it can be marshalled and
 * signed as a document of its own. The elements follow propOrder: PaymentId, Amount, PaymentDate,
 * then the optional xmldsig Signature last.
 */
package ru.mirono.xsd.spg.paymentinfo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import org.w3._2000._09.xmldsig.SignatureType;

/**
 * Final payment, confirmed to the merchant and to the service provider. Signed on its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"paymentId", "amount", "paymentDate", "signature"})
@XmlRootElement(name = "FinalPayment")
public class FinalPayment {

    @XmlElement(name = "PaymentId", required = true)
    protected String paymentId;
    // BigDecimal keeps the scale it was given, so an amount built from "1500.00" is written with
    // both decimal places.
    @XmlElement(name = "Amount", required = true)
    protected BigDecimal amount;
    // Marshalled as xs:date, so only the year, month and day reach the XML, plus a zone if one is
    // set; CallerSupport.today builds these values with the zone left undefined.
    @XmlElement(name = "PaymentDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar paymentDate;
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String value) {
        this.paymentId = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    public XMLGregorianCalendar getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(XMLGregorianCalendar value) {
        this.paymentDate = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
