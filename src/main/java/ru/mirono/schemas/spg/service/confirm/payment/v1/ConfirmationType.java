/*
 * Records that a payment was confirmed, and when, as paymentUUID and then confirmationDate,
 * through direct field access.
 */
package ru.mirono.schemas.spg.service.confirm.payment.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Confirmation of a payment and its date.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfirmationType", propOrder = {"paymentUUID", "confirmationDate"})
public class ConfirmationType {

    // Both fields are required in the schema; without validation, JAXB can still leave them null
    // on read.
    @XmlElement(required = true)
    protected String paymentUUID;
    // Typed as xs:dateTime, so the confirmation date is written with its time and any timezone set
    // on the calendar.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar confirmationDate;

    public String getPaymentUUID() {
        return paymentUUID;
    }

    public void setPaymentUUID(String value) {
        this.paymentUUID = value;
    }

    public XMLGregorianCalendar getConfirmationDate() {
        return confirmationDate;
    }

    public void setConfirmationDate(XMLGregorianCalendar value) {
        this.confirmationDate = value;
    }

}
