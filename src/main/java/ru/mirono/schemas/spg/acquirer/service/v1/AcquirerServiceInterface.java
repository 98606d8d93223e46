/*
 * Service endpoint interface for the acquirer SOAP service, with four document-style operations:
 * registerPayment, clarifyCommission, receiveCommission and checkPaymentStatus. Each operation
 * takes one request object and returns one response object, both bound through JAXB. A proxy from
 * AcquirerService.getAcquirerServicePort implements this interface and sends each call as a SOAP
 * request whose SOAPAction is the method's action value. Request and response elements use the
 * shared messages namespace, not the service namespace. Renaming a WebParam or WebResult, or
 * changing its namespace, changes the wire format and breaks agreement with the WSDL.
 */
package ru.mirono.schemas.spg.acquirer.service.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ClarifyCommissionRequestType;
import ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ClarifyCommissionResponseType;
import ru.mirono.schemas.spg.acquirer.service.payment.status.v1.CheckPaymentStatusRequestType;
import ru.mirono.schemas.spg.acquirer.service.payment.status.v1.CheckPaymentStatusResponseType;
import ru.mirono.schemas.spg.acquirer.service.receive.commission.v1.ReceiveCommissionRequestType;
import ru.mirono.schemas.spg.acquirer.service.receive.commission.v1.ReceiveCommissionResponseType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentAcquirerResponseType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentRequestType;

/**
 * In BARE style, each request element is the entire SOAP body, with no wrapper named after the
 * operation. That is why each parameter and result carries its own element name and the messages
 * namespace. Every operation is declared to throw FaultResponse.
 */
@WebService(name = "AcquirerServiceInterface", targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/v1")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // @XmlSeeAlso loads these packages' object factories into the JAXB context. Types reachable
    // only through them, such as the receive-commission messages, shared header and result types,
    // and XML-DSig signature content, can then be marshalled and unmarshalled.
    ru.mirono.xsd.spg.paymentinfo.ObjectFactory.class,
    ru.mirono.xsd.spg.common.ObjectFactory.class,
    ru.mirono.schemas.spg.service.payment.details.v1.ObjectFactory.class,
    org.w3._2000._09.xmldsig.ObjectFactory.class,
    ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ObjectFactory.class,
    ru.mirono.schemas.spg.acquirer.service.messages.v1.ObjectFactory.class,
    ru.mirono.schemas.spg.acquirer.service.payment.status.v1.ObjectFactory.class,
    ru.mirono.schemas.spg.acquirer.service.receive.commission.v1.ObjectFactory.class,
    ru.mirono.schemas.spg.service.common.v1.ObjectFactory.class,
    ru.mirono.schemas.spg.service.confirm.payment.v1.ObjectFactory.class,
    ru.mirono.schemas.spg.service.register.payment.v1.ObjectFactory.class,
    ru.mirono.xsd.spg.budgetindex.ObjectFactory.class,
    ru.mirono.xsd.spg.organization.ObjectFactory.class
})
public interface AcquirerServiceInterface {


    /**
     * 
     * @param registerPaymentRequest
     * @return
     *     returns ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentAcquirerResponseType
     * @throws FaultResponse
     */
    @WebMethod(action = "registerPayment")
    @WebResult(name = "registerPaymentResponse", targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", partName = "registerPaymentResponse")
    public RegisterPaymentAcquirerResponseType registerPayment(
        @WebParam(name = "registerPaymentRequest", targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", partName = "registerPaymentRequest")
        RegisterPaymentRequestType registerPaymentRequest)
        throws FaultResponse
    ;

    /**
     * 
     * @param clarifyCommissionRequest
     * @return
     *     returns ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ClarifyCommissionResponseType
     * @throws FaultResponse
     */
    @WebMethod(action = "clarifyCommission")
    @WebResult(name = "clarifyCommissionResponse", targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", partName = "clarifyCommissionResponse")
    public ClarifyCommissionResponseType clarifyCommission(
        @WebParam(name = "clarifyCommissionRequest", targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", partName = "clarifyCommissionRequest")
        ClarifyCommissionRequestType clarifyCommissionRequest)
        throws FaultResponse
    ;

    /**
     * 
     * @param receiveCommissionRequest
     * @return
     *     returns ru.mirono.schemas.spg.acquirer.service.receive.commission.v1.ReceiveCommissionResponseType
     * @throws FaultResponse
     */
    @WebMethod(action = "receiveCommission")
    @WebResult(name = "receiveCommissionResponse", targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", partName = "receiveCommissionResponse")
    public ReceiveCommissionResponseType receiveCommission(
        @WebParam(name = "receiveCommissionRequest", targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", partName = "receiveCommissionRequest")
        ReceiveCommissionRequestType receiveCommissionRequest)
        throws FaultResponse
    ;

    /**
     * 
     * @param checkPaymentStatusRequest
     * @return
     *     returns ru.mirono.schemas.spg.acquirer.service.payment.status.v1.CheckPaymentStatusResponseType
     * @throws FaultResponse
     */
    @WebMethod(action = "checkPaymentStatus")
    @WebResult(name = "checkPaymentStatusResponse", targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", partName = "checkPaymentStatusResponse")
    public CheckPaymentStatusResponseType checkPaymentStatus(
        @WebParam(name = "checkPaymentStatusRequest", targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", partName = "checkPaymentStatusRequest")
        CheckPaymentStatusRequestType checkPaymentStatusRequest)
        throws FaultResponse
    ;

}
