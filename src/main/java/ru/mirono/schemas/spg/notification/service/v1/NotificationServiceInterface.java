/*
 * Declares the SOAP contract of the notification service: one operation sends a request bean and
 * returns a response bean, or throws a fault. The bare parameter style maps each bean directly to
 * a message body element. The listed factory registries tell JAXB every type that those bodies can
 * contain, including nested header, result and signature types.
 */
package ru.mirono.schemas.spg.notification.service.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import org.w3._2000._09.xmldsig.ObjectFactory;

import ru.mirono.schemas.spg.notification.service.send.v1.SendNotificationRequestType;
import ru.mirono.schemas.spg.notification.service.send.v1.SendNotificationResponseType;

@WebService(name = "NotificationServiceInterface",
        targetNamespace = "http://schemas.mirono.ru/spg/notification/service/v1")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
        // The first registry is the XML signature one, needed because both message beans embed a
        // signature element.
        ObjectFactory.class,
        ru.mirono.schemas.spg.notification.service.messages.v1.ObjectFactory.class,
        ru.mirono.schemas.spg.notification.service.send.v1.ObjectFactory.class,
        ru.mirono.schemas.spg.service.common.v1.ObjectFactory.class
})
public interface NotificationServiceInterface {


    /**
     * @param request
     * @return returns ru.mirono.schemas.spg.notification.service.send.v1.SendNotificationResponseType
     * @throws FaultResponse
     */
    @WebMethod(action = "sendNotification")
    @WebResult(name = "sendNotificationResponse",
            targetNamespace = "http://schemas.mirono.ru/spg/notification/service/messages/v1",
            partName = "sendNotificationResponse")
    public SendNotificationResponseType sendNotification(

            @WebParam(partName = "sendNotificationRequest",
                    name = "sendNotificationRequest",
                    targetNamespace = "http://schemas.mirono.ru/spg/notification/service/messages/v1")
            SendNotificationRequestType request)
            throws FaultResponse;

}
