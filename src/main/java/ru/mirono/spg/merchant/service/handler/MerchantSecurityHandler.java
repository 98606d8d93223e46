/*
 * Signs outbound requests to the merchant service and checks inbound merchant responses, as a
 * JAX-WS SOAP handler. For each request it copies the operation element into a separate DOM
 * document, has a remote signing service sign chosen elements, validates the copy against the
 * merchant XSD and puts the result back into the SOAP body. For responses it validates the
 * operation element and sends it to the same service for signature verification. The parser
 * factory, the schema validator and the retry settings are shared by every call, so the
 * constructor, the two setters and init must all run before the first message arrives.
 */
package ru.mirono.spg.merchant.service.handler;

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
 * The two constructor flags decide which outer signatures are added and whether responses must be
 * signed. The retry count and delay come from the setters. Messages of any other service are only
 * logged.
 */
public class MerchantSecurityHandler extends BaseHandler {

    /**
     * Named after the runtime class, so a subclass logs under its own name.
     */
    private Logger logger = LoggerFactory.getLogger(getClass().getName());
    /**
     * Schema language identifier for W3C XML Schema, passed to SchemaFactory.newInstance.
     */
    private static final String HTTP_WWW_W3_ORG_2001_XMLSCHEMA =
            "http://www.w3.org/2001/XMLSchema";

    //локальное имя сервиса мерчанта для извлечения операции
    private static final String MERCHANT_SERVICE_NAME =
            "MerchantServiceInterfaceService";

    // Имена операций мерчанта (запрос).
    private static final String MERCHANT_REQUEST_OPERATION_NAME_REGISTER_PAYMENT =
            "registerPaymentRequest";

    /**
     * Each request name both selects a branch and is looked up in the messages namespace to find
     * the element to copy, validate and sign.
     */
    private static final String MERCHANT_REQUEST_OPERATION_NAME_CONFIRM_PAYMENT =
            "confirmPaymentRequest";

    private static final String MERCHANT_REQUEST_OPERATION_NAME_GET_DEAD_PAYMENTS =
            "getDeadPaymentsRequest";

    /**
     * Response names are matched only for inbound messages, where the element is validated and its
     * signature checked.
     */
    private static final String MERCHANT_RESPONSE_OPERATION_NAME_REGISTER_PAYMENT =
            "registerPaymentResponse";
	

    private static final String MERCHANT_RESPONSE_OPERATION_NAME_CONFIRM_PAYMENT =
            "confirmPaymentResponse";

    private static final String MERCHANT_RESPONSE_OPERATION_NAME_GET_DEAD_PAYMENTS =
            "getDeadPaymentsResponse";

    //xsd файл проводного формата мерчанта
    private static final String MERCHANT_SERVICE_XSD =
            "wsdl/xsd/merchant/spg-merchant-service-messages-v1.xsd";

    //namespace для элемента, по которому искать соотвествующие контенты
    private static final String MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE =
            "http://schemas.mirono.ru/spg/merchant/service/messages/v1";

    //тег (имя эл.), по которому находим contentNode, cигноим ее, и цепляем обратно к soapBody
    private static final String MERCHANT_REQUEST_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT =
            "paymentDetails";
    //namespace для эл-та, по которому искать соответствующие контенты для операции registerPay.
    private static final String MERCHANT_REQUEST_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT_NS =
            "http://schemas.mirono.ru/spg/service/payment/details/v1";


    //namspace для эл-та сигнатуры.
    private static final String MERCHANT_SERVICE_SIGNATURE_NAMESPACE =
            "http://www.w3.org/2000/09/xmldsig#";

    /**
     * Any Signature element in the XML Signature namespace anywhere in the SOAP body counts as a
     * signature being present.
     */
    private static final String MERCHANT_RESPONSE_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT =
            "Signature";

    private static final String MERCHANT_RESPONSE_OPERATION_GET_DEAD_PAYMENTS_SIGNATURE_ELEMENT =
            "Signature";
    

    //тег (имя) эл-та, по которому искать соответствующие контенты для sign.
    private static final String MERCHANT_REQUEST_OPERATION_CONFIRM_PAYMENT_SIGNATURE_ELEMENT =
            "FinalPayment";

    //namspace для эл-та FinalPayment, по которому искать соответствующие контенты
    private static final String MERCHANT_REQUEST_OPERATION_CONFIRM_PAYMENT_SIGNATURE_ELEMENT_NS =  
            "http://mirono.ru/xsd/spg/PaymentInfo";



    /**
     * One stub serves both signXml and checkSignXml, and both calls go through the same retry
     * loop.
     */
    @Autowired
    private SignWebServicePortType securityService;

    /**
     * Namespace-aware factory set up in init; every parse creates a new builder from it.
     */
    private DocumentBuilderFactory dbfDoc;

    private ClassLoader classLoader;

    /**
     * Replaced each time a merchant message is handled, and used only under the lock in
     * validateMerchantServiceMessage.
     */
    private Validator merchantSchemaValidator;
	
	
    //флаг подписи исходящего сообщения
    private boolean signOutXML;

    //флаг подписи запросов мерчанту и проверки ЭП в ответах мерчанта
    private boolean checkSignature;
	
    //количество попыток получения ответа от крипто-сервиса
    private int csReqQuantity;
	
    //промежуток времени между запросами к крипто-сервису
    private long csReqDelay;
	



    /**
     * Runs after construction and injection; it needs the context class loader before the schema
     * can be loaded, which is why initMerchantValidationSchema is called last.
     */
    @PostConstruct
    public void init() {
        //Initialization of parser.
        dbfDoc = DocumentBuilderFactory.newInstance();
        //Use XML namespaces
        dbfDoc.setNamespaceAware(true);
        //запрет разрешения внешних сущностей при разборе
        try {
            // Turns off resolution of external general and parameter entities for every document
            // parsed from this factory, including the signed bytes returned by the signing
            // service.
            dbfDoc.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbfDoc.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ex) {
            // A parser that rejects these features only logs a warning, and init goes on with the
            // parser defaults.
            logger.warn(ex.getMessage(), ex);
        }

        // Captured once and later used to find the XSD on the classpath.
        classLoader = Thread.currentThread().getContextClassLoader();

        initMerchantValidationSchema();
    }

    /**
     * Подпись исходящих и проверка подписи входящих сообщений
     * сервиса мерчанта через SignService.
     *
     * @param signOutXML
     * @param checkSignature
     */
    public MerchantSecurityHandler(boolean signOutXML, boolean checkSignature) {
        // signOutXML governs only the outer signature of registerPaymentRequest; checkSignature
        // governs the outer signatures of the other two requests and the signature checks on
        // responses.
        this.signOutXML = signOutXML;
        this.checkSignature=checkSignature;
    }

    @Override
    public Set<QName> getHeaders() {
        // Claims no SOAP headers and returns a new empty set on each call.
        return new HashSet<QName>();
    }

    @Override
    public boolean handleMessage(SOAPMessageContext messageContext) {
        try {
            //извлекаем имя сервиса
            QName serviceQname = (QName) messageContext
                    .get(MessageContext.WSDL_SERVICE);
            // Only the local part is compared with the merchant service name; the namespace is
            // ignored.
            String serviceName = serviceQname.getLocalPart();
            // True for messages being sent and false for messages received.
            Boolean outMessageIndicator = (Boolean) messageContext
                    .get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
            //чтобы извлечь operationName!
            SOAPMessage soapMessage = messageContext.getMessage();
            SOAPBody soapBody = soapMessage.getSOAPBody();
            // The loop keeps the local name of the last element child and skips text nodes. For
            // children [whitespace, registerPaymentRequest element, whitespace], operationName
            // becomes registerPaymentRequest.
            NodeList nodeList = soapBody.getChildNodes();
            String operationName = null;
            if (nodeList != null) {
                int nodeLength = nodeList.getLength();
                for (int i = 0; i < nodeLength; ++i) {
                    Node node = nodeList.item(i);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        operationName = node.getLocalName();
                    }
                }
            }
            if (outMessageIndicator) {
                logger.debug("ServiceName: '{}', operationName: '{}', "
                        + "Outbound SOAP message:", serviceName, operationName);
            } else {
                logger.debug("ServiceName: '{}', operationName: '{}', "
                        + "Inbound SOAP message:", serviceName, operationName);
            }
            // The message is logged before any change; after signing it is logged again below.
            logSoapMessage(soapMessage);

            if (MERCHANT_SERVICE_NAME.equals(serviceName)) {
                // Builds a new validator from the XSD for each merchant message, replacing the
                // shared one.
                initMerchantValidationSchema();
                if (outMessageIndicator) { //исходящие мерчанту сообщения

                    //вытаскиваем тэг той операции, для к-ой надо сделать подпись
                    if (MERCHANT_REQUEST_OPERATION_NAME_REGISTER_PAYMENT.equals(operationName)) {
                        //operationName
                        Node requestNode = soapBody.getElementsByTagNameNS(
                                MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE,
                                MERCHANT_REQUEST_OPERATION_NAME_REGISTER_PAYMENT).item(0);
                        //Use XML namespaces
                        dbfDoc.setNamespaceAware(true);
                        //Parse string to create DOM Document object
                        Document requestNodeDoc = dbfDoc.newDocumentBuilder()
                                .parse(new ByteArrayInputStream(nodeToString(requestNode).getBytes("UTF-8")));

                        //***подпись paymentDetails*
                        Document requestNodeDocResult = signNodeByCriteriaNS(
                                requestNodeDoc, MERCHANT_REQUEST_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT_NS,
                                MERCHANT_REQUEST_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT);

                        // Validates the copy with paymentDetails already signed but before any
                        // outer signature is added.
                        validateMerchantServiceMessage(requestNodeDocResult);
                        //***подпись registerPaymentRequest

                        // With signOutXML the document is reparsed from its string form, then the
                        // whole registerPaymentRequest is signed, so the outer signature covers the
                        // already signed paymentDetails. Unlike the other two operations, this
                        // outer signing does not depend on checkSignature.
                        if (signOutXML) {
                            requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
                                    new ByteArrayInputStream(nodeToString(requestNodeDocResult).getBytes("UTF-8")));

                            // The match is the copy's document element itself, so
                            // signNodeByCriteriaNS replaces the root of the copy with the signed
                            // root.
                            requestNodeDocResult = signNodeByCriteriaNS(
                                    requestNodeDoc, MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE,
                                    MERCHANT_REQUEST_OPERATION_NAME_REGISTER_PAYMENT);
                        }

                        // Clearing first leaves the result document's root as the only content of
                        // the body.
                        soapBody.removeContents();
                        soapBody.addDocument(requestNodeDocResult);
                        // Makes SAAJ apply the body change to the message that is actually sent.
                        soapMessage.saveChanges();

                    } else if (MERCHANT_REQUEST_OPERATION_NAME_CONFIRM_PAYMENT.equals(operationName)) {
                        //operationName
                        Node requestNode = soapBody.getElementsByTagNameNS(
                                MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE,
                                MERCHANT_REQUEST_OPERATION_NAME_CONFIRM_PAYMENT).item(0);
                        //Use XML namespaces
                        dbfDoc.setNamespaceAware(true);
                        //Parse string to create DOM Document object
                        Document requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
                                new ByteArrayInputStream(nodeToString(requestNode).getBytes("UTF-8")));

                        //если в сообщении есть FinalPayment - подписать
                        Node paymentConfirm = soapBody.getElementsByTagNameNS(
                                MERCHANT_REQUEST_OPERATION_CONFIRM_PAYMENT_SIGNATURE_ELEMENT_NS,
                                MERCHANT_REQUEST_OPERATION_CONFIRM_PAYMENT_SIGNATURE_ELEMENT).item(0);
                        // The check for FinalPayment runs on the live SOAP body, but the signing
                        // runs on the copy, which holds the same content.
                        Document requestNodeDocResult = null;
                        if (paymentConfirm != null) {
                            //***подпись FinalPayment*
                            requestNodeDocResult = signNodeByCriteriaNS(
                                    requestNodeDoc, MERCHANT_REQUEST_OPERATION_CONFIRM_PAYMENT_SIGNATURE_ELEMENT_NS,
                                    MERCHANT_REQUEST_OPERATION_CONFIRM_PAYMENT_SIGNATURE_ELEMENT);
                        } else {
                            // With no FinalPayment, the unsigned copy goes on to validation
                            // unchanged.
                            requestNodeDocResult = requestNodeDoc;
                        }

                        //***валидация****
                        validateMerchantServiceMessage(requestNodeDocResult);

                        // Unlike registerPaymentRequest, the outer signature here depends on
                        // checkSignature and not on signOutXML.
                        if (checkSignature) {
                            //***подпись confirmPaymentRequest***
                            requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
                                    new ByteArrayInputStream(nodeToString(requestNodeDocResult).getBytes("UTF-8")));

                            requestNodeDocResult = signNodeByCriteriaNS(
                                    requestNodeDoc, MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE,
                                    MERCHANT_REQUEST_OPERATION_NAME_CONFIRM_PAYMENT);
                        }

                        soapBody.removeContents();
                        soapBody.addDocument(requestNodeDocResult);
                        soapMessage.saveChanges();

                    } else if (MERCHANT_REQUEST_OPERATION_NAME_GET_DEAD_PAYMENTS.equals(operationName)) {
                        //operationName
                        Node requestNode = soapBody.getElementsByTagNameNS(
                                MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE,
                                MERCHANT_REQUEST_OPERATION_NAME_GET_DEAD_PAYMENTS).item(0);
                        //Use XML namespaces
                        dbfDoc.setNamespaceAware(true);
                        //***валидация****
                        validateMerchantServiceMessage(requestNode);
                        
                        // The original body node was validated directly without copying. When
                        // checkSignature is false, the body is not replaced and the request goes
                        // out as built.
                        if (checkSignature) {
                            //Parse string to create DOM Document object
                            Document requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
                                    new ByteArrayInputStream(nodeToString(requestNode).getBytes("UTF-8")));

                            //***подпись getDeadPaymentsRequest
                            Document requestNodeDocResult = signNodeByCriteriaNS(
                                    requestNodeDoc, MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE,
                                    MERCHANT_REQUEST_OPERATION_NAME_GET_DEAD_PAYMENTS);

                            soapBody.removeContents();
                            soapBody.addDocument(requestNodeDocResult);
                            soapMessage.saveChanges();
                        }
                    }
                    logger.debug("ServiceName: '{}', operationName: '{}', "
                            + "Outbound SOAP message after SignXML:", serviceName, operationName);
                    logSoapMessage(soapMessage);


                } else { //входящие ответы мерчанта

                    //проверка ответа на регистрацию операции.
                    if (MERCHANT_RESPONSE_OPERATION_NAME_REGISTER_PAYMENT.equals(operationName)) {
                        // On the inbound side this variable holds the response element being
                        // checked.
                        Node requestNode = soapBody.getElementsByTagNameNS(
                                MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE,
                                MERCHANT_RESPONSE_OPERATION_NAME_REGISTER_PAYMENT).item(0);
                        // A response without its operation element stops processing, and
                        // handleMessage wraps the exception again in its catch.
                        if (requestNode == null) {
                            logger.error(
                                    "Ошибка валидации. Отсутствует элемент '{}' c namespace '{}'.",
                                    MERCHANT_RESPONSE_OPERATION_NAME_REGISTER_PAYMENT,
                                    MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE);
                            throw new RuntimeException(
                                    "Ошибка валидации. Отсутствует головной элемент.");
                        }
                        //***валидация****
                        validateMerchantServiceMessage(requestNode);
                        // Searches the whole body, not only the response element, for signature
                        // elements.
                        NodeList signatureNodeList = soapBody.getElementsByTagNameNS(
                                MERCHANT_SERVICE_SIGNATURE_NAMESPACE,
                                MERCHANT_RESPONSE_OPERATION_REGISTER_PAYMENT_SIGNATURE_ELEMENT);
                        //*** проверка подписи
                        if (signatureNodeList != null && signatureNodeList.getLength() > 0) {
                            // A signature that is present is always verified for this response,
                            // even when checkSignature is false; checkSignature only makes a
                            // missing signature an error.
                            checkMessageSignature(requestNode);
                        } else if (checkSignature) {
                            logger.error("Отсутствует ЭЦП в ответе '{}'.",
                                    MERCHANT_RESPONSE_OPERATION_NAME_REGISTER_PAYMENT);
                            throw new RuntimeException("Отсутствует ЭЦП.");
                        }

                    } else if (MERCHANT_RESPONSE_OPERATION_NAME_GET_DEAD_PAYMENTS.equals(operationName)) {
                        Node requestNode = soapBody.getElementsByTagNameNS(
                                MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE,
                                MERCHANT_RESPONSE_OPERATION_NAME_GET_DEAD_PAYMENTS).item(0);
                        if (requestNode == null) {
                            logger.error(
                                    "Ошибка валидации. Отсутствует элемент '{}' c namespace '{}'.",
                                    MERCHANT_RESPONSE_OPERATION_NAME_GET_DEAD_PAYMENTS,
                                    MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE);
                            throw new RuntimeException(
                                    "Ошибка валидации. Отсутствует головной элемент.");
                        }
                        //***валидация****
                        validateMerchantServiceMessage(requestNode);
                        
                        // For this response the search for a signature happens only when
                        // checkSignature is true, so with the flag off a signature is never
                        // verified.
                        if (checkSignature) {
                            //***проверка подписи
                            NodeList signatureNodeList = soapBody.getElementsByTagNameNS(
                                    MERCHANT_SERVICE_SIGNATURE_NAMESPACE,
                                    MERCHANT_RESPONSE_OPERATION_GET_DEAD_PAYMENTS_SIGNATURE_ELEMENT);
                            if (signatureNodeList != null && signatureNodeList.getLength() > 0) {
                                checkMessageSignature(requestNode);
                            } else {
                                logger.error("Отсутствует ЭЦП в ответе '{}'.",
                                        MERCHANT_RESPONSE_OPERATION_NAME_GET_DEAD_PAYMENTS);
                                throw new RuntimeException("Отсутствует ЭЦП.");
                            }
                        }
                    }
                }
            }
            // Returning true lets the handler chain go on, and also covers other services and
            // operation names that no branch handles.
            return true;
        } catch (Exception se) {
            logger.error(se.getMessage(), se);
            // Every failure, including the validation and signature errors thrown above, is logged
            // and rethrown as a RuntimeException with the original as its cause.
            throw new RuntimeException("SOAPException was thrown.", se);
        }
    }

    /**
     * Loads the merchant XSD as a classpath resource and replaces the shared validator. Schema
     * errors stop processing with a RuntimeException.
     */
    private void initMerchantValidationSchema(){
        try {
            SchemaFactory factory =
                    SchemaFactory.newInstance(HTTP_WWW_W3_ORG_2001_XMLSCHEMA);

            Schema merchantServiceSchema = factory.newSchema(
                    classLoader.getResource(MERCHANT_SERVICE_XSD));
            merchantSchemaValidator = merchantServiceSchema.newValidator();

        } catch (SAXException ex) {
            logger.error(ex.getMessage(), ex);
            throw new RuntimeException(ex);
        }

    }

    /**
     * проверка подписи
     * @param requestNode
     * @throws Exception
     */
    public void checkMessageSignature(Node requestNode) throws Exception {

        // Sends the serialized node to checkSignXml with retries, then requires a VALID result
        // code.
        CheckResultResponse checkResult  = null;
        // A call is made only if csReqQuantity is at least 1. Example: with a quantity of 3 and a
        // delay of 2000, attempts one and two fail, the handler sleeps 2000 ms after each, and the
        // third failure is rethrown.
        for (int i=0;i<csReqQuantity;i++) {
            try {
                logger.debug("Выполнение вызова метода checkSignXml крипто-сервиса. Попытка '{}'.", i+1);
                checkResult =  securityService.checkSignXml(nodeToString(requestNode).getBytes("UTF-8"));
                // The first successful call ends the retries.
                break;
            } catch (Exception ex){
                logger.error("Во время выполнения метода checkSignXml крипто-сервиса на попытке '{}' возникла ошибка.", i+1);
                logger.error(ex.getMessage(), ex);
                if (i+1!=csReqQuantity) {
                    // The delay is logged in whole seconds by integer division, so a delay of 1500
                    // ms is logged as 1.
                    logger.debug("Выполнение задержки в '{}' секунд, перед повторным вызовом крипто-сервиса.",csReqDelay/1000);
                    Thread.sleep(csReqDelay);
                } else {
                    // After the last attempt the service's own exception is rethrown, not wrapped.
                    throw ex;
                }
            }
        }
        if (checkResult != null) {
            // The comparison ignores case, so valid passes while any other code, such as INVALID,
            // fails.
            if (!"VALID".equalsIgnoreCase(checkResult.getResultCode())) {
                throw new RuntimeException("Неверная ЭЦП.");
            }
        } else {
            // Reached when no call was made because csReqQuantity is zero or less.
            throw new RuntimeException("Неверная ЭЦП. checkResult = null.");
        }

    }


    /**
     * подпись
     * @param doc
     * @param namespaceNode
     * @param nameNode
     * @return
     * @throws Exception
     */
    private Document signNodeByCriteriaNS(Document doc, String namespaceNode, String nameNode)
            throws Exception {
        // Signs in place every element of doc that matches the namespace and local name, and
        // returns the same doc object.
        Node beforeSignedNode = null;
        NodeList nodeList = doc.getElementsByTagNameNS(namespaceNode, nameNode);
        // The count is read once before the loop, so the number of signing calls equals the number
        // of matches found at the start, even though the node list is live while nodes are
        // replaced.
        int countNode = nodeList.getLength();
        for (int i = 0; i < countNode; ++i) {
            beforeSignedNode = nodeList.item(i);
            byte[] signed = null;
            // Uses the same retry scheme as checkMessageSignature. At least one attempt must
            // succeed so that signed holds the bytes parsed below.
            for (int j=0;j<csReqQuantity;j++){
                try {
                    logger.debug("Выполнение вызова метода signXml крипто-сервиса. Попытка '{}'.", j+1);
                    signed = securityService.signXml(nodeToString(beforeSignedNode).getBytes("UTF-8"));
                    break;
                } catch (Exception ex){
                    logger.error("Во время выполнения метода signXml крипто-сервиса на попытке '{}' возникла ошибка.", j+1);
                    logger.error(ex.getMessage(), ex);
                    if (j+1!=csReqQuantity) {
                        logger.debug("Выполнение задержки в '{}' секунд, перед повторным вызовом крипто-сервиса.",csReqDelay/1000);
                        Thread.sleep(csReqDelay);
                    } else {
                        throw ex;
                    }
                }
            }

            // Parses the service's reply as a separate document, using the same entity settings as
            // every other parse.
            Document xmlDoc = dbfDoc.newDocumentBuilder().parse(new ByteArrayInputStream(
                    signed));
            //true-С копированием
            Node newNode = doc.importNode(xmlDoc.getChildNodes().item(0), true);
            Node parent = beforeSignedNode.getParentNode();
            // The first child of the signed document is imported deep and takes the original's
            // place among its parent's children. When the match is the document element, the
            // parent is the Document itself.
            parent.replaceChild(newNode, beforeSignedNode);
        }
        return doc;
    }

    /**
     * нужен для преобразования node to string для вызова сервиса SignXML
     *
     * @param node
     * @return
     */
    private String nodeToString(Node node) {
        // Serializes the node through an identity transformer, without an XML declaration, so the
        // text sent to the signing service or reparsed starts at the element.
        StringWriter sw = new StringWriter();
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            t.transform(new DOMSource(node), new StreamResult(sw));
        } catch (TransformerException te) {
            // On a transform error only a message is logged, and the method returns whatever was
            // written so far, possibly an empty string.
            logger.error("nodeToString Transformer Exception");
        }
        return sw.toString();
    }

    /**
     * валидация сообщений сервиса мерчанта
     *
     * @param requestNode
     */
    private synchronized void validateMerchantServiceMessage(Node requestNode) throws Exception {
        // Only one thread at a time uses the shared validator, because a JAXP Validator must not
        // be used concurrently.
        try {
            merchantSchemaValidator.validate(new DOMSource(requestNode));
        } catch (Exception ex) {
            logger.error("Ошибка валидации.");
            // The schema error itself is rethrown and is wrapped in handleMessage.
            throw ex;
        }
    }

    /**
     * Nothing is held per message, so there is nothing to release.
     */
    @Override
    public void close(MessageContext context) {
    }
	


    /**
     * Количество повторных запросов к крипто-сервису
     * @param csReqQuantity
     */
    public void setCsReqQuantity(int csReqQuantity) {
        // Sets the number of attempts for each signing or verification call; zero or less means no
        // call is made.
        this.csReqQuantity = csReqQuantity;
    }

    /**
     * Промежуток времени между запросами к крипто-сервису
     * @param csReqDelay
     */
    public void setCsReqDelay(long csReqDelay) {
        // Sets the sleep in milliseconds between failed attempts; it is not applied after the last
        // one.
        this.csReqDelay = csReqDelay;
    }

}
