/*
 * Holds the three header fields a request carries, marshalled through the fields in the order
 * messageId, timestamp, senderId.
 */
package ru.mirono.schemas.spg.service.common.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Header of every request: message id, time of sending and sender.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderRequestType", propOrder = {"messageId", "timestamp", "senderId"})
public class HeaderRequestType {

    // required holds in the schema only. JAXB does not enforce it without schema validation, so
    // any of these fields may be null after unmarshalling.
    @XmlElement(required = true)
    protected String messageId;
    // Marked dateTime, so the calendar is written with its date, its time and any timezone it
    // holds.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;
    // senderId comes last. Unlike HeaderResponseType, a request header names its sender.
    @XmlElement(required = true)
    protected String senderId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String value) {
        this.senderId = value;
    }

}
