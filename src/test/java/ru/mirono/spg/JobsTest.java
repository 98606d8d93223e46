package ru.mirono.spg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;

import javax.xml.bind.JAXBContext;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Dispatch;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ClarifyCommissionRequestType;
import ru.mirono.schemas.spg.acquirer.service.receive.commission.v1.ReceiveCommissionRequestType;
import ru.mirono.schemas.spg.acquirer.service.v1.AcquirerServiceInterface;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.CheckPaymentStatusRequestType;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.GetDeadPaymentsRequestType;
import ru.mirono.schemas.spg.merchant.service.register.commission.v1.RegisterCommissionRequestType;
import ru.mirono.schemas.spg.merchant.service.v1.MerchantServiceInterface;
import ru.mirono.schemas.spg.notification.service.send.v1.SendNotificationRequestType;
import ru.mirono.schemas.spg.service.common.v1.CommissionType;
import ru.mirono.schemas.spg.service.common.v1.DeadPaymentStatusCode;
import ru.mirono.schemas.spg.service.common.v1.NotificationInformationType;
import ru.mirono.schemas.spg.service.common.v1.PaymentAcquirerStatusType;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmPaymentResponseType;
import ru.mirono.spg.acquirer.service.handler.AcquirerSecurityHandler;
import ru.mirono.spg.merchant.service.handler.MerchantSecurityHandler;
import ru.mirono.spg.notification.service.handler.NotificationSecurityHandler;
import ru.mirono.spg.sp.service.handler.ServiceProviderSecurityHandler;
import ru.mirono.xsd.spg.paymentinfo.FinalPayment;

/** One test for each job, from a caller's code through its security handler to the stand-in. */
class JobsTest extends CallerSupport {

    /**
     * Namespace of the paymentDetails element; the register tests look it up in wire.sent to check
     * that the details carry a signature of their own besides the whole message.
     */
    static final String PAYMENT_DETAILS_NS = "http://schemas.mirono.ru/spg/service/payment/details/v1";

    /**
     * Passed to every client a test builds; assertions read wire.sent right after a call as the
     * message of that call.
     */
    final Wire wire = new Wire();

    /**
     * Builds a new client on each call but takes the handler from the context, so every merchant
     * client in a test goes through that same bean.
     */
    MerchantServiceInterface merchant() throws Exception {
        return merchant(context.getBean(MerchantSecurityHandler.class), wire);
    }

    AcquirerServiceInterface acquirer() throws Exception {
        return acquirer(context.getBean(AcquirerSecurityHandler.class), wire);
    }

    /**
     * The 1500.00 equals the amount the confirmation test registers before confirming.
     */
    static FinalPayment finalPayment() throws Exception {
        FinalPayment finalPayment = new FinalPayment();
        finalPayment.setPaymentId("FP-1");
        finalPayment.setAmount(new BigDecimal("1500.00"));
        finalPayment.setPaymentDate(today());
        return finalPayment;
    }

    /**
     * Serves both the status check with no confirmation and the one after confirmPayment.
     */
    static CheckPaymentStatusRequestType merchantStatus(String paymentUUID) throws Exception {
        CheckPaymentStatusRequestType request = new CheckPaymentStatusRequestType();
        request.setRequestHeader(header());
        request.setPaymentUUID(paymentUUID);
        return request;
    }

    /** Adds a confirmation, in the confirm-payment namespace, after the result of a status response. */
    static void addConfirmation(Element response, String paymentUUID) {
        Document document = response.getOwnerDocument();
        // The "*" matches result in any namespace and the first match is taken; if the answer has
        // none, item(0) is null and the insert below throws NullPointerException.
        Element result = (Element) response.getElementsByTagNameNS("*", "result").item(0);
        // The cp prefix is only a label; the count in the confirmation test matches these elements
        // by CONFIRM_NS and local name.
        Element confirmation = document.createElementNS(CONFIRM_NS, "cp:confirmation");
        confirmation.appendChild(document.createElementNS(CONFIRM_NS, "cp:paymentUUID")).setTextContent(paymentUUID);
        // Fixed date: the tests read back only the paymentUUID.
        confirmation.appendChild(document.createElementNS(CONFIRM_NS, "cp:confirmationDate")).setTextContent("2026-12-17T10:00:00Z");
        // insertBefore with a null reference appends, so the confirmation lands right after result
        // even when result is the last child; e.g. children [header, result] become [header,
        // result, confirmation].
        result.getParentNode().insertBefore(confirmation, result.getNextSibling());
    }

    @Test
    void merchantRegisterPaymentSignsDetailsAndRequestAndIssuesUUID() throws Exception {
        var response = merchant().registerPayment(registerPayment("1500.00"));

        assertEquals(0, response.getResponseResult().getCode());
        assertNotNull(response.getPaymentUUID());
        // The whole outgoing request must carry a valid signature.
        assertSigned(wire.sent);
        // get(0) throws when no paymentDetails element was sent, so a missing part fails the test
        // just as an unsigned one does.
        assertSigned(children(wire.sent, PAYMENT_DETAILS_NS, "paymentDetails").get(0));
    }

    @Test
    void merchantCheckPaymentStatusFindsRegisteredPayment() throws Exception {
        String paymentUUID = merchant().registerPayment(registerPayment("10.00")).getPaymentUUID();

        var response = merchant().checkPaymentStatus(merchantStatus(paymentUUID));

        assertEquals(0, response.getPaymentStatusResult().getResult().getCode());
        // No confirmPayment was made for this payment, so the status must come back without a
        // confirmation.
        assertNull(response.getPaymentStatusResult().getConfirmation());
    }

    @Test
    void merchantRegisterCommissionOfRegisteredPayment() throws Exception {
        String paymentUUID = merchant().registerPayment(registerPayment("10.00")).getPaymentUUID();
        CommissionType commission = new CommissionType();
        commission.setPaymentUUID(paymentUUID);
        commission.setAmount(new BigDecimal("0.10"));
        RegisterCommissionRequestType request = new RegisterCommissionRequestType();
        request.setRequestHeader(header());
        request.setCommission(commission);

        var response = merchant().registerCommission(request);

        assertEquals(0, response.getResponseResult().getCode());
        // The response must echo the request header, checked through its messageId.
        assertEquals(request.getRequestHeader().getMessageId(), response.getRequestHeader().getMessageId());
    }

    @Test
    void merchantConfirmPaymentSignsFinalPaymentAndConfirms() throws Exception {
        String paymentUUID = merchant().registerPayment(registerPayment("1500.00")).getPaymentUUID();

        var response = merchant().confirmPayment(confirmPayment(paymentUUID, finalPayment(), null));

        assertEquals(0, response.getResponseResult().getCode());
        assertSigned(wire.sent);
        // FinalPayment sits inside paymentInfo in PAYMENT_INFO_NS and must carry its own
        // signature, separate from the message signature.
        assertSigned(children(children(wire.sent, CONFIRM_NS, "paymentInfo").get(0),
                PAYMENT_INFO_NS, "FinalPayment").get(0));
        // A one-element array, because the lambda may capture only effectively final locals;
        // writing into it hands the count back to the test.
        int[] confirmations = new int[1];
        // Counts confirmation elements in the raw answer of the status call below; together with
        // the assertion after it, this shows there is exactly one, which the decoded object alone
        // cannot show.
        wire.onResponse = answer -> confirmations[0] = answer.getElementsByTagNameNS(CONFIRM_NS, "confirmation").getLength();
        assertEquals(paymentUUID, merchant().checkPaymentStatus(merchantStatus(paymentUUID))
                .getPaymentStatusResult().getConfirmation().getPaymentUUID());
        assertEquals(1, confirmations[0]);
    }

    @Test
    void merchantGetDeadPaymentsSignsRequest() throws Exception {
        GetDeadPaymentsRequestType.DeadPaymentsParameters parameters = new GetDeadPaymentsRequestType.DeadPaymentsParameters();
        parameters.setDateFrom(now());
        parameters.setDateTo(now());
        // All statuses over a zero-length window from now() to now(); only the result code and the
        // signature are checked, not which payments come back.
        parameters.setStatuses(DeadPaymentStatusCode.ALL);
        GetDeadPaymentsRequestType request = new GetDeadPaymentsRequestType();
        request.setRequestHeader(header());
        request.setDeadPaymentsParameters(parameters);

        var response = merchant().getDeadPayments(request);

        assertEquals(0, response.getResult().getCode());
        assertSigned(wire.sent);
    }

    @Test
    void acquirerRegisterPaymentSignsDetailsAndIssuesUUID() throws Exception {
        var response = acquirer().registerPayment(registerPayment("700.00"));

        assertEquals(0, response.getResponseResult().getCode());
        assertNotNull(response.getPaymentUUID());
        assertSigned(wire.sent);
        assertSigned(children(wire.sent, PAYMENT_DETAILS_NS, "paymentDetails").get(0));
    }

    @Test
    void acquirerClarifyCommissionOfTheAmountSent() throws Exception {
        ClarifyCommissionRequestType request = new ClarifyCommissionRequestType();
        request.setRequestHeader(header());
        request.setPaymentDetails(paymentDetails("1500.00"));

        var response = acquirer().clarifyCommission(request);

        assertEquals(new BigDecimal("15.00"), response.getClarifyCommissionResult().getAmount());
        assertSigned(wire.sent);
    }

    @Test
    void acquirerReceiveCommissionGrowsWithRegisteredAmounts() throws Exception {
        ReceiveCommissionRequestType request = new ReceiveCommissionRequestType();
        request.setRequestHeader(header());
        BigDecimal before = acquirer().receiveCommission(request).getReceiveCommissionResult().getCommission().getAmount();
        acquirer().registerPayment(registerPayment("2000.00"));

        // The same request object, header included, is sent a second time.
        var response = acquirer().receiveCommission(request);

        assertEquals(new BigDecimal("20.00"), response.getReceiveCommissionResult().getCommission().getAmount().subtract(before));
        assertSigned(wire.sent);
    }

    @Test
    void acquirerCheckPaymentStatusFindsRegisteredPayment() throws Exception {
        String paymentUUID = acquirer().registerPayment(registerPayment("10.00")).getPaymentUUID();
        // Fully qualified, because the merchant CheckPaymentStatusRequestType already holds that
        // simple name in the imports.
        var request = new ru.mirono.schemas.spg.acquirer.service.payment.status.v1.CheckPaymentStatusRequestType();
        request.setRequestHeader(header());
        request.setPaymentUUID(paymentUUID);

        var response = acquirer().checkPaymentStatus(request);

        assertEquals(PaymentAcquirerStatusType.REGISTERED, response.getPaymentStatusResult().getPaymentStatus());
        assertSigned(wire.sent);
        // A second handler built with other constructor flags instead of taken from the context,
        // and passed through bean(...) before use.
        AcquirerSecurityHandler unchecked = bean(new AcquirerSecurityHandler(true, false));
        unchecked.setCsReqQuantity(1);
        wire.onResponse = answer -> addConfirmation(answer, paymentUUID);
        assertEquals(paymentUUID, acquirer(unchecked, wire).checkPaymentStatus(request)
                .getPaymentStatusResult().getConfirmation().getPaymentUUID());
    }

    @Test
    void notificationSendSignsRequest() throws Exception {
        NotificationInformationType info = new NotificationInformationType();
        info.setPaymentUUID("p-1");
        info.setMessage("Платёж проведён");
        SendNotificationRequestType request = new SendNotificationRequestType();
        request.setRequestHeader(header());
        request.setNotificationInfo(info);

        var response = notification(context.getBean(NotificationSecurityHandler.class), wire).sendNotification(request);

        assertEquals(0, response.getResponseResult().getCode());
        // The response must echo the request header, checked through its messageId.
        assertEquals(request.getRequestHeader().getMessageId(), response.getRequestHeader().getMessageId());
        assertSigned(wire.sent);
    }

    @Test
    void serviceProviderConfirmPaymentThroughDispatch() throws Exception {
        // A Dispatch sends the whole SOAPMessage from spConfirmPayment() with no generated service
        // interface, while the handler still runs on it.
        Dispatch<SOAPMessage> dispatch = dispatch(SP_NS, "ServiceProviderServiceInterfaceService", "sp",
                context.getBean(ServiceProviderSecurityHandler.class), wire);

        SOAPMessage answer = dispatch.invoke(spConfirmPayment());

        // The first child of the SOAP body is taken as the operation's payload.
        Element body = (Element) answer.getSOAPBody().getChildElements().next();
        assertEquals("confirmPaymentResponse", body.getLocalName());
        // Unmarshalling with the declared type decodes the payload without a root-element mapping
        // for confirmPaymentResponse.
        assertEquals(0, JAXBContext.newInstance(ConfirmPaymentResponseType.class).createUnmarshaller()
                .unmarshal(body, ConfirmPaymentResponseType.class).getValue().getResponseResult().getCode());
        assertSigned(wire.sent);
        // The Income element inside paymentInfo must carry a signature of its own as well.
        assertSigned(children(children(wire.sent, CONFIRM_NS, "paymentInfo").get(0), PAYMENT_INFO_NS, "Income").get(0));
    }

}
