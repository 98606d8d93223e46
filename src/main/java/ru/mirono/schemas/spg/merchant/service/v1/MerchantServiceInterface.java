/*
 * Defines the Java view of the merchant SOAP service. It has five operations, and each takes one
 * request object and returns one response object. With BARE parameter style, the request object
 * itself is the single body element named in @WebParam, and the reply is the element named in
 * @WebResult, both in the messages namespace. Callers get an implementation from
 * MerchantService.getMerchantServicePort, not by implementing this interface. Each operation
 * declares the checked FaultResponse, so every call must catch or pass it on. registerPayment and
 * confirmPayment use request and response types from the shared service packages, while the other
 * three use merchant-specific packages.
 */
package ru.mirono.schemas.spg.merchant.service.v1;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

import ru.mirono.schemas.spg.merchant.service.payment.status.v1.CheckPaymentStatusRequestType;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.CheckPaymentStatusResponseType;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.GetDeadPaymentsRequestType;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.GetDeadPaymentsResponseType;
import ru.mirono.schemas.spg.merchant.service.register.commission.v1.RegisterCommissionRequestType;
import ru.mirono.schemas.spg.merchant.service.register.commission.v1.RegisterCommissionResponseType;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmPaymentRequestType;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmPaymentResponseType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentMerchantResponseType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentRequestType;

/**
 * The name and targetNamespace form the portType QName, which must match the WSDL. MerchantService
 * builds its service and port QNames in this same namespace, so changing it here alone would break
 * the binding between proxy and WSDL.
 */
@WebService(name = "MerchantServiceInterface", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/v1")
@XmlSeeAlso({
    // These twelve ObjectFactory registries are added to the JAXB context that JAX-WS builds from
    // this interface. They bring in element declarations and classes, such as the signature and
    // common header types, that the method signatures do not name directly. Removing an entry
    // could leave those types unknown when messages are marshalled or unmarshalled.
    ru.mirono.xsd.spg.paymentinfo.ObjectFactory.class,
    ru.mirono.xsd.spg.common.ObjectFactory.class,
    ru.mirono.schemas.spg.service.payment.details.v1.ObjectFactory.class,
    ru.mirono.schemas.spg.merchant.service.payment.status.v1.ObjectFactory.class,
    org.w3._2000._09.xmldsig.ObjectFactory.class,
    ru.mirono.schemas.spg.merchant.service.messages.v1.ObjectFactory.class,
    ru.mirono.schemas.spg.merchant.service.register.commission.v1.ObjectFactory.class,
    ru.mirono.xsd.spg.budgetindex.ObjectFactory.class,
    ru.mirono.xsd.spg.organization.ObjectFactory.class,
    ru.mirono.schemas.spg.service.common.v1.ObjectFactory.class,
    ru.mirono.schemas.spg.service.confirm.payment.v1.ObjectFactory.class,
    ru.mirono.schemas.spg.service.register.payment.v1.ObjectFactory.class
})
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MerchantServiceInterface {


    /**
     * Запрос на регистрацию платежа в СПГ
     *
     * @param request
     */
    @WebMethod(action = "registerPayment")
    @WebResult(name = "registerPaymentResponse", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", partName = "registerPaymentResponse")
    public RegisterPaymentMerchantResponseType registerPayment(
        @WebParam(partName = "registerPaymentRequest", name = "registerPaymentRequest", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1")
        RegisterPaymentRequestType request)
        throws FaultResponse
    ;

    /**
     * Запрос метода  проверки статуса платежа (Merchant – ПЛ, извещение)
     *
     * @param request
     */
    @WebMethod(action = "checkPaymentStatus")
    @WebResult(name = "checkPaymentStatusResponse", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", partName = "checkPaymentStatusResponse")
    public CheckPaymentStatusResponseType checkPaymentStatus(
        @WebParam(partName = "checkPaymentStatusRequest", name = "checkPaymentStatusRequest", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1")
        CheckPaymentStatusRequestType request)
        throws FaultResponse
    ;

    /**
     * Запрос на регистрацию взимаемой комиссии в СПГ
     *
     * @param request
     */
    @WebMethod(action = "registerCommission")
    @WebResult(name = "registerCommissionResponse", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", partName = "registerCommissionResponse")
    public RegisterCommissionResponseType registerCommission(
        @WebParam(partName = "registerCommissionRequest", name = "registerCommissionRequest", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1")
        RegisterCommissionRequestType request)
        throws FaultResponse
    ;

    /**
     * Запрос метода  подтверждения проведения платежа
     *
     * @param request
     */
    @WebMethod(action = "confirmPayment")
    @WebResult(name = "confirmPaymentResponse", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", partName = "confirmPaymentResponse")
    public ConfirmPaymentResponseType confirmPayment(
        @WebParam(partName = "confirmPaymentRequest", name = "confirmPaymentRequest", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1")
        ConfirmPaymentRequestType request)
        throws FaultResponse
    ;

    /**
     * Запрос метода  получения списка зависших платежей (включая недооформленные)
     *
     * @param request
     */
    @WebMethod(action = "getDeadPayments")
    @WebResult(name = "getDeadPaymentsResponse", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", partName = "getDeadPaymentsResponse")
    public GetDeadPaymentsResponseType getDeadPayments(
        @WebParam(partName = "getDeadPaymentsRequest", name = "getDeadPaymentsRequest", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1")
        GetDeadPaymentsRequestType request)
        throws FaultResponse
    ;

}
