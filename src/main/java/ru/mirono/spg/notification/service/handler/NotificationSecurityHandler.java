/*
 * A SOAP handler that intercepts messages of the notification service. It logs every message and
 * finds the operation name from the SOAP body. For the notification service it checks outbound
 * requests against the XSD and can sign them through the injected crypto web service. It checks
 * inbound responses against the same XSD and can verify their signature. init must run before
 * handleMessage, because it builds the parser factory, the class loader and the validator. The
 * setters for the attempt count and the delay control retries of both crypto calls.
 */
package ru.mirono.spg.notification.service.handler;

import com.otr.sufd.cryptowebservice.CheckResultResponse;
import com.otr.sufd.cryptowebservice.SignWebServicePortType;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import ru.mirono.spg.common.service.handler.BaseHandler;

public class NotificationSecurityHandler extends BaseHandler {
	
	private Logger logger = LoggerFactory.getLogger(this.getClass().getName());
	/**
	 * Идентификатор пространства имен.
	 */
	private static final String HTTP_WWW_W3_ORG_2001_XMLSCHEMA = "http://www.w3.org/2001/XMLSchema";

	/**
	 * Local part of the WSDL service name; messages of other services are only logged and passed
	 * through.
	 */
	private static final String NOTIFICATION_SERVICE_NAME = "NotificationServiceInterfaceService";
	private static final String NOTIFICATION_REQUEST_OPERATION_NAME_SEND = "sendNotificationRequest";
	private static final String NOTIFICATION_RESPONSE_OPERATION_NAME_SEND = "sendNotificationResponse";
	private static final String NOTIFICATION_SERVICE_XSD = "wsdl/xsd/notification/spg-notification-service-messages-v1.xsd";
	private static final String NOTIFICATION_SERVICE_MESSAGES_V1_NAMESPACE = "http://schemas.mirono.ru/spg/notification/service/messages/v1";
	/**
	 * XML-DSig namespace, used only to detect a Signature element anywhere in an inbound body.
	 */
	private static final String NOTIFICATION_SERVICE_SIGNATURE_NAMESPACE = "http://www.w3.org/2000/09/xmldsig#";
	private static final String NOTIFICATION_RESPONSE_OPERATION_SEND_SIGNATURE_ELEMENT = "Signature";
	
	/**
	 * Сервис цифровой подписи.
	 */
	@Autowired
	private SignWebServicePortType securityService;
	

	/**
	 * Фабрика DOM парсеров.
	 */
	private DocumentBuilderFactory dbfDoc;
	
	/**
	 * Загрузчик ресурсов.
	 */
	private ClassLoader classLoader;

	/**
	 * Валидатор XML сообщений в соответствии XSD файлам запросов.
	 */
	private javax.xml.validation.Validator notificationSchemaValidator;
	
	/**
	 * Флаг необходимости подписи исходящего сообщения
	 */
	private boolean signOutXML;
	
	/**
	 * Флаг необходимости проверки цифровой подписи входящего сообщения
	 */
	private boolean checkSignature;
	
	/**
	 * Number of crypto-service attempts per call. At zero, no call is made at all.
	 */
	private int csReqQuantity;

	/**
	 * Pause in milliseconds between failed attempts; it is logged divided by 1000 with integer
	 * division, so 1500 logs as 1.
	 */
	private long csReqDelay;
	
	/**
	 * Runs after dependency injection, so classLoader is set before the schema lookup uses it.
	 */
	@PostConstruct
	public void init() {
		dbfDoc = DocumentBuilderFactory.newInstance();
		dbfDoc.setNamespaceAware(true);
		// Запрет DOCTYPE для защиты от внешних сущностей
		try {
			dbfDoc.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException ex) {
			logger.error(ex.getMessage(), ex);
		}
		classLoader = Thread.currentThread().getContextClassLoader();
		initNotificationValidationSchema();
	}
	
	
	/**
	 * Both flags are fixed at construction; retry settings come later through the setters.
	 */
	public NotificationSecurityHandler(boolean signOutXML, boolean checkSignature) {
		this.signOutXML = signOutXML;
		this.checkSignature = checkSignature;
	}

	/**
	 * Returns a new empty set, so the handler claims no SOAP headers.
	 */
	@Override
	public Set<QName> getHeaders() {
		return new HashSet<QName>();
	}

	@Override
	public boolean handleMessage(SOAPMessageContext messageContext) {
		try {
			// Assumes the runtime has filled in the WSDL service and the direction properties; the
			// direction Boolean is unboxed below.
			QName serviceQname = (QName) messageContext.get(MessageContext.WSDL_SERVICE);
			String serviceName = serviceQname.getLocalPart();
			Boolean outMessageIndicator = (Boolean) messageContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
			SOAPMessage soapMessage = messageContext.getMessage();
			SOAPBody soapBody = soapMessage.getSOAPBody();
	        // Only element children count; if the body holds several, the last element's local
	        // name becomes the operation name.
	        NodeList nodeList =soapBody.getChildNodes();
	        String operationName = null;
	        if (nodeList != null) {
		        int nodeLength = nodeList.getLength();
		        for( int i = 0; i < nodeLength; i++) { 
		            Node node = nodeList.item(i);
		            if ( node.getNodeType() == Node.ELEMENT_NODE) {
		            	operationName = node.getLocalName();
		            }
		           	
		        }
	        }
			if (outMessageIndicator) {
				logger.debug("ServiceName: '{}', operationName: '{}', Outbound SOAP message:", serviceName, operationName);				
			} else {
				logger.debug("ServiceName: '{}', operationName: '{}', Inbound SOAP message:", serviceName, operationName);
			}
			this.logSoapMessage(soapMessage);
			// The schema is rebuilt from the XSD resource on every notification message, replacing
			// the validator created in init.
			if (NOTIFICATION_SERVICE_NAME.equals(serviceName)) {
				initNotificationValidationSchema();
				if (outMessageIndicator) {
					// Outbound traffic must be the send request, and inbound traffic must be the
					// send response; anything else is rejected with an exception.
					if (!NOTIFICATION_REQUEST_OPERATION_NAME_SEND.equals(operationName)) {
						throw new RuntimeException("Wrong Notification Service request.");
					}
					Node requestNode = soapBody.getElementsByTagNameNS(NOTIFICATION_SERVICE_MESSAGES_V1_NAMESPACE, NOTIFICATION_REQUEST_OPERATION_NAME_SEND).item(0);
					dbfDoc.setNamespaceAware(true);
					validateNotificationServiceMessage(requestNode);
					// подписываем исходящий запрос
					if (signOutXML) {
						// Serialises the request element and parses it into a standalone document,
						// so signing can replace the element without touching the live SOAP tree.
						Document requestNodeDoc = dbfDoc.newDocumentBuilder().parse(new ByteArrayInputStream(nodeToString(requestNode).getBytes("UTF-8"))); 
						Document requestNodeDocResult = this.signNodeByCriteriaNS(requestNodeDoc, NOTIFICATION_SERVICE_MESSAGES_V1_NAMESPACE, NOTIFICATION_REQUEST_OPERATION_NAME_SEND);
						// The whole body is replaced by the signed document; saveChanges makes the
						// rewritten message the one that is sent.
						soapBody.removeContents();
						soapBody.addDocument(requestNodeDocResult);
						soapMessage.saveChanges();
					}
					logger.debug("ServiceName: '{}', operationName: '{}', Outbound SOAP message after SignXML:", serviceName, operationName);
					this.logSoapMessage(soapMessage);
				} else {
					if (!NOTIFICATION_RESPONSE_OPERATION_NAME_SEND.equals(operationName)) {
						throw new RuntimeException("Wrong Notification Service response.");
					}
					Node requestNode = soapBody.getElementsByTagNameNS(NOTIFICATION_SERVICE_MESSAGES_V1_NAMESPACE, NOTIFICATION_RESPONSE_OPERATION_NAME_SEND).item(0);
					if (requestNode == null) {
						logger.error("Ошибка валидации. Отсутствует элемент \'{}\' c namespace \'{}\'.", NOTIFICATION_RESPONSE_OPERATION_NAME_SEND, NOTIFICATION_SERVICE_MESSAGES_V1_NAMESPACE);
						throw new RuntimeException("Ошибка валидации. Отсутствует головной элемент.");
					}
					validateNotificationServiceMessage(requestNode);
					// Only the presence of a Signature element is checked here; the actual check
					// sends the response element to the crypto service.
					if (checkSignature) {
						// Ответ нотификационного сервиса должен содержать элемент 'Signature', его цифровая подпись проверяется
						NodeList signatureNodeList = soapBody.getElementsByTagNameNS(NOTIFICATION_SERVICE_SIGNATURE_NAMESPACE, NOTIFICATION_RESPONSE_OPERATION_SEND_SIGNATURE_ELEMENT);
						if (signatureNodeList != null && signatureNodeList.getLength() > 0) {
							checkMessageSignature(requestNode);
						} else {
							throw new RuntimeException("Отсутствует ЭЦП.");
						}
					}
				}
			}
			// Returning true lets the handler chain continue. Any failure above, including
			// validation and signature errors, is logged and rethrown wrapped in a
			// RuntimeException.
			return true;
		} catch (Exception se) {
			logger.error(se.getMessage(), se);
			throw new RuntimeException("SOAPException was thrown.", se);
		}				
	}
	
	private void initNotificationValidationSchema() {
		// Нотификационный сервис.
		try {
			// Loads the XSD from the classpath through the context class loader captured in init;
			// a schema error stops processing with a RuntimeException.
			Schema notificationServiceSchema = SchemaFactory.newInstance(HTTP_WWW_W3_ORG_2001_XMLSCHEMA).newSchema(classLoader.getResource(NOTIFICATION_SERVICE_XSD));
			notificationSchemaValidator = notificationServiceSchema.newValidator();
		} catch (SAXException ex) {
			logger.error(ex.getMessage(), ex);
			throw new RuntimeException(ex);
		}
	}	
	
	/**
	 * Tries checkSignXml up to csReqQuantity times and stops at the first call that does not
	 * throw. For example, with 3 attempts and a 2000 ms delay, failures on attempts 1 and 2 each
	 * sleep 2000 ms, and a failure on attempt 3 is rethrown.
	 */
	public void checkMessageSignature(Node requestNode) throws Exception {
		// Проверка цифровой подписи
		CheckResultResponse checkResult = null;
		for (int i = 0; i < csReqQuantity; i++) {
			try {
				logger.debug("Выполнение вызова метода checkSignXml крипто-сервиса. Попытка \'{}\'.", i + 1);
				checkResult = securityService.checkSignXml(nodeToString(requestNode).getBytes("UTF-8"));
				break;
			} catch (Exception ex) {
				logger.error("Во время выполнения метода checkSignXml крипто-сервиса на попытке \'{}\' возникла ошибка.", i + 1);
				logger.error(ex.getMessage(), ex);
				if ((i + 1) != csReqQuantity) {
					logger.debug("Выполнение задержки в \'{}\' секунд, перед повторным вызовом крипто-сервиса.", (csReqDelay / 1000));

					Thread.sleep(csReqDelay);
				} else {
					throw ex;
				}
			}
		}
		// A null result (for example with zero attempts) and any result code other than VALID,
		// compared case-insensitively, both end in an exception.
		if (checkResult != null) {
			if (!"VALID".equalsIgnoreCase(checkResult.getResultCode())) {
				throw new RuntimeException("Неверная ЭЦП.");
			}
		} else {
			throw new RuntimeException("Неверная ЭЦП. checkResult = null.");
		}
	}
	
	/**
	 * Replaces every element matching the namespace and name with the signed XML returned by the
	 * crypto service. Signing uses the same retry rule as checkMessageSignature.
	 */
	private Document signNodeByCriteriaNS(Document doc, String namespaceNode, String nameNode) throws Exception {
		
		Node beforeSignedNode = null;


		// Подписываем все узлы
		NodeList nodeList = doc.getElementsByTagNameNS(namespaceNode, nameNode);
		// Each replaced element is taken out of the list, so this count is fixed up front.
		int countNode = nodeList.getLength();

		for (int i = 0; i < countNode; i++) {
			beforeSignedNode = nodeList.item(i);

			// Вызываем сервис подписи
			byte[] signed = null;
			for (int j = 0; j < csReqQuantity; j++) {
				try {
					logger.debug("Выполнение вызова метода signXml крипто-сервиса. Попытка \'{}\'.", j + 1);
					signed = securityService.signXml(nodeToString(beforeSignedNode).getBytes("UTF-8"));
					break;
				} catch (Exception ex) {
					logger.error("Во время выполнения метода signXml крипто-сервиса на попытке \'{}\' возникла ошибка.", j + 1);
					logger.error(ex.getMessage(), ex);
					if ((j + 1) != csReqQuantity) {
						logger.debug("Выполнение задержки в \'{}\' секунд, перед повторным вызовом крипто-сервиса.", (csReqDelay / 1000));
						Thread.sleep(csReqDelay);
					} else {
						throw ex;
					}
				}
			}
			
			// The signed bytes are parsed with the DOCTYPE-disallowing factory. Their first child
			// is imported into doc, because a node from another document cannot be inserted
			// directly.
			Document xmlDoc = dbfDoc.newDocumentBuilder().parse(new ByteArrayInputStream(signed));
			// конвертируем document в элемент для вставки в DOM дерево документа
			Node newNode = doc.importNode(xmlDoc.getChildNodes().item(0), true);

			Node parent = beforeSignedNode.getParentNode();
			parent.replaceChild(newNode, beforeSignedNode);
		}


		return doc;
	}
	
    /**
     * Serialises a node without an XML declaration. On a transform error it logs and returns
     * whatever was written, possibly an empty string.
     */
    private String nodeToString(Node node) {
        StringWriter sw = new StringWriter();
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.transform(new DOMSource(node), new StreamResult(sw));
        } catch (TransformerException te) {
            logger.error("nodeToString Transformer Exception");
        }
        return sw.toString();
    }
	
	/**
	 * Synchronized because all messages share a single Validator instance.
	 */
	private synchronized void validateNotificationServiceMessage(Node requestNode) throws Exception {
		try {
			notificationSchemaValidator.validate(new DOMSource(requestNode));	
		} catch (Exception ex) {
			logger.error("Ошибка валидации.");
			throw ex;
		}
	}
	
	/**
	 * Nothing is released when the exchange ends.
	 */
	@Override
	public void close(MessageContext context) {
	}
	
	//setters
	public void setCsReqQuantity(int csReqQuantity) {
		// Must be set before handling messages; the field default of 0 means no crypto call is
		// attempted.
		this.csReqQuantity = csReqQuantity;
	}

	public void setCsReqDelay(long csReqDelay) {
		this.csReqDelay = csReqDelay;
	}
	
}
