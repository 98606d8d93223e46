/*
 * Registers with JAXB one factory method per notification send message type; each returns a new
 * instance with every field unset.
 */
package ru.mirono.schemas.spg.notification.service.send.v1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public SendNotificationResponseType createSendNotificationResponseType() {
        return new SendNotificationResponseType();
    }

    public SendNotificationRequestType createSendNotificationRequestType() {
        return new SendNotificationRequestType();
    }

}
