/*
 * Holds a text notification tied to one payment, marshalled through the fields as paymentUUID and
 * then message.
 */
package ru.mirono.schemas.spg.service.common.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A notification about a payment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificationInformationType", propOrder = {"paymentUUID", "message"})
public class NotificationInformationType {

    // Both fields are required in the schema, but JAXB leaves them null when they are absent,
    // unless a schema validates the input.
    @XmlElement(required = true)
    protected String paymentUUID;
    // A plain string, with no length or content rule applied here.
    @XmlElement(required = true)
    protected String message;

    public String getPaymentUUID() {
        return paymentUUID;
    }

    public void setPaymentUUID(String value) {
        this.paymentUUID = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

}
