/*
 * Maps the ten global request and response elements of the merchant service onto value types that
 * live in four other packages. A JAXB context that includes this class learns each element name
 * from its XmlElementDecl. Unmarshalling such a root then yields a JAXBElement around the matching
 * type, and a bare value type needs one of these create methods to be marshalled with a root name.
 * Each method only pairs its QName constant with the given value.
 */
package ru.mirono.schemas.spg.merchant.service.messages.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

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
 * Root elements of the merchant service messages. Their types carry no XmlRootElement.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each constant uses the merchant messages namespace and must match the namespace and name in
     * its method's XmlElementDecl. On marshalling, the element name comes from the constant; on
     * unmarshalling, it comes from the annotation, so a mismatch would write elements the same
     * context cannot read back.
     */
    private final static QName _RegisterPaymentRequest_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/messages/v1", "registerPaymentRequest");
    private final static QName _RegisterPaymentResponse_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/messages/v1", "registerPaymentResponse");
    private final static QName _CheckPaymentStatusRequest_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/messages/v1", "checkPaymentStatusRequest");
    private final static QName _CheckPaymentStatusResponse_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/messages/v1", "checkPaymentStatusResponse");
    private final static QName _RegisterCommissionRequest_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/messages/v1", "registerCommissionRequest");
    private final static QName _RegisterCommissionResponse_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/messages/v1", "registerCommissionResponse");
    private final static QName _ConfirmPaymentRequest_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/messages/v1", "confirmPaymentRequest");
    private final static QName _ConfirmPaymentResponse_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/messages/v1", "confirmPaymentResponse");
    private final static QName _GetDeadPaymentsRequest_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/messages/v1", "getDeadPaymentsRequest");
    private final static QName _GetDeadPaymentsResponse_QNAME = new QName("http://schemas.mirono.ru/spg/merchant/service/messages/v1", "getDeadPaymentsResponse");

    /**
     * JAXB instantiates the registry through this no-argument constructor; the registry holds no
     * state.
     */
    public ObjectFactory() {
        super();
    }

    /**
     * registerPaymentRequest wraps RegisterPaymentRequestType from the register-payment package.
     * The null scope marks it as a global element.
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", name = "registerPaymentRequest")
    public JAXBElement<RegisterPaymentRequestType> createRegisterPaymentRequest(RegisterPaymentRequestType value) {
        return new JAXBElement<RegisterPaymentRequestType>(_RegisterPaymentRequest_QNAME, RegisterPaymentRequestType.class, null, value);
    }

    /**
     * The response element is bound to RegisterPaymentMerchantResponseType rather than
     * RegisterPaymentAcquirerResponseType from the same package, so the merchant service answers
     * with the merchant variant.
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", name = "registerPaymentResponse")
    public JAXBElement<RegisterPaymentMerchantResponseType> createRegisterPaymentResponse(RegisterPaymentMerchantResponseType value) {
        return new JAXBElement<RegisterPaymentMerchantResponseType>(_RegisterPaymentResponse_QNAME, RegisterPaymentMerchantResponseType.class, null, value);
    }

    /**
     * checkPaymentStatusRequest and the response below take their types from the payment status
     * package, whose result type nests the payment's confirmation.
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", name = "checkPaymentStatusRequest")
    public JAXBElement<CheckPaymentStatusRequestType> createCheckPaymentStatusRequest(CheckPaymentStatusRequestType value) {
        return new JAXBElement<CheckPaymentStatusRequestType>(_CheckPaymentStatusRequest_QNAME, CheckPaymentStatusRequestType.class, null, value);
    }

    /**
     * Unmarshalling this root returns JAXBElement<CheckPaymentStatusResponseType>; call getValue
     * to reach the response itself.
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", name = "checkPaymentStatusResponse")
    public JAXBElement<CheckPaymentStatusResponseType> createCheckPaymentStatusResponse(CheckPaymentStatusResponseType value) {
        return new JAXBElement<CheckPaymentStatusResponseType>(_CheckPaymentStatusResponse_QNAME, CheckPaymentStatusResponseType.class, null, value);
    }

    /**
     * Both commission elements take their types from the register-commission package. The wrapper
     * adds only the element name around the value.
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", name = "registerCommissionRequest")
    public JAXBElement<RegisterCommissionRequestType> createRegisterCommissionRequest(RegisterCommissionRequestType value) {
        return new JAXBElement<RegisterCommissionRequestType>(_RegisterCommissionRequest_QNAME, RegisterCommissionRequestType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", name = "registerCommissionResponse")
    public JAXBElement<RegisterCommissionResponseType> createRegisterCommissionResponse(RegisterCommissionResponseType value) {
        return new JAXBElement<RegisterCommissionResponseType>(_RegisterCommissionResponse_QNAME, RegisterCommissionResponseType.class, null, value);
    }

    /**
     * The confirmPayment types come from the confirm-payment package, outside the merchant
     * packages, and here they get element names in the merchant namespace.
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", name = "confirmPaymentRequest")
    public JAXBElement<ConfirmPaymentRequestType> createConfirmPaymentRequest(ConfirmPaymentRequestType value) {
        return new JAXBElement<ConfirmPaymentRequestType>(_ConfirmPaymentRequest_QNAME, ConfirmPaymentRequestType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", name = "confirmPaymentResponse")
    public JAXBElement<ConfirmPaymentResponseType> createConfirmPaymentResponse(ConfirmPaymentResponseType value) {
        return new JAXBElement<ConfirmPaymentResponseType>(_ConfirmPaymentResponse_QNAME, ConfirmPaymentResponseType.class, null, value);
    }

    /**
     * getDeadPaymentsRequest and its response come from the payment status package, like
     * checkPaymentStatus.
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", name = "getDeadPaymentsRequest")
    public JAXBElement<GetDeadPaymentsRequestType> createGetDeadPaymentsRequest(GetDeadPaymentsRequestType value) {
        return new JAXBElement<GetDeadPaymentsRequestType>(_GetDeadPaymentsRequest_QNAME, GetDeadPaymentsRequestType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1", name = "getDeadPaymentsResponse")
    public JAXBElement<GetDeadPaymentsResponseType> createGetDeadPaymentsResponse(GetDeadPaymentsResponseType value) {
        // As in every method here, the value goes straight to the JAXBElement constructor, with no
        // check in this class.
        return new JAXBElement<GetDeadPaymentsResponseType>(_GetDeadPaymentsResponse_QNAME, GetDeadPaymentsResponseType.class, null, value);
    }

}
