/*
 * Stand-in for the partner acquirer service (AcquirerServiceInterfaceService, port
 * AcquirerServicePort). It keeps the payments it registered, with their amounts, in memory;
 * commissions are computed at one rate of its own (RATE) from the amounts sent: clarifyCommission
 * from the amount of the request, receiveCommission from all registered amounts. An unknown
 * paymentUUID is answered with FaultResponse. Publish it with StandInServer.
 */
package ru.mirono.spg.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;

import ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ClarifyCommissionRequestType;
import ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ClarifyCommissionResponseType;
import ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ClarifyCommissionResultType;
import ru.mirono.schemas.spg.acquirer.service.payment.status.v1.CheckPaymentStatusRequestType;
import ru.mirono.schemas.spg.acquirer.service.payment.status.v1.CheckPaymentStatusResponseType;
import ru.mirono.schemas.spg.acquirer.service.payment.status.v1.CheckPaymentStatusResultType;
import ru.mirono.schemas.spg.acquirer.service.receive.commission.v1.ReceiveCommissionRequestType;
import ru.mirono.schemas.spg.acquirer.service.receive.commission.v1.ReceiveCommissionResponseType;
import ru.mirono.schemas.spg.acquirer.service.receive.commission.v1.ReceiveCommissionResultType;
import ru.mirono.schemas.spg.acquirer.service.v1.AcquirerServiceInterface;
import ru.mirono.schemas.spg.acquirer.service.v1.FaultResponse;
import ru.mirono.schemas.spg.service.common.v1.CommissionType;
import ru.mirono.schemas.spg.service.common.v1.PaymentAcquirerStatusType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentAcquirerResponseType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentRequestType;

@WebService(serviceName = "AcquirerServiceInterfaceService", portName = "AcquirerServicePort",
        targetNamespace = "http://schemas.mirono.ru/spg/acquirer/service/v1",
        endpointInterface = "ru.mirono.schemas.spg.acquirer.service.v1.AcquirerServiceInterface")
public class AcquirerServiceStandIn implements AcquirerServiceInterface {

    /** Commission rate of the stand-in: 1% of the amount. */
    public static final BigDecimal RATE = new BigDecimal("0.01");

    private final Map<String, BigDecimal> payments = new ConcurrentHashMap<String, BigDecimal>();

    @Override
    public RegisterPaymentAcquirerResponseType registerPayment(RegisterPaymentRequestType request) {
        String paymentUUID = UUID.randomUUID().toString();
        payments.put(paymentUUID, request.getPaymentDetails().getAmount());
        RegisterPaymentAcquirerResponseType response = new RegisterPaymentAcquirerResponseType();
        response.setResponseHeader(StandInServer.responseHeader());
        response.setRequestHeader(request.getRequestHeader());
        response.setResponseResult(StandInServer.result(0, null));
        response.setPaymentUUID(paymentUUID);
        return response;
    }

    @Override
    public ClarifyCommissionResponseType clarifyCommission(ClarifyCommissionRequestType request) {
        ClarifyCommissionResultType result = new ClarifyCommissionResultType();
        result.setResult(StandInServer.result(0, null));
        result.setAmount(commission(request.getPaymentDetails().getAmount()));
        ClarifyCommissionResponseType response = new ClarifyCommissionResponseType();
        response.setResponseHeader(StandInServer.responseHeader());
        response.setRequestHeader(request.getRequestHeader());
        response.setClarifyCommissionResult(result);
        return response;
    }

    @Override
    public ReceiveCommissionResponseType receiveCommission(ReceiveCommissionRequestType request) {
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal amount : payments.values()) {
            total = total.add(amount);
        }
        CommissionType commission = new CommissionType();
        commission.setAmount(commission(total));
        ReceiveCommissionResultType result = new ReceiveCommissionResultType();
        result.setResult(StandInServer.result(0, null));
        result.setCommission(commission);
        ReceiveCommissionResponseType response = new ReceiveCommissionResponseType();
        response.setResponseHeader(StandInServer.responseHeader());
        response.setRequestHeader(request.getRequestHeader());
        response.setReceiveCommissionResult(result);
        return response;
    }

    @Override
    public CheckPaymentStatusResponseType checkPaymentStatus(CheckPaymentStatusRequestType request) throws FaultResponse {
        if (request.getPaymentUUID() == null || !payments.containsKey(request.getPaymentUUID())) {
            throw new FaultResponse("Unknown paymentUUID", StandInServer.unknownPayment(request.getPaymentUUID()));
        }
        CheckPaymentStatusResultType result = new CheckPaymentStatusResultType();
        result.setResult(StandInServer.result(0, null));
        result.setPaymentStatus(PaymentAcquirerStatusType.REGISTERED);
        CheckPaymentStatusResponseType response = new CheckPaymentStatusResponseType();
        response.setResponseHeader(StandInServer.responseHeader());
        response.setRequestHeader(request.getRequestHeader());
        response.setPaymentStatusResult(result);
        return response;
    }

    private static BigDecimal commission(BigDecimal amount) {
        return amount.multiply(RATE).setScale(2, RoundingMode.HALF_UP);
    }

}
