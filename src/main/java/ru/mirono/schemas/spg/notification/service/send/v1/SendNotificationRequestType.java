/*
 * Holds a notification send request as a JAXB bean bound directly to its fields. The fields are
 * marshalled in the order header, notification information, then signature, following the property
 * order. Callers fill it through the setters and pass it to the send operation of the service
 * interface.
 */
package ru.mirono.schemas.spg.notification.service.send.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.common.v1.NotificationInformationType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendNotificationRequestType",
        propOrder = {
                "requestHeader",
                "notificationInfo",
                "signature"
        })
public class SendNotificationRequestType {

    // The required flag only shapes the schema contract: the setter accepts null and nothing here
    // checks that the element is present.
    @XmlElement(required = true)
    protected HeaderRequestType requestHeader;
    @XmlElement(required = true)
    protected NotificationInformationType notificationInfo;
    // Optional XML digital signature, written under its own element name and the XML signature
    // namespace rather than this package's namespace.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    public HeaderRequestType getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(HeaderRequestType value) {
        this.requestHeader = value;
    }

    public NotificationInformationType getNotificationInfo() {
        return notificationInfo;
    }

    public void setNotificationInfo(NotificationInformationType value) {
        this.notificationInfo = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}
