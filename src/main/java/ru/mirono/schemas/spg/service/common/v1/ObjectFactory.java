/*
 * JAXB registry that creates empty instances of the five shared bean types. The enums need no
 * factory, since JAXB maps them by their XmlEnumValue strings. No root elements are declared here.
 */
package ru.mirono.schemas.spg.service.common.v1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
        super();
    }

    public HeaderRequestType createHeaderRequestType() {
        return new HeaderRequestType();
    }

    public HeaderResponseType createHeaderResponseType() {
        return new HeaderResponseType();
    }

    public ResultResponseType createResultResponseType() {
        return new ResultResponseType();
    }

    public CommissionType createCommissionType() {
        return new CommissionType();
    }

    public NotificationInformationType createNotificationInformationType() {
        return new NotificationInformationType();
    }

}
