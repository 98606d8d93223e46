/*
 * JAXB registry that lets the context create empty instances of the payment status value types. It
 * declares no root elements; the elements for checkPaymentStatus and getDeadPayments are declared
 * in the merchant messages registry.
 */
package ru.mirono.schemas.spg.merchant.service.payment.status.v1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
        super();
    }

    public CheckPaymentStatusRequestType createCheckPaymentStatusRequestType() {
        return new CheckPaymentStatusRequestType();
    }

    public CheckPaymentStatusResponseType createCheckPaymentStatusResponseType() {
        return new CheckPaymentStatusResponseType();
    }

    public CheckPaymentStatusResultType createCheckPaymentStatusResultType() {
        return new CheckPaymentStatusResultType();
    }

    public GetDeadPaymentsRequestType createGetDeadPaymentsRequestType() {
        return new GetDeadPaymentsRequestType();
    }

    /**
     * DeadPaymentsParameters, nested in GetDeadPaymentsRequestType, is a separate class from
     * DeadPaymentsParametersType below, and each has its own factory method.
     */
    public GetDeadPaymentsRequestType.DeadPaymentsParameters createGetDeadPaymentsRequestTypeDeadPaymentsParameters() {
        return new GetDeadPaymentsRequestType.DeadPaymentsParameters();
    }

    public GetDeadPaymentsResponseType createGetDeadPaymentsResponseType() {
        return new GetDeadPaymentsResponseType();
    }

    public DeadPaymentsParametersType createDeadPaymentsParametersType() {
        return new DeadPaymentsParametersType();
    }

}
