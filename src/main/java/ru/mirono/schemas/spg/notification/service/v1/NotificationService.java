/*
 * Builds a JAX-WS client for the notification service and hands out typed proxies for its one
 * port. A static block parses a fixed WSDL location once, at class load. If that parse fails, the
 * failure is stored as an exception instead of being thrown, so the class still loads. The
 * no-argument constructor later rethrows the stored exception. The two-argument constructor avoids
 * it by taking the WSDL location and service name from the caller.
 */
package ru.mirono.schemas.spg.notification.service.v1;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "NotificationService",
        targetNamespace = "http://schemas.mirono.ru/spg/notification/service/v1",
        wsdlLocation = "file:/var/lib/jenkins/jobs/SPG_GISGMP-release-minor/workspace/sources/target/checkout/sources/spg-project/spg-common-service-client-jar/src/main/resources/wsdl/spg-notification-service-v1.wsdl")
public class NotificationService
        extends Service {

    /**
     * Set only in the static block; it stays null when URL parsing failed.
     */
    private static final URL NOTIFICATIONSERVICE_WSDL_LOCATION;
    /**
     * Keeps the parse failure, if any, so that it shows up at construction rather than breaking
     * class initialisation.
     */
    private static final WebServiceException NOTIFICATIONSERVICE_EXCEPTION;
    private static final QName NOTIFICATIONSERVICE_QNAME =
            new QName("http://schemas.mirono.ru/spg/notification/service/v1", "NotificationService");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL(
                    "file:/var/lib/jenkins/jobs/SPG_GISGMP-release-minor/workspace/sources/target/checkout/sources/spg-" +
                            "project/spg-common-service-client-jar/src/main/resources/wsdl/spg-notification-service-v1.wsdl");
        }
        catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        NOTIFICATIONSERVICE_WSDL_LOCATION = url;
        NOTIFICATIONSERVICE_EXCEPTION = e;
    }

    public NotificationService() {
        super(__getWsdlLocation(), NOTIFICATIONSERVICE_QNAME);
    }

    /**
     * Use this when the WSDL lives elsewhere; it never reads the stored location or exception.
     */
    public NotificationService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }


    /**
     * @return returns NotificationServiceInterface
     */
    @WebEndpoint(name = "NotificationServicePort")
    public NotificationServiceInterface getNotificationServicePort() {
        // Asks the base Service for a proxy of the interface, bound to the port with this name,
        // using default features.
        return super.getPort(
                new QName("http://schemas.mirono.ru/spg/notification/service/v1", "NotificationServicePort"),
                NotificationServiceInterface.class);
    }

    /**
     * @param features A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the
     *                 <code>features</code> parameter will have their default values.
     * @return returns NotificationServiceInterface
     */
    @WebEndpoint(name = "NotificationServicePort")
    public NotificationServiceInterface getNotificationServicePort(WebServiceFeature... features) {
        // Uses the same port name as the getter without features, so the two differ only in how
        // the proxy is configured.
        return super.getPort(
                new QName("http://schemas.mirono.ru/spg/notification/service/v1", "NotificationServicePort"),
                NotificationServiceInterface.class,
                features);
    }

    /**
     * Called only by the no-argument constructor; since it rethrows the same stored exception,
     * every such construction fails alike once the URL was bad.
     */
    private static URL __getWsdlLocation() {
        if (NOTIFICATIONSERVICE_EXCEPTION != null) {
            throw NOTIFICATIONSERVICE_EXCEPTION;
        }
        return NOTIFICATIONSERVICE_WSDL_LOCATION;
    }

}
