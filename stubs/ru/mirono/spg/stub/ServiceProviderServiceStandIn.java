/*
 * Stand-in for the partner service provider service (ServiceProviderServiceInterfaceService,
 * port ServiceProviderServicePort), which has no port class: a Provider that answers a
 * confirmPaymentRequest of the SP messages namespace with a confirmPaymentResponse. Anything else
 * is answered with a SOAP fault. Publish it with StandInServer.
 */
package ru.mirono.spg.stub;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceProvider;

import org.w3c.dom.Document;

import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmPaymentRequestType;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmPaymentResponseType;

@WebServiceProvider(serviceName = "ServiceProviderServiceInterfaceService", portName = "ServiceProviderServicePort",
        targetNamespace = "http://schemas.mirono.ru/spg/sp/service/v1")
@ServiceMode(Service.Mode.MESSAGE)
public class ServiceProviderServiceStandIn implements Provider<SOAPMessage> {

    public static final String MESSAGES_NAMESPACE = "http://schemas.mirono.ru/spg/sp/service/messages/v1";

    @Override
    public SOAPMessage invoke(SOAPMessage request) {
        try {
            Document body = request.getSOAPBody().extractContentAsDocument();
            if (!MESSAGES_NAMESPACE.equals(body.getDocumentElement().getNamespaceURI())
                    || !"confirmPaymentRequest".equals(body.getDocumentElement().getLocalName())) {
                throw new WebServiceException("Unknown operation: " + body.getDocumentElement().getLocalName());
            }
            JAXBContext context = JAXBContext.newInstance(ConfirmPaymentRequestType.class, ConfirmPaymentResponseType.class);
            ConfirmPaymentRequestType confirm = context.createUnmarshaller()
                    .unmarshal(body, ConfirmPaymentRequestType.class).getValue();
            ConfirmPaymentResponseType response = new ConfirmPaymentResponseType();
            response.setResponseHeader(StandInServer.responseHeader());
            response.setRequestHeader(confirm.getRequestHeader());
            response.setResponseResult(StandInServer.result(0, null));
            SOAPMessage answer = MessageFactory.newInstance().createMessage();
            context.createMarshaller().marshal(new JAXBElement<ConfirmPaymentResponseType>(
                    new QName(MESSAGES_NAMESPACE, "confirmPaymentResponse"), ConfirmPaymentResponseType.class, response),
                    answer.getSOAPBody());
            answer.saveChanges();
            return answer;
        } catch (WebServiceException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new WebServiceException(ex);
        }
    }

}
