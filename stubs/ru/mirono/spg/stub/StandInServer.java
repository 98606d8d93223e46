/*
 * Part of the stand-in partner servers (acquirer, merchant, notification, service provider):
 * publishes one of them on 127.0.0.1 with the response-signing handler, and builds the parts that
 * all their answers share.
 */
package ru.mirono.spg.stub;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.Handler;

import com.otr.sufd.cryptowebservice.SignWebServicePortType;

import ru.mirono.schemas.spg.service.common.v1.HeaderResponseType;
import ru.mirono.schemas.spg.service.common.v1.ResultResponseType;

public final class StandInServer {

    private StandInServer() {
    }

    /**
     * Publishes the stand-in at http://127.0.0.1:port/path; its WSDL is at that address + "?wsdl".
     */
    @SuppressWarnings("rawtypes")
    public static Endpoint publish(Object standIn, int port, String path, SignWebServicePortType securityService) {
        Endpoint endpoint = Endpoint.create(standIn);
        List<Handler> chain = new ArrayList<Handler>();
        chain.add(new ResponseSigningHandler(securityService));
        endpoint.getBinding().setHandlerChain(chain);
        endpoint.publish("http://127.0.0.1:" + port + "/" + path);
        return endpoint;
    }

    static HeaderResponseType responseHeader() {
        HeaderResponseType header = new HeaderResponseType();
        header.setMessageId(UUID.randomUUID().toString());
        header.setTimestamp(now());
        return header;
    }

    static ResultResponseType result(int code, String message) {
        ResultResponseType result = new ResultResponseType();
        result.setCode(code);
        result.setMessage(message);
        return result;
    }

    static ResultResponseType unknownPayment(String paymentUUID) {
        return result(1, "Unknown paymentUUID: " + paymentUUID);
    }

    static XMLGregorianCalendar now() {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
        } catch (DatatypeConfigurationException ex) {
            throw new IllegalStateException(ex);
        }
    }

}
