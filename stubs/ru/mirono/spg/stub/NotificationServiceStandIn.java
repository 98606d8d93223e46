/*
 * Stand-in for the partner notification service (NotificationServiceInterfaceService, port
 * NotificationServicePort): it takes every notification and answers with result code 0. Publish
 * it with StandInServer.
 */
package ru.mirono.spg.stub;

import javax.jws.WebService;

import ru.mirono.schemas.spg.notification.service.send.v1.SendNotificationRequestType;
import ru.mirono.schemas.spg.notification.service.send.v1.SendNotificationResponseType;
import ru.mirono.schemas.spg.notification.service.v1.NotificationServiceInterface;

@WebService(serviceName = "NotificationServiceInterfaceService", portName = "NotificationServicePort",
        targetNamespace = "http://schemas.mirono.ru/spg/notification/service/v1",
        endpointInterface = "ru.mirono.schemas.spg.notification.service.v1.NotificationServiceInterface")
public class NotificationServiceStandIn implements NotificationServiceInterface {

    @Override
    public SendNotificationResponseType sendNotification(SendNotificationRequestType request) {
        SendNotificationResponseType response = new SendNotificationResponseType();
        response.setResponseHeader(StandInServer.responseHeader());
        response.setRequestHeader(request.getRequestHeader());
        response.setResponseResult(StandInServer.result(0, null));
        return response;
    }

}
