/*
 * JAX-WS client entry point for the acquirer web service. A static block parses a fixed WSDL file
 * URL once, and the no-argument constructor passes it with the service QName to
 * javax.xml.ws.Service. The getAcquirerServicePort methods return typed AcquirerServiceInterface
 * proxies. A malformed URL does not fail class loading: the error is stored and thrown only when
 * the no-argument constructor asks for the location. The two-argument constructor takes its own
 * WSDL location and service name.
 */
package ru.mirono.schemas.spg.acquirer.service.v1;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "AcquirerService", targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/v1", wsdlLocation = "file:/var/lib/jenkins/jobs/SPG_GISGMP-release-minor/workspace/sources/target/checkout/sources/spg-project/spg-common-service-client-jar/src/main/resources/wsdl/spg-acquirer-service-v1.wsdl")
public class AcquirerService
    extends Service
{

    private final static URL ACQUIRERSERVICE_WSDL_LOCATION;
    private final static WebServiceException ACQUIRERSERVICE_EXCEPTION;
    private final static QName ACQUIRERSERVICE_QNAME = new QName("http://schemas.mirono.ru/spg/acquirer/service/v1", "AcquirerService");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/var/lib/jenkins/jobs/SPG_GISGMP-release-minor/workspace/sources/target/checkout/sources/spg-project/spg-common-service-client-jar/src/main/resources/wsdl/spg-acquirer-service-v1.wsdl");
        } catch (MalformedURLException ex) {
            // Wrapping the error in the unchecked WebServiceException lets it be stored and thrown
            // later without breaking class initialization.
            e = new WebServiceException(ex);
        }
        ACQUIRERSERVICE_WSDL_LOCATION = url;
        ACQUIRERSERVICE_EXCEPTION = e;
    }

    public AcquirerService() {
        super(__getWsdlLocation(), ACQUIRERSERVICE_QNAME);
    }

    /**
     * Never reads the static location, so it works even when the built-in URL failed to parse.
     */
    public AcquirerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * 
     * @return
     *     returns AcquirerServiceInterface
     */
    @WebEndpoint(name = "AcquirerServicePort")
    public AcquirerServiceInterface getAcquirerServicePort() {
        // Looks up the AcquirerServicePort port by QName in the loaded WSDL and returns a proxy
        // that implements the interface.
        return super.getPort(new QName("http://schemas.mirono.ru/spg/acquirer/service/v1", "AcquirerServicePort"), AcquirerServiceInterface.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AcquirerServiceInterface
     */
    @WebEndpoint(name = "AcquirerServicePort")
    public AcquirerServiceInterface getAcquirerServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://schemas.mirono.ru/spg/acquirer/service/v1", "AcquirerServicePort"), AcquirerServiceInterface.class, features);
    }

    /**
     * Throws the stored exception on every call if parsing failed; otherwise returns the parsed
     * URL.
     */
    private static URL __getWsdlLocation() {
        if (ACQUIRERSERVICE_EXCEPTION!= null) {
            throw ACQUIRERSERVICE_EXCEPTION;
        }
        return ACQUIRERSERVICE_WSDL_LOCATION;
    }

}
