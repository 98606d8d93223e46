/*
 * Binds a standalone Income element with an anonymous type, so it can be marshalled and signed as
 * its own document; the order is IncomeId, Amount, IncomeDate, then the optional xmldsig
 * Signature. CallerSupport.spConfirmPayment fills the three required fields, and HandlerRulesTest
 * removes IncomeId to make a message break its schema.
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
 * Income of funds, confirmed to the service provider. Signed on its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"incomeId", "amount", "incomeDate", "signature"})
@XmlRootElement(name = "Income")
public class Income {

    @XmlElement(name = "IncomeId", required = true)
    protected String incomeId;
    @XmlElement(name = "Amount", required = true)
    protected BigDecimal amount;
    // Written as xs:date; a calendar from CallerSupport.today carries year, month and day and no
    // time zone.
    @XmlElement(name = "IncomeDate", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar incomeDate;
    // Optional and last in propOrder; the test builders leave it null.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String value) {
        this.incomeId = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    public XMLGregorianCalendar getIncomeDate() {
        return incomeDate;
    }

    public void setIncomeDate(XMLGregorianCalendar value) {
        this.incomeDate = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
