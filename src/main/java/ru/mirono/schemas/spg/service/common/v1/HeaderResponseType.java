/*
 * Holds the two header fields of a response, messageId and then timestamp. Unlike
 * HeaderRequestType, it has no sender field.
 */
package ru.mirono.schemas.spg.service.common.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Header of every response: message id and time of sending.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderResponseType", propOrder = {"messageId", "timestamp"})
public class HeaderResponseType {

    // required shapes the schema only; without schema validation, an unmarshalled header can still
    // hold null here.
    @XmlElement(required = true)
    protected String messageId;
    // Written as xs:dateTime, so the date, the time and any set timezone are printed.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;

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

}
