/*
 * Runs calls through the four security handlers against the live servers from CallerSupport,
 * usually with Wire after the handler so a response can be stripped or altered before the handler
 * sees it. assertRefused is the shared check: the call must end in WebServiceException, and some
 * cause in its chain must carry the expected text, whose wording differs per handler. Handlers
 * come from the shared context, from bean for other flags, or from a separate context in the retry
 * test.
 */
package ru.mirono.spg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.w3c.dom.Element;
import org.xml.sax.SAXParseException;

import com.otr.sufd.cryptowebservice.CheckResultResponse;
import com.otr.sufd.cryptowebservice.SignWebServicePortType;

import ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ClarifyCommissionRequestType;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.CheckPaymentStatusRequestType;
import ru.mirono.schemas.spg.merchant.service.v1.FaultResponse;
import ru.mirono.schemas.spg.notification.service.send.v1.SendNotificationRequestType;
import ru.mirono.schemas.spg.service.common.v1.NotificationInformationType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentRequestType;
import ru.mirono.spg.acquirer.service.handler.AcquirerSecurityHandler;
import ru.mirono.spg.merchant.service.handler.MerchantSecurityHandler;
import ru.mirono.spg.notification.service.handler.NotificationSecurityHandler;
import ru.mirono.spg.sp.service.handler.ServiceProviderSecurityHandler;

/** The rules that the jobs rest on: signatures, schemas, operations, retries and faults. */
class HandlerRulesTest extends CallerSupport {

    /**
     * JUnit makes a new test instance for each test method by default, so every test starts with a
     * fresh Wire whose onResponse does nothing.
     */
    final Wire wire = new Wire();

    /** The call fails, and one of the causes carries the given message. */
    static Throwable assertRefused(String message, Executable call) {
        // assertThrows accepts WebServiceException or any subclass, and the loop then walks the
        // cause chain. String.valueOf turns a null message into "null", so the check cannot throw.
        // The matching cause is returned so a test can check its type.
        Throwable failure = assertThrows(WebServiceException.class, call);
        for (Throwable cause = failure; cause != null; cause = cause.getCause()) {
            if (String.valueOf(cause.getMessage()).contains(message)) {
                return cause;
            }
        }
        throw new AssertionError("No cause says '" + message + "'", failure);
    }

    static void removeSignature(Element response) {
        // Removes only the first direct Signature child; a response with none makes get(0) throw
        // IndexOutOfBoundsException.
        response.removeChild(children(response, DS, "Signature").get(0));
    }

    /** Changes the text of the element's first grandchild, inside the signed content. */
    static void change(Element response) {
        // Both casts assume that the first child and its first child are elements. setTextContent
        // replaces all of that element's content, so "abc" becomes "abc0".
        Element first = (Element) response.getFirstChild().getFirstChild();
        first.setTextContent(first.getTextContent() + "0");
    }

    static ClarifyCommissionRequestType clarifyCommission() throws Exception {
        ClarifyCommissionRequestType request = new ClarifyCommissionRequestType();
        request.setRequestHeader(header());
        request.setPaymentDetails(paymentDetails("300.00"));
        return request;
    }

    static SendNotificationRequestType notification(NotificationInformationType info) throws Exception {
        SendNotificationRequestType request = new SendNotificationRequestType();
        request.setRequestHeader(header());
        request.setNotificationInfo(info);
        return request;
    }

    static NotificationInformationType info() {
        NotificationInformationType info = new NotificationInformationType();
        info.setPaymentUUID("p-1");
        info.setMessage("Платёж проведён");
        return info;
    }

    /**
     * An empty element with prefix m as the only child of a new SOAP body; it names an operation
     * and carries no content.
     */
    static SOAPMessage message(String namespace, String localName) throws Exception {
        SOAPMessage message = MessageFactory.newInstance().createMessage();
        message.getSOAPBody().addChildElement(localName, "m", namespace);
        return message;
    }

    @Test
    void responseWithoutSignatureIsRefusedWhenSignaturesAreChecked() throws Exception {
        // The signature is stripped inbound, after the server signed the response and before the
        // caller's handler checks it.
        wire.onResponse = HandlerRulesTest::removeSignature;

        assertRefused("Signature element is missing", () ->
                acquirer(context.getBean(AcquirerSecurityHandler.class), wire).clarifyCommission(clarifyCommission()));
        assertRefused("Отсутствует ЭЦП.", () ->
                merchant(context.getBean(MerchantSecurityHandler.class), wire).registerPayment(registerPayment("1.00")));
        assertRefused("ЭЦП отсутствует.", () -> dispatch(SP_NS, "ServiceProviderServiceInterfaceService", "sp",
                context.getBean(ServiceProviderSecurityHandler.class), wire).invoke(spConfirmPayment()));
        assertRefused("Отсутствует ЭЦП.", () ->
                notification(context.getBean(NotificationSecurityHandler.class), wire).sendNotification(notification(info())));
    }

    @Test
    void merchantRegisterResponseSignatureIsCheckedEvenWhenChecksAreOff() throws Exception {
        // Built with bean so the crypto service is injected even though the handler is outside the
        // context; it gets one crypto attempt.
        MerchantSecurityHandler handler = bean(new MerchantSecurityHandler(false, false));
        handler.setCsReqQuantity(1);

        wire.onResponse = HandlerRulesTest::removeSignature;
        // With both flags off, a response with no Signature at all is accepted.
        assertNotNull(merchant(handler, wire).registerPayment(registerPayment("1.00")).getPaymentUUID());
        wire.onResponse = HandlerRulesTest::change;
        // With the Signature kept but the content altered, the same handler refuses the response.
        assertRefused("Неверная ЭЦП.", () -> merchant(handler, wire).registerPayment(registerPayment("1.00")));
    }

    @Test
    void responseWhoseSignedContentChangedIsRefused() throws Exception {
        wire.onResponse = HandlerRulesTest::change;

        assertRefused("Неверная ЭЦП.", () ->
                acquirer(context.getBean(AcquirerSecurityHandler.class), wire).registerPayment(registerPayment("1.00")));
        assertRefused("Неверная ЭЦП.", () ->
                notification(context.getBean(NotificationSecurityHandler.class), wire).sendNotification(notification(info())));
        assertRefused("Неверная ЭЦП.", () -> dispatch(SP_NS, "ServiceProviderServiceInterfaceService", "sp",
                context.getBean(ServiceProviderSecurityHandler.class), wire).invoke(spConfirmPayment()));
    }

    @Test
    void messageThatBreaksItsSchemaIsRefusedAndNeverSent() throws Exception {
        // A loopback address on a free port where nothing listens. A message that got past
        // validation would fail on the connection instead, with a cause that is not a
        // SAXParseException.
        String nowhere = "http://127.0.0.1:" + freePort() + "/nowhere";
        RegisterPaymentRequestType noINN = registerPayment("1.00");
        noINN.getPaymentDetails().getPayee().setINN(null);
        var merchant = merchant(context.getBean(MerchantSecurityHandler.class));
        ((BindingProvider) merchant).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, nowhere);
        NotificationInformationType noMessage = info();
        noMessage.setMessage(null);
        var notification = notification(context.getBean(NotificationSecurityHandler.class));
        ((BindingProvider) notification).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, nowhere);

        // The cause that matches must also be a SAXParseException, which ties the refusal to
        // schema validation.
        assertTrue(assertRefused("INN", () -> merchant.registerPayment(noINN)) instanceof SAXParseException);
        assertTrue(assertRefused("message", () -> notification.sendNotification(notification(noMessage))) instanceof SAXParseException);
        SOAPMessage noIncomeId = spConfirmPayment();
        Element incomeId = (Element) noIncomeId.getSOAPBody().getElementsByTagNameNS(PAYMENT_INFO_NS, "IncomeId").item(0);
        incomeId.getParentNode().removeChild(incomeId);
        assertTrue(assertRefused("IncomeId", () -> dispatch(SP_NS, "ServiceProviderServiceInterfaceService", "nowhere",
                context.getBean(ServiceProviderSecurityHandler.class)).invoke(noIncomeId)) instanceof SAXParseException);
        // An xmldsig Object inserted as the response's first child breaks the response schema, so
        // this case checks inbound validation after the three outbound ones.
        wire.onResponse = response -> response.insertBefore(response.getOwnerDocument()
                .createElementNS(DS, "Object"), response.getFirstChild());
        assertTrue(assertRefused("Object", () -> acquirer(context.getBean(AcquirerSecurityHandler.class), wire)
                .clarifyCommission(clarifyCommission())) instanceof SAXParseException);
    }

    @Test
    void unknownOperationIsRefused() throws Exception {
        String acquirerMessages = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1";

        // Each body names an operation the service does not have, and the refusal text names the
        // service.
        assertRefused("Wrong Acquirer Service request.", () -> dispatch("http://schemas.mirono.ru/spg/acquirer/service/v1",
                "AcquirerServiceInterfaceService", "acquirer", context.getBean(AcquirerSecurityHandler.class))
                .invoke(message(acquirerMessages, "cancelPaymentRequest")));
        assertRefused("Wrong Notification Service request.", () -> dispatch("http://schemas.mirono.ru/spg/notification/service/v1",
                "NotificationServiceInterfaceService", "notification", context.getBean(NotificationSecurityHandler.class))
                .invoke(message("http://schemas.mirono.ru/spg/notification/service/messages/v1", "cancelNotificationRequest")));
        assertRefused("Wrong Service Provider Service request.", () -> dispatch(SP_NS, "ServiceProviderServiceInterfaceService",
                "sp", context.getBean(ServiceProviderSecurityHandler.class))
                .invoke(message("http://schemas.mirono.ru/spg/sp/service/messages/v1", "cancelPaymentRequest")));
    }

    @Test
    void cryptoCallIsRetriedAndItsLastFailureSurfaces() throws Exception {
        SignWebServicePortType crypto = context.getBean(SignWebServicePortType.class);
        AtomicInteger calls = new AtomicInteger();
        AtomicInteger failures = new AtomicInteger();
        // Counts each signXml call. Calls up to the number in failures throw, and later calls go
        // to the shared crypto bean; checkSignXml passes through without being counted.
        SignWebServicePortType flaky = new SignWebServicePortType() {
            @Override
            public byte[] signXml(byte[] xml) {
                if (calls.incrementAndGet() <= failures.get()) {
                    throw new WebServiceException("crypto failure " + calls.get());
                }
                return crypto.signXml(xml);
            }

            @Override
            public CheckResultResponse checkSignXml(byte[] xml) {
                return crypto.checkSignXml(xml);
            }
        };
        // The separate context gives the handler the counting crypto service. The servers keep the
        // crypto from start, so only the caller's signing is counted; the context closes at the
        // end of the try block.
        try (AnnotationConfigApplicationContext callerContext = new AnnotationConfigApplicationContext()) {
            callerContext.registerBean(SignWebServicePortType.class, () -> flaky);
            callerContext.registerBean(NotificationSecurityHandler.class, () -> {
                NotificationSecurityHandler handler = new NotificationSecurityHandler(true, true);
                handler.setCsReqQuantity(3);
                handler.setCsReqDelay(1);
                return handler;
            });
            // Registered beans are created only when the context is refreshed, so getBean must
            // come after this.
            callerContext.refresh();
            Handler<?> handler = callerContext.getBean(NotificationSecurityHandler.class);

            // Two failures with three attempts: calls 1 and 2 throw and call 3 signs. The result
            // code is 0 and the count stops at 3, so each request signs exactly once.
            failures.set(2);
            assertEquals(0, notification(handler).sendNotification(notification(info())).getResponseResult().getCode());
            assertEquals(3, calls.get());

            // Three failures with three attempts: calls 1, 2 and 3 all throw and no fourth call is
            // made, so the third failure's message reaches the caller.
            calls.set(0);
            failures.set(3);
            assertRefused("crypto failure 3", () -> notification(handler).sendNotification(notification(info())));
            assertEquals(3, calls.get());
        }
    }

    @Test
    void acquirerClarifyCommissionGoesUnsignedWithSignOutXmlOff() throws Exception {
        AcquirerSecurityHandler handler = bean(new AcquirerSecurityHandler(false, true));
        handler.setCsReqQuantity(1);

        var response = acquirer(handler, wire).clarifyCommission(clarifyCommission());

        // Searches the whole request that Wire recorded after the handler ran, so a Signature at
        // any depth would be counted.
        assertEquals(0, wire.sent.getElementsByTagNameNS(DS, "Signature").getLength());
        // BigDecimal.equals compares scale as well as value, so the reply must carry exactly 3.00;
        // 3.0 would fail.
        assertEquals(new BigDecimal("3.00"), response.getClarifyCommissionResult().getAmount());
    }

    @Test
    void serverFaultReachesCallerAsFaultResponse() throws Exception {
        CheckPaymentStatusRequestType request = new CheckPaymentStatusRequestType();
        request.setRequestHeader(header());
        request.setPaymentUUID("no-such-payment");

        // No Wire in the chain; the server's fault reaches the caller as FaultResponse, whose
        // faultInfo carries the code and the message.
        FaultResponse fault = assertThrows(FaultResponse.class, () ->
                merchant(context.getBean(MerchantSecurityHandler.class)).checkPaymentStatus(request));

        assertEquals(1, fault.getFaultInfo().getCode());
        assertTrue(fault.getFaultInfo().getMessage().contains("no-such-payment"));
    }

}
