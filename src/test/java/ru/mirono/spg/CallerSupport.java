/*
 * Starts, once per test class, a Spring context holding a crypto service and four security
 * handlers, then publishes four servers on one loopback port under the paths acquirer, merchant,
 * notification and sp, each given that crypto service. Clients for merchant, acquirer and
 * notification are built from the published WSDL, while dispatch joins a path with no WSDL;
 * withChain installs the handlers in both cases. The builders produce requests the servers accept,
 * so a test breaks one rule by changing one field, and Wire sits in a chain to record requests and
 * alter responses.
 */
package ru.mirono.spg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Service;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.ws.soap.SOAPBinding;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.w3c.dom.Element;

import com.otr.sufd.cryptowebservice.SignWebServicePortType;

import ru.mirono.schemas.spg.acquirer.service.v1.AcquirerService;
import ru.mirono.schemas.spg.acquirer.service.v1.AcquirerServiceInterface;
import ru.mirono.schemas.spg.merchant.service.v1.MerchantService;
import ru.mirono.schemas.spg.merchant.service.v1.MerchantServiceInterface;
import ru.mirono.schemas.spg.notification.service.v1.NotificationService;
import ru.mirono.schemas.spg.notification.service.v1.NotificationServiceInterface;
import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmPaymentInformationType;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmPaymentRequestType;
import ru.mirono.schemas.spg.service.payment.details.v1.PaymentDetailsType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentRequestType;
import ru.mirono.spg.acquirer.service.handler.AcquirerSecurityHandler;
import ru.mirono.spg.merchant.service.handler.MerchantSecurityHandler;
import ru.mirono.spg.notification.service.handler.NotificationSecurityHandler;
import ru.mirono.spg.sp.service.handler.ServiceProviderSecurityHandler;
import ru.mirono.spg.stub.AcquirerServiceStandIn;
import ru.mirono.spg.stub.CryptoServiceStandIn;
import ru.mirono.spg.stub.MerchantServiceStandIn;
import ru.mirono.spg.stub.NotificationServiceStandIn;
import ru.mirono.spg.stub.ServiceProviderServiceStandIn;
import ru.mirono.spg.stub.StandInServer;
import ru.mirono.xsd.spg.organization.AccountType;
import ru.mirono.xsd.spg.organization.OrganizationType;
import ru.mirono.xsd.spg.paymentinfo.FinalPayment;
import ru.mirono.xsd.spg.paymentinfo.Income;

/**
 * What a caller does: a Spring context with the crypto service and the four handlers, the
 * stand-in servers on loopback ports, ports built with the two-argument constructors.
 */
public abstract class CallerSupport {

    /**
     * The xmldsig namespace of Signature elements; assertSigned joins it to a local name, and
     * tests pass it to children and getElementsByTagNameNS.
     */
    static final String DS = "http://www.w3.org/2000/09/xmldsig#";
    static final String SP_NS = "http://schemas.mirono.ru/spg/sp/service/v1";
    static final String CONFIRM_NS = "http://schemas.mirono.ru/spg/service/confirm/payment/v1";
    static final String PAYMENT_INFO_NS = "http://mirono.ru/xsd/spg/PaymentInfo";

    /**
     * Shared by every test of every subclass. start creates it and stop closes it, so bean,
     * assertSigned and context.getBean only work between the two.
     */
    static AnnotationConfigApplicationContext context;
    /**
     * One port serves all four servers, which differ only by path; wsdl and dispatch build their
     * addresses from it.
     */
    static int port;
    static List<Endpoint> servers = new ArrayList<Endpoint>();

    /**
     * Handlers made here are Spring beans, so the container injects the crypto bean into them.
     * Each has both flags on and two crypto attempts; the retry test shows this count is the total
     * number of tries.
     */
    @Configuration
    static class Beans {

        @Bean
        SignWebServicePortType signWebService() {
            return new CryptoServiceStandIn();
        }

        @Bean
        AcquirerSecurityHandler acquirerSecurityHandler() {
            AcquirerSecurityHandler handler = new AcquirerSecurityHandler(true, true);
            handler.setCsReqQuantity(2);
            return handler;
        }

        @Bean
        MerchantSecurityHandler merchantSecurityHandler() {
            MerchantSecurityHandler handler = new MerchantSecurityHandler(true, true);
            handler.setCsReqQuantity(2);
            return handler;
        }

        @Bean
        NotificationSecurityHandler notificationSecurityHandler() {
            NotificationSecurityHandler handler = new NotificationSecurityHandler(true, true);
            handler.setCsReqQuantity(2);
            return handler;
        }

        @Bean
        ServiceProviderSecurityHandler serviceProviderSecurityHandler() {
            ServiceProviderSecurityHandler handler = new ServiceProviderSecurityHandler(true, true);
            handler.setCsReqQuantity(2);
            return handler;
        }
    }

    /**
     * The context must exist before its crypto bean can go to the servers, and the port must be
     * picked before anything binds to it. The port is only known to be free when it is probed;
     * after that, all four servers publish on it.
     */
    @BeforeAll
    static void start() throws IOException {
        context = new AnnotationConfigApplicationContext(Beans.class);
        port = freePort();
        SignWebServicePortType crypto = context.getBean(SignWebServicePortType.class);
        servers.add(StandInServer.publish(new AcquirerServiceStandIn(), port, "acquirer", crypto));
        servers.add(StandInServer.publish(new MerchantServiceStandIn(), port, "merchant", crypto));
        servers.add(StandInServer.publish(new NotificationServiceStandIn(), port, "notification", crypto));
        servers.add(StandInServer.publish(new ServiceProviderServiceStandIn(), port, "sp", crypto));
    }

    @AfterAll
    static void stop() {
        // Stops every endpoint, then empties the shared list so the next subclass's start begins
        // with none.
        servers.forEach(Endpoint::stop);
        servers.clear();
        context.close();
    }

    /** A handler made a bean of the caller's context, with the crypto service injected. */
    @SuppressWarnings("unchecked")
    static <T> T bean(T handler) {
        // Injects the context's beans into a handler built outside it, for example one with other
        // flags. initializeBean then runs Spring's init callbacks and post-processors, which may
        // return a different object, hence the cast; toString only supplies the bean name and the
        // handler is not registered.
        context.getAutowireCapableBeanFactory().autowireBean(handler);
        return (T) context.getAutowireCapableBeanFactory().initializeBean(handler, handler.toString());
    }

    static int freePort() throws IOException {
        // Port 0 lets the OS pick a free port. The socket closes when the try block ends, which
        // releases the port for a server or leaves it unbound; the schema test uses an unbound
        // port as an address where nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    static URL wsdl(String path) throws IOException {
        // The generated service classes read this WSDL when they are constructed, so the servers
        // must already be running.
        return new URL("http://127.0.0.1:" + port + "/" + path + "?wsdl");
    }

    static MerchantServiceInterface merchant(Handler<?>... chain) throws IOException {
        // The QName must match the service name in the published WSDL, or building the service
        // fails; the chain is then installed on the returned port.
        return withChain(new MerchantService(wsdl("merchant"), new QName(
                "http://schemas.mirono.ru/spg/merchant/service/v1", "MerchantServiceInterfaceService"))
                .getMerchantServicePort(), chain);
    }

    static AcquirerServiceInterface acquirer(Handler<?>... chain) throws IOException {
        return withChain(new AcquirerService(wsdl("acquirer"), new QName(
                "http://schemas.mirono.ru/spg/acquirer/service/v1", "AcquirerServiceInterfaceService"))
                .getAcquirerServicePort(), chain);
    }

    static NotificationServiceInterface notification(Handler<?>... chain) throws IOException {
        return withChain(new NotificationService(wsdl("notification"), new QName(
                "http://schemas.mirono.ru/spg/notification/service/v1", "NotificationServiceInterfaceService"))
                .getNotificationServicePort(), chain);
    }

    /** A Dispatch of the service, as the caller of a service without a port class joins it. */
    static Dispatch<SOAPMessage> dispatch(String namespace, String serviceName, String path, Handler<?>... chain) {
        // With no WSDL the port name is arbitrary; it only has to be the same in addPort and
        // createDispatch.
        QName portName = new QName(namespace, "Port");
        Service service = Service.create(new QName(namespace, serviceName));
        service.addPort(portName, SOAPBinding.SOAP11HTTP_BINDING, "http://127.0.0.1:" + port + "/" + path);
        // MESSAGE mode hands over the whole SOAP envelope, so the caller and the handlers work on
        // SOAPMessage objects.
        return withChain(service.createDispatch(portName, SOAPMessage.class, Service.Mode.MESSAGE), chain);
    }

    /**
     * setHandlerChain has to be called because getHandlerChain returns a copy. JAX-WS passes
     * outbound messages through the list from first to last and inbound ones from last to first.
     * That order lets Wire, placed after a security handler, see signed requests and alter
     * responses before they are checked.
     */
    @SuppressWarnings("rawtypes")
    static <T> T withChain(T port, Handler<?>... chain) {
        ((BindingProvider) port).getBinding().setHandlerChain(new ArrayList<Handler>(Arrays.asList(chain)));
        return port;
    }

    static HeaderRequestType header() throws Exception {
        HeaderRequestType header = new HeaderRequestType();
        // A random UUID for each header, so every request carries a different message id.
        header.setMessageId(UUID.randomUUID().toString());
        header.setTimestamp(now());
        header.setSenderId("caller");
        return header;
    }

    static XMLGregorianCalendar now() throws Exception {
        // GregorianCalendar holds the current instant in the default zone, so the value has a
        // date, a time and a zone offset.
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
    }

    static XMLGregorianCalendar today() throws Exception {
        GregorianCalendar calendar = new GregorianCalendar();
        // Calendar.MONTH counts from zero, hence the + 1: January is 0 and becomes month 1. With
        // the zone undefined, the xs:date value carries no offset.
        return DatatypeFactory.newInstance().newXMLGregorianCalendarDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), DatatypeConstants.FIELD_UNDEFINED);
    }

    /**
     * Either payment may be null, and JAXB leaves a null element out; spConfirmPayment uses this
     * to send an Income without a FinalPayment.
     */
    static ConfirmPaymentRequestType confirmPayment(String paymentUUID, FinalPayment finalPayment, Income income) throws Exception {
        ConfirmPaymentInformationType info = new ConfirmPaymentInformationType();
        info.setPaymentUUID(paymentUUID);
        info.setFinalPayment(finalPayment);
        info.setIncome(income);
        ConfirmPaymentRequestType request = new ConfirmPaymentRequestType();
        request.setRequestHeader(header());
        request.setPaymentInfo(info);
        return request;
    }

    /** A confirmPaymentRequest of the service provider, confirming an Income. */
    static SOAPMessage spConfirmPayment() throws Exception {
        Income income = new Income();
        income.setIncomeId("IN-1");
        income.setAmount(new BigDecimal("1500.00"));
        income.setIncomeDate(today());
        SOAPMessage request = MessageFactory.newInstance().createMessage();
        // Marshals straight into the SOAP body, with the JAXBElement supplying the element name
        // confirmPaymentRequest in the service-provider messages namespace. A new JAXBContext is
        // built on each call, and nothing is signed here.
        JAXBContext.newInstance(ConfirmPaymentRequestType.class).createMarshaller().marshal(new JAXBElement<ConfirmPaymentRequestType>(
                new QName("http://schemas.mirono.ru/spg/sp/service/messages/v1", "confirmPaymentRequest"),
                ConfirmPaymentRequestType.class, confirmPayment("p-1", null, income)), request.getSOAPBody());
        return request;
    }

    /**
     * Fills every payee field, so the request passes the schema checks and a test can clear one
     * field, such as INN, to break them. The amount keeps its scale, so "1.00" stays at two
     * decimal places.
     */
    static PaymentDetailsType paymentDetails(String amount) {
        AccountType account = new AccountType();
        account.setAccountNumber("40702810900000000001");
        account.setBIK("044525000");
        OrganizationType payee = new OrganizationType();
        payee.setName("Получатель");
        payee.setINN("7700000000");
        payee.setKPP("770001001");
        payee.setAccount(account);
        PaymentDetailsType details = new PaymentDetailsType();
        details.setAmount(new BigDecimal(amount));
        details.setPurpose("Оплата услуг");
        details.setPayee(payee);
        return details;
    }

    static RegisterPaymentRequestType registerPayment(String amount) throws Exception {
        RegisterPaymentRequestType request = new RegisterPaymentRequestType();
        request.setRequestHeader(header());
        request.setPaymentDetails(paymentDetails(amount));
        return request;
    }

    static byte[] bytes(Element element) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An identity transform writes the element and its whole subtree to bytes, which is the
        // form checkSignXml takes.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(element), new StreamResult(out));
        return out.toByteArray();
    }

    /** The element ends with a Signature that the crypto service finds valid. */
    static void assertSigned(Element element) throws Exception {
        // The cast needs the last child node to be an element, so trailing whitespace text would
        // throw ClassCastException. The Signature must come last, which is where propOrder puts it
        // in the bound types.
        Element last = (Element) element.getLastChild();
        assertEquals(DS + "Signature", last.getNamespaceURI() + last.getLocalName());
        // The check uses the context's crypto bean, the same one the servers were published with.
        assertEquals("VALID", context.getBean(SignWebServicePortType.class).checkSignXml(bytes(element)).getResultCode());
    }

    /** Direct children of the element with the given local name, in the given namespace. */
    static List<Element> children(Element parent, String namespace, String localName) {
        List<Element> found = new ArrayList<Element>();
        // Only direct children are visited. Text and comment nodes have a null namespace URI, so
        // namespace.equals rejects them before the cast. No match gives an empty list, and a null
        // namespace argument throws NullPointerException.
        for (org.w3c.dom.Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (namespace.equals(node.getNamespaceURI()) && localName.equals(node.getLocalName())) {
                found.add((Element) node);
            }
        }
        return found;
    }

    /**
     * Placed after a security handler in the chain: it sees each outbound message as the security
     * handler left it, and each inbound one before the security handler, which it may change.
     */
    static class Wire implements SOAPHandler<SOAPMessageContext> {

        /**
         * A deep copy of the outbound payload, so later changes by the runtime do not affect it;
         * null until a message goes out.
         */
        Element sent;
        /**
         * Runs on each inbound payload element. The default does nothing, and tests replace it to
         * remove or change parts of a response.
         */
        Consumer<Element> onResponse = response -> { };

        @Override
        public boolean handleMessage(SOAPMessageContext messageContext) {
            try {
                SOAPBody body = messageContext.getMessage().getSOAPBody();
                // Treats the body's first child node as the payload; the cast would fail if that
                // node were text.
                Element element = (Element) body.getChildElements().next();
                if ((Boolean) messageContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) {
                    sent = (Element) element.cloneNode(true);
                } else {
                    onResponse.accept(element);
                    // Saves the DOM edits into the message, so the security handler that runs next
                    // reads the altered response.
                    messageContext.getMessage().saveChanges();
                }
            } catch (Exception ex) {
                // Wraps any failure, including one thrown by onResponse, so the failure stops the
                // call.
                throw new IllegalStateException(ex);
            }
            return true;
        }

        @Override
        public boolean handleFault(SOAPMessageContext messageContext) {
            return true;
        }

        @Override
        public void close(MessageContext messageContext) {
        }

        @Override
        public Set<QName> getHeaders() {
            return null;
        }
    }

}
