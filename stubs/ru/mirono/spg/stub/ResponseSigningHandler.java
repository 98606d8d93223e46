/*
 * Part of the stand-in partner servers: the server-side handler that signs every response
 * element through the crypto web service, as the partner services do. Faults go out unsigned.
 */
package ru.mirono.spg.stub;

import java.util.Collections;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import com.otr.sufd.cryptowebservice.SignWebServicePortType;

public class ResponseSigningHandler implements SOAPHandler<SOAPMessageContext> {

    private final SignWebServicePortType securityService;

    public ResponseSigningHandler(SignWebServicePortType securityService) {
        this.securityService = securityService;
    }

    @Override
    public boolean handleMessage(SOAPMessageContext messageContext) {
        if (!(Boolean) messageContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) {
            return true;
        }
        try {
            SOAPMessage soapMessage = messageContext.getMessage();
            SOAPBody soapBody = soapMessage.getSOAPBody();
            byte[] signed = securityService.signXml(CryptoServiceStandIn.serialize(soapBody.extractContentAsDocument()));
            soapBody.addDocument(CryptoServiceStandIn.parse(signed));
            soapMessage.saveChanges();
        } catch (Exception ex) {
            throw new WebServiceException(ex);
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
        return Collections.emptySet();
    }

}
