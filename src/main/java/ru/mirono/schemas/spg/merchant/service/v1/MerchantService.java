/*
 * Gives clients a JAX-WS Service for the merchant web service and hands out proxies that implement
 * MerchantServiceInterface. The WSDL URL is parsed once in the static block, and a parse failure
 * is stored instead of thrown, so loading the class still succeeds. The stored error is thrown
 * only when the no-argument constructor asks __getWsdlLocation for the location. The constructor
 * that takes a URL and QName skips that stored state. Both getMerchantServicePort overloads ask
 * the Service base class for the MerchantServicePort port, typed as MerchantServiceInterface.
 */
package ru.mirono.schemas.spg.merchant.service.v1;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

/**
 * Сервис Merchant (Мерчант)
 *
 */
@WebServiceClient(name = "MerchantService", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/v1", wsdlLocation = "file:/var/lib/jenkins/jobs/SPG_GISGMP-release-minor/workspace/sources/target/checkout/sources/spg-project/spg-common-service-client-jar/src/main/resources/wsdl/spg-merchant-service-v1.wsdl")
public class MerchantService
    extends Service
{

    private final static URL MERCHANTSERVICE_WSDL_LOCATION;
    /**
     * Holds the exception only when the URL literal failed to parse; otherwise it is null.
     */
    private final static WebServiceException MERCHANTSERVICE_EXCEPTION;
    private final static QName MERCHANTSERVICE_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/v1", "MerchantService");

    static {
        URL url = null;
        WebServiceException e = null;
        // After this block exactly one of url and e is non-null, so the two static finals hold
        // either a usable location or the reason there is none.
        try {
            url = new URL("file:/var/lib/jenkins/jobs/SPG_GISGMP-release-minor/workspace/sources/target/checkout/sources/spg-project/spg-common-service-client-jar/src/main/resources/wsdl/spg-merchant-service-v1.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        MERCHANTSERVICE_WSDL_LOCATION = url;
        MERCHANTSERVICE_EXCEPTION = e;
    }

    public MerchantService() {
        // The location is resolved here, before the Service base class can read the WSDL, so a
        // stored parse error stops construction at once.
        super(__getWsdlLocation(), MERCHANTSERVICE_QNAME);
    }

    /**
     * Lets callers point at another WSDL copy or service name; the service name must match one
     * declared in that WSDL.
     */
    public MerchantService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * 
     * @return
     *     returns MerchantServiceInterface
     */
    @WebEndpoint(name = "MerchantServicePort")
    public MerchantServiceInterface getMerchantServicePort() {
        // The port QName shares the service's namespace and must name a port of this service in
        // the WSDL.
        return super.getPort(new QName("http://schemas.mirono.ru/spg/merchant/service/v1", "MerchantServicePort"), MerchantServiceInterface.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns MerchantServiceInterface
     */
    @WebEndpoint(name = "MerchantServicePort")
    public MerchantServiceInterface getMerchantServicePort(WebServiceFeature... features) {
        // Features passed here configure only this proxy; any feature not passed keeps its default
        // value.
        return super.getPort(new QName("http://schemas.mirono.ru/spg/merchant/service/v1", "MerchantServicePort"), MerchantServiceInterface.class, features);
    }

    private static URL __getWsdlLocation() {
        if (MERCHANTSERVICE_EXCEPTION!= null) {
            throw MERCHANTSERVICE_EXCEPTION;
        }
        return MERCHANTSERVICE_WSDL_LOCATION;
    }

}
