/*
 * Stand-in for the partner merchant service (MerchantServiceInterfaceService, port
 * MerchantServicePort). It keeps the payments it registered in memory: registerPayment issues a
 * new paymentUUID, confirmPayment confirms a known one, checkPaymentStatus shows its confirmation,
 * and an unknown paymentUUID is answered with FaultResponse. Publish it with StandInServer.
 */
package ru.mirono.spg.stub;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;

import ru.mirono.schemas.spg.merchant.service.payment.status.v1.CheckPaymentStatusRequestType;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.CheckPaymentStatusResponseType;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.CheckPaymentStatusResultType;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.GetDeadPaymentsRequestType;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.GetDeadPaymentsResponseType;
import ru.mirono.schemas.spg.merchant.service.register.commission.v1.RegisterCommissionRequestType;
import ru.mirono.schemas.spg.merchant.service.register.commission.v1.RegisterCommissionResponseType;
import ru.mirono.schemas.spg.merchant.service.v1.FaultResponse;
import ru.mirono.schemas.spg.merchant.service.v1.MerchantServiceInterface;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmPaymentRequestType;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmPaymentResponseType;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmationType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentMerchantResponseType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentRequestType;

@WebService(serviceName = "MerchantServiceInterfaceService", portName = "MerchantServicePort",
        targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/v1",
        endpointInterface = "ru.mirono.schemas.spg.merchant.service.v1.MerchantServiceInterface")
public class MerchantServiceStandIn implements MerchantServiceInterface {

    private final Map<String, BigDecimal> payments = new ConcurrentHashMap<String, BigDecimal>();
    private final Map<String, ConfirmationType> confirmations = new ConcurrentHashMap<String, ConfirmationType>();

    @Override
    public RegisterPaymentMerchantResponseType registerPayment(RegisterPaymentRequestType request) {
        String paymentUUID = UUID.randomUUID().toString();
        payments.put(paymentUUID, request.getPaymentDetails().getAmount());
        RegisterPaymentMerchantResponseType response = new RegisterPaymentMerchantResponseType();
        response.setResponseHeader(StandInServer.responseHeader());
        response.setRequestHeader(request.getRequestHeader());
        response.setResponseResult(StandInServer.result(0, null));
        response.setPaymentUUID(paymentUUID);
        return response;
    }

    @Override
    public CheckPaymentStatusResponseType checkPaymentStatus(CheckPaymentStatusRequestType request) throws FaultResponse {
        checkKnown(request.getPaymentUUID());
        CheckPaymentStatusResultType result = new CheckPaymentStatusResultType();
        result.setResult(StandInServer.result(0, null));
        result.setConfirmation(confirmations.get(request.getPaymentUUID()));
        CheckPaymentStatusResponseType response = new CheckPaymentStatusResponseType();
        response.setResponseHeader(StandInServer.responseHeader());
        response.setRequestHeader(request.getRequestHeader());
        response.setPaymentStatusResult(result);
        return response;
    }

    @Override
    public RegisterCommissionResponseType registerCommission(RegisterCommissionRequestType request) throws FaultResponse {
        checkKnown(request.getCommission().getPaymentUUID());
        RegisterCommissionResponseType response = new RegisterCommissionResponseType();
        response.setResponseHeader(StandInServer.responseHeader());
        response.setRequestHeader(request.getRequestHeader());
        response.setResponseResult(StandInServer.result(0, null));
        return response;
    }

    @Override
    public ConfirmPaymentResponseType confirmPayment(ConfirmPaymentRequestType request) throws FaultResponse {
        String paymentUUID = request.getPaymentInfo().getPaymentUUID();
        checkKnown(paymentUUID);
        ConfirmationType confirmation = new ConfirmationType();
        confirmation.setPaymentUUID(paymentUUID);
        confirmation.setConfirmationDate(StandInServer.now());
        confirmations.put(paymentUUID, confirmation);
        ConfirmPaymentResponseType response = new ConfirmPaymentResponseType();
        response.setResponseHeader(StandInServer.responseHeader());
        response.setRequestHeader(request.getRequestHeader());
        response.setResponseResult(StandInServer.result(0, null));
        return response;
    }

    @Override
    public GetDeadPaymentsResponseType getDeadPayments(GetDeadPaymentsRequestType request) {
        GetDeadPaymentsResponseType response = new GetDeadPaymentsResponseType();
        response.setResponseHeader(StandInServer.responseHeader());
        response.setRequestHeader(request.getRequestHeader());
        response.setResult(StandInServer.result(0, null));
        return response;
    }

    private void checkKnown(String paymentUUID) throws FaultResponse {
        if (paymentUUID == null || !payments.containsKey(paymentUUID)) {
            throw new FaultResponse("Unknown paymentUUID", StandInServer.unknownPayment(paymentUUID));
        }
    }

}
