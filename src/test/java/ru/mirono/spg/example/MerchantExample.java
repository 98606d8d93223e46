package ru.mirono.spg.example;

import java.math.BigDecimal;
import java.net.URL;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.Handler;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import com.otr.sufd.cryptowebservice.SignWebServicePortType;

import ru.mirono.schemas.spg.merchant.service.payment.status.v1.CheckPaymentStatusRequestType;
import ru.mirono.schemas.spg.merchant.service.payment.status.v1.CheckPaymentStatusResponseType;
import ru.mirono.schemas.spg.merchant.service.v1.MerchantService;
import ru.mirono.schemas.spg.merchant.service.v1.MerchantServiceInterface;
import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.payment.details.v1.PaymentDetailsType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentMerchantResponseType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentRequestType;
import ru.mirono.spg.merchant.service.handler.MerchantSecurityHandler;
import ru.mirono.spg.stub.CryptoServiceStandIn;
import ru.mirono.spg.stub.MerchantServiceStandIn;
import ru.mirono.spg.stub.StandInServer;
import ru.mirono.xsd.spg.organization.AccountType;
import ru.mirono.xsd.spg.organization.OrganizationType;

/**
 * A caller of the merchant service: registers a payment at the merchant stand-in through the
 * MerchantSecurityHandler, then checks its status. Argument: the port of the stand-in (18080).
 */
@Configuration
public class MerchantExample {

    /**
     * Spring keeps one instance of this bean, so the lookup in main hands the server this same
     * object.
     */
    @Bean
    public SignWebServicePortType signWebService() {
        return new CryptoServiceStandIn();
    }

    @Bean
    public MerchantSecurityHandler merchantSecurityHandler() {
        MerchantSecurityHandler handler = new MerchantSecurityHandler(true, true);
        handler.setCsReqQuantity(3);
        return handler;
    }

    @SuppressWarnings("rawtypes")
    public static void main(String[] args) throws Exception {
        // With no argument the port is 18080; a non-numeric argument throws NumberFormatException
        // before anything is started.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        // Try-with-resources closes the context after the inner finally has stopped the server.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(MerchantExample.class)) {
            Endpoint server = StandInServer.publish(new MerchantServiceStandIn(), port, "merchant",
                    context.getBean(SignWebServicePortType.class));
            try {
                MerchantServiceInterface merchant = new MerchantService(
                        new URL("http://127.0.0.1:" + port + "/merchant?wsdl"),
                        new QName("http://schemas.mirono.ru/spg/merchant/service/v1", "MerchantServiceInterfaceService"))
                        .getMerchantServicePort();
                Binding binding = ((BindingProvider) merchant).getBinding();
                // JAX-WS returns a copy of the chain, so the handler takes effect only once the
                // list is set back on the binding.
                List<Handler> chain = binding.getHandlerChain();
                chain.add(context.getBean(MerchantSecurityHandler.class));
                binding.setHandlerChain(chain);

                AccountType account = new AccountType();
                account.setAccountNumber("40702810900000000001");
                account.setBIK("044525000");
                OrganizationType payee = new OrganizationType();
                payee.setName("ООО Получатель");
                payee.setINN("7700000000");
                payee.setKPP("770001001");
                payee.setAccount(account);
                PaymentDetailsType details = new PaymentDetailsType();
                details.setAmount(new BigDecimal("1500.00"));
                details.setPurpose("Оплата услуг");
                details.setPayee(payee);
                RegisterPaymentRequestType register = new RegisterPaymentRequestType();
                register.setRequestHeader(header());
                register.setPaymentDetails(details);
                RegisterPaymentMerchantResponseType registered = merchant.registerPayment(register);
                System.out.println("registerPayment: result " + registered.getResponseResult().getCode()
                        + ", paymentUUID " + registered.getPaymentUUID());

                CheckPaymentStatusRequestType check = new CheckPaymentStatusRequestType();
                check.setRequestHeader(header());
                // The paymentUUID issued by registration ties this status check to that payment.
                check.setPaymentUUID(registered.getPaymentUUID());
                CheckPaymentStatusResponseType status = merchant.checkPaymentStatus(check);
                System.out.println("checkPaymentStatus: result " + status.getPaymentStatusResult().getResult().getCode()
                        + ", confirmed " + (status.getPaymentStatusResult().getConfirmation() != null));
            } finally {
                // Runs even when a call throws, so the port is released before the context closes.
                server.stop();
            }
        }
    }

    private static HeaderRequestType header() throws Exception {
        HeaderRequestType header = new HeaderRequestType();
        // A new random messageId for each request, so the two calls never share one.
        header.setMessageId(UUID.randomUUID().toString());
        header.setTimestamp(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
        header.setSenderId("merchant-example");
        return header;
    }

}
