package ru.mirono.spg.common.service.handler;

import java.io.ByteArrayOutputStream;

import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Общая часть SOAP-обработчиков: журналирование сообщений и обработка ошибок (SOAP Fault).
 */
public abstract class BaseHandler implements SOAPHandler<SOAPMessageContext> {

    private Logger logger = LoggerFactory.getLogger(getClass().getName());

    /**
     * Writes the whole SOAP message to the debug log. A message that cannot be written is logged
     * as an error and left as it is.
     */
    protected void logSoapMessage(SOAPMessage soapMessage) {
        if (!logger.isDebugEnabled()) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            soapMessage.writeTo(out);
            logger.debug(out.toString("UTF-8"));
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
        }
    }

    /**
     * Logs the fault message and lets it go on to the caller unchanged.
     */
    @Override
    public boolean handleFault(SOAPMessageContext messageContext) {
        logger.debug("SOAP Fault message:");
        logSoapMessage(messageContext.getMessage());
        return true;
    }

}
