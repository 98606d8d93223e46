package ru.mirono.schemas.spg.notification.service.messages.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import ru.mirono.schemas.spg.notification.service.send.v1.SendNotificationRequestType;
import ru.mirono.schemas.spg.notification.service.send.v1.SendNotificationResponseType;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ru.mirono.schemas.spg.notification.service.messages.v1 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _SendNotificationRequest_QNAME = new QName("http://schemas.mirono.ru/spg/notification/service/messages/v1", "sendNotificationRequest");
    private final static QName _SendNotificationResponse_QNAME = new QName("http://schemas.mirono.ru/spg/notification/service/messages/v1", "sendNotificationResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ru.mirono.schemas.spg.notification.service.messages.v1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendNotificationRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/notification/service/messages/v1", name = "sendNotificationRequest")
    public JAXBElement<SendNotificationRequestType> createSendNotificationRequest(SendNotificationRequestType value) {
        // A null scope declares the element as global, not local to some enclosing class. The
        // value is wrapped as passed, with no copy and no check.
        return new JAXBElement<SendNotificationRequestType>(_SendNotificationRequest_QNAME, SendNotificationRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendNotificationResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/notification/service/messages/v1", name = "sendNotificationResponse")
    public JAXBElement<SendNotificationResponseType> createSendNotificationResponse(SendNotificationResponseType value) {
        // This mirrors the request factory above: the element is global, and the value is wrapped
        // unchanged.
        return new JAXBElement<SendNotificationResponseType>(_SendNotificationResponse_QNAME, SendNotificationResponseType.class, null, value);
    }

}
