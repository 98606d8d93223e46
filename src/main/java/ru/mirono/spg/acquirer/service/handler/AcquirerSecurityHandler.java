/*
 * Signs outbound requests and checks inbound responses for one named SOAP service, as a JAX-WS
 * handler that calls an injected crypto web service. handleMessage reads the service name, the
 * message direction and the local name of the body's last element child, then logs the message.
 * For the matching service it rebuilds the schema validator and branches by operation. Outbound,
 * the request element is copied into a standalone DOM, chosen elements are swapped for the signed
 * forms that signNodeByCriteriaNS returns, and the result replaces the body; this depends on the
 * operation and on signOutXML. Inbound, the response element must exist and pass the schema, and
 * when checkSignature is set it must carry an XML-DSig Signature that checkMessageSignature
 * accepts. init must run first, and both crypto calls retry up to csReqQuantity times, so the
 * setters must run before any message arrives.
 */
package ru.mirono.spg.acquirer.service.handler;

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

/**
 * Дополнитель SOAP протокола.
 * Выполняет проверку подписи входящих сообщений и подпись исходящих сообщений.
 */
public class AcquirerSecurityHandler extends BaseHandler {

	/**
	 * Each instance gets its own logger, named after the runtime class, so a subclass logs under
	 * its own name.
	 */
	private Logger logger = LoggerFactory.getLogger(this.getClass().getName());	
	
	/**
	 * W3C XML Schema language identifier passed to SchemaFactory.newInstance, so the schema is
	 * compiled as XSD.
	 */
	private static final String HTTP_WWW_W3_ORG_2001_XMLSCHEMA = "http://www.w3.org/2001/XMLSchema";	
	/**
	 * Compared with the local part of the WSDL service QName; messages for any other service are
	 * only logged and pass through unchanged.
	 */
	private static final String ACQUIRER_SERVICE_NAME = "AcquirerServiceInterfaceService";
	
	/**
	 * Outbound body element names for the four request operations; any other name on an outbound
	 * message of this service raises an exception.
	 */
	private static final String ACQUIRER_REQUEST_OPERATION_NAME_CLARIFY_COMMISSION = "clarifyCommissionRequest";
	private static final String ACQUIRER_REQUEST_OPERATION_NAME_REGISTER_PAYMENT = "registerPaymentRequest";	
	private static final String ACQUIRER_REQUEST_OPERATION_NAME_RECEIVE_COMMISSION = "receiveCommissionRequest";
	private static final String ACQUIRER_REQUEST_OPERATION_NAME_CHECK_PAYMENT_STATUS = "checkPaymentStatusRequest";		
	
	/**
	 * Inbound body element names for the four response operations, looked up in the messages
	 * namespace below.
	 */
	private static final String ACQUIRER_RESPONSE_OPERATION_NAME_CLARIFY_COMMISSION = "clarifyCommissionResponse";
	private static final String ACQUIRER_RESPONSE_OPERATION_NAME_REGISTER_PAYMENT = "registerPaymentResponse";	
	private static final String ACQUIRER_RESPONSE_OPERATION_NAME_RECEIVE_COMMISSION = "receiveCommissionResponse";
	private static final String ACQUIRER_RESPONSE_OPERATION_NAME_CHECK_PAYMENT_STATUS = "checkPaymentStatusResponse";	
	
	/**
	 * Classpath path to the XSD, resolved through the context class loader captured in init.
	 */
	private static final String ACQUIRER_SERVICE_XSD = "wsdl/xsd/acquirer/spg-acquirer-service-messages-v1.xsd";
	private static final String ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1";
	/* Подписывается paymentDetails */
	private static final String ACQUIRER_REQUEST_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT_NS = "http://schemas.mirono.ru/spg/service/payment/details/v1";
	/**
	 * Inner element signed on its own before the enclosing request; register payment signs it even
	 * when signOutXML is false.
	 */
	private static final String ACQUIRER_REQUEST_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT = "paymentDetails";
	/* Подписывается paymentDetails */
	private static final String ACQUIRER_REQUEST_OPERATION_CLARIFY_COMMISSION_SIGNATURE_ELEMENT_NS = "http://schemas.mirono.ru/spg/service/payment/details/v1";
	/**
	 * Clarify commission signs this inner element only when signOutXML is true.
	 */
	private static final String ACQUIRER_REQUEST_OPERATION_CLARIFY_COMMISSION_SIGNATURE_ELEMENT = "paymentDetails";

	/* С одинаковым namespace. */
	private static final String ACQUIRER_SERVICE_SIGNATURE_NAMESPACE = "http://www.w3.org/2000/09/xmldsig#";
	/**
	 * All four responses look for the same local name in the XML-DSig namespace, searched anywhere
	 * in the SOAP body rather than only inside the response element.
	 */
	private static final String ACQUIRER_RESPONSE_OPERATION_CLARIFY_COMMISSION_SIGNATURE_ELEMENT = "Signature";	
	private static final String ACQUIRER_RESPONSE_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT = "Signature";
	private static final String ACQUIRER_RESPONSE_OPERATION_RECEIVE_COMMISSION_SIGNATURE_ELEMENT = "Signature";
	private static final String ACQUIRER_RESPONSE_OPERATION_CHECK_PAYMENT_STATUS_SIGNATURE_ELEMENT = "Signature";

	/**
	 * Crypto service port that both signNodeByCriteriaNS and checkMessageSignature call.
	 */
	@Autowired
	private SignWebServicePortType securityService;

	/**
	 * Parser factory shared by every message; init configures it as namespace-aware with DOCTYPE,
	 * XInclude and entity expansion turned off.
	 */
	private DocumentBuilderFactory dbfDoc;
	private ClassLoader classLoader;
	/**
	 * Replaced with a fresh validator on every message for the matching service, and used only
	 * through the synchronized validateAcquirerServiceMessage.
	 */
	private Validator acquirerSchemaValidator;
	
	/**
	 * Set only through the constructor: signOutXML turns on signing of the whole outbound request,
	 * and checkSignature turns on verification of inbound responses.
	 */
	private boolean signOutXML;
	private boolean checkSignature;

	/**
	 * Количество повторных запросов к крипто-сервису, если произошла ошибка
	 */
	private int csReqQuantity;

	/**
	 * Задержка в мс между повторными запросами к крипто-сервису
	 */
	private long csReqDelay;
		
	/**
	 * Runs after injection and before any message; it builds the parser factory, captures the
	 * class loader and compiles the first schema.
	 */
	@PostConstruct
	public void init() {
		/* Document Builder */
		dbfDoc = DocumentBuilderFactory.newInstance();
		dbfDoc.setNamespaceAware(true);
		/* Запрет DOCTYPE для защиты от внешних сущностей */
		try {
			// The feature name is parser-specific; if the parser rejects it, the exception is
			// logged as a warning and startup goes on without it.
			dbfDoc.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException ex) {
			logger.warn(ex.getMessage(), ex);
		}
		dbfDoc.setXIncludeAware(false);
		dbfDoc.setExpandEntityReferences(false);
		// The class loader is captured from the thread that runs init, and it later resolves the
		// XSD path on message threads.
		classLoader = Thread.currentThread().getContextClassLoader();
		initAcquirerValidationSchema();
	}

	/**
	 * csReqQuantity and csReqDelay stay zero until their setters run; with zero attempts,
	 * checkMessageSignature gets no result and throws.
	 */
	public AcquirerSecurityHandler(boolean signOutXML, boolean checkSignature) {
		super();
		this.signOutXML = signOutXML;
		this.checkSignature = checkSignature;
	}

	@Override
	public Set<QName> getHeaders() {
		// An empty set means the handler declares no SOAP header elements as understood.
		return new HashSet<QName>();
	}
	
	@Override
	public boolean handleMessage(SOAPMessageContext messageContext) {			
		try {			
			// The WSDL service, direction flag and message are read from the JAX-WS context; the
			// Boolean direction flag is unboxed directly below.
			QName serviceQname = (QName) messageContext.get(MessageContext.WSDL_SERVICE);
			String serviceName = serviceQname.getLocalPart();
			Boolean outMessageIndicator = (Boolean) messageContext.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
			SOAPMessage soapMessage = messageContext.getMessage();
			SOAPBody soapBody = soapMessage.getSOAPBody();
			NodeList nodeList = soapBody.getChildNodes();
			String operationName = null;
			if (null != nodeList) {
				int nodeLength = nodeList.getLength();
				// Only element nodes count, so whitespace text is skipped; operationName ends as
				// the local name of the last element child, e.g. a body holding just one
				// clarifyCommissionRequest yields "clarifyCommissionRequest".
				for (int i = 0; i < nodeLength; i++) {
					Node node = nodeList.item(i);
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						operationName = node.getLocalName();
					}
				}
			}
			// The message is logged before any change; for outbound messages of this service it is
			// logged again after signing.
			if (outMessageIndicator) {
				logger.debug("ServiceName: '{}', operationName: '{}', Outbound SOAP message:", serviceName, operationName);
			} else {
				logger.debug("ServiceName: '{}', operationName: '{}', Inbound SOAP message:", serviceName, operationName);
			}
			logSoapMessage(soapMessage);			
			if (ACQUIRER_SERVICE_NAME.equals(serviceName)) {
				/* Обновляем схему валидации */
				initAcquirerValidationSchema();				
				// Outbound here means a request; inbound means a response.
				if (outMessageIndicator) {					
					if (ACQUIRER_REQUEST_OPERATION_NAME_CLARIFY_COMMISSION.equals(operationName)) {						
						// The request element is taken as the first match in the messages
						// namespace and serialized, then reparsed into its own Document, so
						// replacing nodes does not touch the SOAP body until it is rebuilt.
						Node requestNode = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_REQUEST_OPERATION_NAME_CLARIFY_COMMISSION).item(0);
						dbfDoc.setNamespaceAware(true);						
						Document requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
								new ByteArrayInputStream(nodeToString(requestNode)
										.getBytes("UTF-8")));
						if (signOutXML) {					
							// First pass: each paymentDetails element is replaced by the signed
							// XML the crypto service returns.
							Document requestNodeDocResult = signNodeByCriteriaNS(requestNodeDoc, ACQUIRER_REQUEST_OPERATION_CLARIFY_COMMISSION_SIGNATURE_ELEMENT_NS, ACQUIRER_REQUEST_OPERATION_CLARIFY_COMMISSION_SIGNATURE_ELEMENT);
							/* Перед подписью запроса всегда валидируем родительский блок*/
							validateAcquirerServiceMessage(requestNodeDocResult);
							// The partly signed document is serialized and reparsed so that the
							// second pass signs a fresh tree that holds the imported signed
							// children.
							requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
									new ByteArrayInputStream(nodeToString(requestNodeDocResult)
											.getBytes("UTF-8")));	
							/*
							 * Подписываем все вводимые данные + сам запрос.
							 */
							requestNodeDocResult = signNodeByCriteriaNS(requestNodeDoc, ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_REQUEST_OPERATION_NAME_CLARIFY_COMMISSION);
							// The body is cleared before the signed request's root element is
							// added, so the old unsigned element is never left beside the new one;
							// saveChanges then commits the change to the message.
							soapBody.removeContents();
							soapBody.addDocument(requestNodeDocResult);								
							soapMessage.saveChanges();
							
						}
					} else if (ACQUIRER_REQUEST_OPERATION_NAME_REGISTER_PAYMENT.equals(operationName)) {						
						// Unlike clarify commission, paymentDetails signing and validation happen
						// whatever signOutXML says; only the outer signature depends on the flag.
						Node requestNode = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_REQUEST_OPERATION_NAME_REGISTER_PAYMENT).item(0);
						dbfDoc.setNamespaceAware(true);						
						Document requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
								new ByteArrayInputStream(nodeToString(requestNode)
										.getBytes("UTF-8")));
						/*
						 * paymentDetails должны быть подписаны всегда
						 */
						Document requestNodeDocResult = signNodeByCriteriaNS(requestNodeDoc, ACQUIRER_REQUEST_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT_NS, ACQUIRER_REQUEST_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT);
						/* Перед подписью запроса всегда валидируем родительский блок*/
						validateAcquirerServiceMessage(requestNodeDocResult);
						if (signOutXML) {						
							requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
									new ByteArrayInputStream(nodeToString(requestNodeDocResult)
											.getBytes("UTF-8")));	
							/*
							 * Подписываем все вводимые данные + сам запрос.
							 */
							requestNodeDocResult = signNodeByCriteriaNS(requestNodeDoc, ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_REQUEST_OPERATION_NAME_REGISTER_PAYMENT);
							soapBody.removeContents();
							soapBody.addDocument(requestNodeDocResult);								
							soapMessage.saveChanges();								
						} else {
							// Without the outer signature, the body still has to be replaced,
							// because the signed paymentDetails exist only in the detached
							// document.
							soapBody.removeContents();
							soapBody.addDocument(requestNodeDocResult);	
							soapMessage.saveChanges();
						}
					} else if (ACQUIRER_REQUEST_OPERATION_NAME_RECEIVE_COMMISSION.equals(operationName)) {						
						// No inner element is signed here, so the node is validated in place
						// inside the SOAP body before any copy is made.
						Node requestNode = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_REQUEST_OPERATION_NAME_RECEIVE_COMMISSION).item(0);
						dbfDoc.setNamespaceAware(true);							
						/*
						 * Нечего и подписывать. Перед подписью запроса всегда валидируем родительский блок.
						 */
						validateAcquirerServiceMessage(requestNode);						
						// Only when signOutXML is set is a detached copy made and the whole
						// request element signed and swapped into the body.
						if (signOutXML) {						
							Document requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
									new ByteArrayInputStream(nodeToString(requestNode).getBytes("UTF-8")));
							/*
							 * Подписываем все вводимые данные + сам запрос.
							 */
							Document requestNodeDocResult = signNodeByCriteriaNS(requestNodeDoc, ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_REQUEST_OPERATION_NAME_RECEIVE_COMMISSION);
							soapBody.removeContents();
							soapBody.addDocument(requestNodeDocResult);								
							soapMessage.saveChanges();							
						}
					} else if (ACQUIRER_REQUEST_OPERATION_NAME_CHECK_PAYMENT_STATUS.equals(operationName)) {						
						// Same flow as receive commission: validate in place, then sign the whole
						// request only if signOutXML is true.
						Node requestNode = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_REQUEST_OPERATION_NAME_CHECK_PAYMENT_STATUS).item(0);
						dbfDoc.setNamespaceAware(true);
						/*
						 * Нечего и подписывать. Перед подписью запроса всегда валидируем родительский блок.
						 */
						validateAcquirerServiceMessage(requestNode);						
						if (signOutXML) {						
							Document requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
									new ByteArrayInputStream(nodeToString(requestNode).getBytes("UTF-8")));	
							/*
							 * Подписываем все вводимые данные + сам запрос.
							 */
							Document requestNodeDocResult = signNodeByCriteriaNS(requestNodeDoc, ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_REQUEST_OPERATION_NAME_CHECK_PAYMENT_STATUS);
							soapBody.removeContents();
							soapBody.addDocument(requestNodeDocResult);																							
							soapMessage.saveChanges();							
						}
					} else {
						// Thrown inside the try, so it reaches the caller wrapped by the catch-all
						// below.
						throw new RuntimeException("Wrong Acquirer Service request.");
					}					
					logger.debug("ServiceName: '{}', operationName: '{}', Outbound SOAP message after SignXML:", serviceName, operationName);
					logSoapMessage(soapMessage);					
				} else {					
					// Response branches: the named response element must be present before
					// validation and signature checks run.
					if (ACQUIRER_RESPONSE_OPERATION_NAME_CLARIFY_COMMISSION.equals(operationName)) {						
						Node requestNode = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_RESPONSE_OPERATION_NAME_CLARIFY_COMMISSION).item(0);
						// The response element is missing: the error is logged with the element
						// and namespace names, then an exception is thrown.
						if (null == requestNode) {
							logger.error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u0430\u043b\u0438\u0434\u0430\u0446\u0438\u0438. \u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u044d\u043b\u0435\u043c\u0435\u043d\u0442 '{}' c namespace '{}'.",									
									ACQUIRER_RESPONSE_OPERATION_NAME_CLARIFY_COMMISSION, 
									ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE);
							throw new RuntimeException("\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u0430\u043b\u0438\u0434\u0430\u0446\u0438\u0438. \u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0433\u043e\u043b\u043e\u0432\u043d\u043e\u0439 \u044d\u043b\u0435\u043c\u0435\u043d\u0442.");
						}
						validateAcquirerServiceMessage(requestNode);
						// When checkSignature is false, a response that passes the schema is
						// accepted without any signature element.
						if (checkSignature) {								
							/* Проверка по определенному элементу. */
							NodeList signatureNodeList = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_SIGNATURE_NAMESPACE, ACQUIRER_RESPONSE_OPERATION_CLARIFY_COMMISSION_SIGNATURE_ELEMENT);	
							// A Signature element must exist somewhere in the body; only then is
							// the response element itself sent for verification.
							if (null == signatureNodeList || signatureNodeList.getLength() == 0) {
								throw new RuntimeException("Signature element is missing in Acquirer Service response.");
							}
							
							if (null != signatureNodeList && signatureNodeList.getLength() > 0) {
								checkMessageSignature(requestNode);
							}							
						}						
					} else if (ACQUIRER_RESPONSE_OPERATION_NAME_REGISTER_PAYMENT.equals(operationName)) {						
						// Same checks as clarify commission: presence, schema, then an optional
						// signature check.
						Node requestNode = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_RESPONSE_OPERATION_NAME_REGISTER_PAYMENT).item(0);
						if (null == requestNode) {
							logger.error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u0430\u043b\u0438\u0434\u0430\u0446\u0438\u0438. \u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u044d\u043b\u0435\u043c\u0435\u043d\u0442 '{}' c namespace '{}'.",									
									ACQUIRER_RESPONSE_OPERATION_NAME_REGISTER_PAYMENT, 
									ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE);
							throw new RuntimeException("\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u0430\u043b\u0438\u0434\u0430\u0446\u0438\u0438. \u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0433\u043e\u043b\u043e\u0432\u043d\u043e\u0439 \u044d\u043b\u0435\u043c\u0435\u043d\u0442.");
						}
						validateAcquirerServiceMessage(requestNode);						
						if (checkSignature) {						
							/* Проверка по определенному элементу. */
							NodeList signatureNodeList = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_SIGNATURE_NAMESPACE, ACQUIRER_RESPONSE_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT);
							if (null == signatureNodeList || signatureNodeList.getLength() == 0) {
								throw new RuntimeException("Signature element is missing in Acquirer Service response.");
							}
							if (null != signatureNodeList && signatureNodeList.getLength() > 0) {
								checkMessageSignature(requestNode);
							}						
						}						
					} else if (ACQUIRER_RESPONSE_OPERATION_NAME_RECEIVE_COMMISSION.equals(operationName)) {						
						// Same presence, schema and signature sequence for receive commission
						// responses.
						Node requestNode = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_RESPONSE_OPERATION_NAME_RECEIVE_COMMISSION).item(0);
						if (null == requestNode) {
							logger.error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u0430\u043b\u0438\u0434\u0430\u0446\u0438\u0438. \u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u044d\u043b\u0435\u043c\u0435\u043d\u0442 '{}' c namespace '{}'.",									
									ACQUIRER_RESPONSE_OPERATION_NAME_RECEIVE_COMMISSION, 
									ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE);
							throw new RuntimeException("\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u0430\u043b\u0438\u0434\u0430\u0446\u0438\u0438. \u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0433\u043e\u043b\u043e\u0432\u043d\u043e\u0439 \u044d\u043b\u0435\u043c\u0435\u043d\u0442.");
						}
						validateAcquirerServiceMessage(requestNode);						
						if (checkSignature) {						
							/* Проверка по определенному элементу. */
							NodeList signatureNodeList = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_SIGNATURE_NAMESPACE, ACQUIRER_RESPONSE_OPERATION_RECEIVE_COMMISSION_SIGNATURE_ELEMENT);
							if (null == signatureNodeList || signatureNodeList.getLength() == 0) {
								throw new RuntimeException("Signature element is missing in Acquirer Service response.");
							}
							if (null != signatureNodeList && signatureNodeList.getLength() > 0) {
								checkMessageSignature(requestNode);
							}						
						}	
					} else if (ACQUIRER_RESPONSE_OPERATION_NAME_CHECK_PAYMENT_STATUS.equals(operationName)) {						
						// Same sequence for check payment status responses.
						Node requestNode = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE, ACQUIRER_RESPONSE_OPERATION_NAME_CHECK_PAYMENT_STATUS).item(0);
						if (null == requestNode) {
							logger.error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u0430\u043b\u0438\u0434\u0430\u0446\u0438\u0438. \u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u044d\u043b\u0435\u043c\u0435\u043d\u0442 '{}' c namespace '{}'.",									
									ACQUIRER_RESPONSE_OPERATION_NAME_CHECK_PAYMENT_STATUS, 
									ACQUIRER_SERVICE_MESSAGES_V1_NAMESPACE);
							throw new RuntimeException("\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u0430\u043b\u0438\u0434\u0430\u0446\u0438\u0438. \u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0433\u043e\u043b\u043e\u0432\u043d\u043e\u0439 \u044d\u043b\u0435\u043c\u0435\u043d\u0442.");
						}
						validateAcquirerServiceMessage(requestNode);							
						if (checkSignature) {							
							/* Проверка по определенному элементу. */
							NodeList signatureNodeList = soapBody.getElementsByTagNameNS(ACQUIRER_SERVICE_SIGNATURE_NAMESPACE, ACQUIRER_RESPONSE_OPERATION_CHECK_PAYMENT_STATUS_SIGNATURE_ELEMENT);
							if (null == signatureNodeList || signatureNodeList.getLength() == 0) {
								throw new RuntimeException("Signature element is missing in Acquirer Service response.");
							}
							// An invalid or missing verification result makes
							// checkMessageSignature throw, and that aborts processing of the
							// response.
							checkMessageSignature(requestNode);
						}						
					} else {
						throw new RuntimeException("Wrong Acquirer Service response.");
					}
				}
			}
		} catch (Exception se) {
			logger.error(se.getMessage(), se);
			throw new RuntimeException("SOAPException was thrown.", se);
		} 
		// Returning true lets the handler chain continue processing the message.
		return true;
	}

	/**
	 * Nothing is held per message, so there is nothing to release.
	 */
	@Override
	public void close(MessageContext context) {		
	}
	
	/**
	 * Compiles the XSD from the classpath and replaces the shared validator; a SAXException while
	 * compiling is logged and rethrown unchecked.
	 */
	private void initAcquirerValidationSchema() {							
		try {
			Schema acquirerServiceSchema = SchemaFactory.newInstance(HTTP_WWW_W3_ORG_2001_XMLSCHEMA)
					.newSchema(classLoader.getResource(ACQUIRER_SERVICE_XSD));
			acquirerSchemaValidator = acquirerServiceSchema.newValidator();
		} catch (SAXException ex) {
			logger.error(ex.getMessage(), ex);
			throw new RuntimeException(ex);			
		}
	}
	
	/**
	 * Проверяет ЭЦП узла XML-документа через крипто-сервис,
	 * повторяя вызов при ошибках.
	 * 
	 * @param requestNode
	 *            - проверяемый узел
	 * @throws Exception
	 */
	public void checkMessageSignature(Node requestNode) throws Exception {
		// Stays null unless a call returns; if csReqQuantity is zero or negative the loop never
		// runs and the null check below throws.
		CheckResultResponse checkResult = null;
		// Retry loop: a successful call breaks out, and a failure on any attempt but the last logs
		// and sleeps. For example, with csReqQuantity 3 and csReqDelay 2000, three failures give
		// two 2000 ms sleeps and then the third exception is rethrown.
		for (int i = 0; i < csReqQuantity; i++) {
			try {
				logger.debug("\u0412\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u0432\u044b\u0437\u043e\u0432\u0430 \u043c\u0435\u0442\u043e\u0434\u0430 checkSignXml \u043a\u0440\u0438\u043f\u0442\u043e-\u0441\u0435\u0440\u0432\u0438\u0441\u0430. \u041f\u043e\u043f\u044b\u0442\u043a\u0430 '{}'.", (i+1));
				// Only the response element is sent for verification, serialized as UTF-8 with no
				// XML declaration.
				checkResult = securityService.checkSignXml(nodeToString(requestNode).getBytes("UTF-8"));
				break;
			} catch (Exception ex) {
				logger.error("\u0412\u043e \u0432\u0440\u0435\u043c\u044f \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u043c\u0435\u0442\u043e\u0434\u0430 checkSignXml \u043a\u0440\u0438\u043f\u0442\u043e-\u0441\u0435\u0440\u0432\u0438\u0441\u0430 \u043d\u0430 \u043f\u043e\u043f\u044b\u0442\u043a\u0435 '{}' \u0432\u043e\u0437\u043d\u0438\u043a\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430.", (i+1));
				logger.error(ex.getMessage(), ex);
				if (i + 1 != csReqQuantity) {
					// The delay shown in the log is csReqDelay / 1000 in integer arithmetic, so
					// 1500 ms logs as 1.
					logger.debug("\u0412\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u0437\u0430\u0434\u0435\u0440\u0436\u043a\u0438 \u0432 '{}' \u0441\u0435\u043a\u0443\u043d\u0434, \u043f\u0435\u0440\u0435\u0434 \u043f\u043e\u0432\u0442\u043e\u0440\u043d\u044b\u043c \u0432\u044b\u0437\u043e\u0432\u043e\u043c \u043a\u0440\u0438\u043f\u0442\u043e-\u0441\u0435\u0440\u0432\u0438\u0441\u0430.", csReqDelay / 1000);
					Thread.sleep(csReqDelay);
				} else {
					throw ex;
				}
			}
		}
		if (null != checkResult) {
			// The result code is compared with "VALID" ignoring case; any other code counts as a
			// bad signature.
			if (!"VALID".equalsIgnoreCase(checkResult.getResultCode())) {
				throw new RuntimeException("\u041d\u0435\u0432\u0435\u0440\u043d\u0430\u044f \u042d\u0426\u041f.");
			}
		} else {
			throw new RuntimeException("\u041d\u0435\u0432\u0435\u0440\u043d\u0430\u044f \u042d\u0426\u041f. checkResult = null.");
		}
	}
	
	/**
	 * Replaces every element with the given namespace and local name in doc by the signed XML
	 * returned from the crypto service, using the same retry rules as checkMessageSignature, and
	 * returns the same doc after changing it.
	 */
	private Document signNodeByCriteriaNS(Document doc, String namespaceNode, String nameNode) throws Exception {
		Node beforeSignedNode = null;
		// When the name matches the root element, as in the whole-request pass, its parent is the
		// Document node, so replaceChild swaps the document element.
		NodeList nodeList = doc.getElementsByTagNameNS(namespaceNode, nameNode);
		int countNode = nodeList.getLength();		
		for (int i = 0; i < countNode; i++) {
			beforeSignedNode = nodeList.item(i);
			byte[] signed = null;
			// Each matching node gets its own retry cycle of up to csReqQuantity attempts with
			// csReqDelay ms between them.
			for (int j = 0; j < csReqQuantity; j++) {
				try {
					logger.debug("\u0412\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u0432\u044b\u0437\u043e\u0432\u0430 \u043c\u0435\u0442\u043e\u0434\u0430 signXml \u043a\u0440\u0438\u043f\u0442\u043e-\u0441\u0435\u0440\u0432\u0438\u0441\u0430. \u041f\u043e\u043f\u044b\u0442\u043a\u0430 '{}'.", (j+1));
					signed = securityService.signXml(nodeToString(beforeSignedNode).getBytes("UTF-8"));
					break;
				} catch (Exception ex) {
					logger.error("\u0412\u043e \u0432\u0440\u0435\u043c\u044f \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u043c\u0435\u0442\u043e\u0434\u0430 signXml \u043a\u0440\u0438\u043f\u0442\u043e-\u0441\u0435\u0440\u0432\u0438\u0441\u0430 \u043d\u0430 \u043f\u043e\u043f\u044b\u0442\u043a\u0435 '{}' \u0432\u043e\u0437\u043d\u0438\u043a\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430.", (j+1));
					logger.error(ex.getMessage(), ex);
					if (j + 1 != csReqQuantity) {
						logger.debug("\u0412\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u0437\u0430\u0434\u0435\u0440\u0436\u043a\u0438 \u0432 '{}' \u0441\u0435\u043a\u0443\u043d\u0434, \u043f\u0435\u0440\u0435\u0434 \u043f\u043e\u0432\u0442\u043e\u0440\u043d\u044b\u043c \u0432\u044b\u0437\u043e\u0432\u043e\u043c \u043a\u0440\u0438\u043f\u0442\u043e-\u0441\u0435\u0440\u0432\u0438\u0441\u0430.", csReqDelay / 1000);
						Thread.sleep(csReqDelay);
					} else {
						throw ex;
					}
				}
			}
			// The signed bytes are parsed with the shared factory, and the first child of the
			// resulting document is imported into doc so it can stand in for the original node.
			Document xmlDoc = dbfDoc.newDocumentBuilder().parse(new ByteArrayInputStream(signed));
			Node newNode = doc.importNode(xmlDoc.getChildNodes().item(0), true);
			// Получаем родительский элемент
			Node parent = beforeSignedNode.getParentNode();
			// Заменяем старый узел новым
			parent.replaceChild(newNode, beforeSignedNode);
		}
		// doc has been changed in place; callers use the return value for convenience.
		return doc;
	}
	
	/**
	 * Преобразует узел XML-документа в строку
	 * 
	 * @param node
	 *            - узел xml-документа
	 * @return строка
	 */
	private String nodeToString(Node node) {
		// A fresh Transformer is created for each call, and the XML declaration is left out so the
		// string can be embedded or re-signed.
		StringWriter sw = new StringWriter();
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			t.transform(new DOMSource(node), new StreamResult(sw));
		} catch (TransformerException te) {
			// On a TransformerException only a message is logged, and whatever was written so far
			// is returned, which may be an empty string.
			logger.error("nodeToString Transformer Exception");
		}
		return sw.toString();
	}
	
	/**
	 * Synchronized because a single validator instance is shared by all callers; errors are logged
	 * and rethrown unchanged to handleMessage.
	 */
	private synchronized void validateAcquirerServiceMessage(Node requestNode) throws Exception {		
		try {
			acquirerSchemaValidator.validate(new DOMSource(requestNode));
		} catch (Exception ex) {
			logger.error("\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u0430\u043b\u0438\u0434\u0430\u0446\u0438\u0438.");
			throw ex;			
		}
	}

	/**
	 * Устанавливаем количество повторных запросов к крипто-сервису
	 * @param csReqQuantity
	 */
	public void setCsReqQuantity(int csReqQuantity) {
		// Number of crypto service attempts per call, covering both signing and verification.
		this.csReqQuantity = csReqQuantity;
	}

	/**
	 * Устанавливаем задержку в мс между повторными запросами к крипто-сервису
	 * @param csReqDelay
	 */
	public void setCsReqDelay(long csReqDelay) {
		// Sleep in milliseconds between failed crypto service attempts; it is not applied after
		// the last one.
		this.csReqDelay = csReqDelay;
	}
}
