package ru.mirono.spg.sp.service.handler;

import com.otr.sufd.cryptowebservice.CheckResultResponse;
import com.otr.sufd.cryptowebservice.SignWebServicePortType;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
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
 * SOAPHandler, который использует для выполнения операций, связанных с
 * сервисом поставщика услуг, функционал криптографического сервиса.
 */
public class ServiceProviderSecurityHandler extends BaseHandler {

    /**
     * Логгер.
     */
    private Logger logger = LoggerFactory.getLogger(getClass().getName());

    /**
     * URL XML-шемы.
     */
    private static final String HTTP_WWW_W3_ORG_2001_XMLSCHEMA =
            "http://www.w3.org/2001/XMLSchema";

    /**
     * Наименование сервиса ПУ.
     */
    private static final String SERVICE_PROVIDER_SERVICE_NAME =
            "ServiceProviderServiceInterfaceService";

    /**
     * Наименовнаие операции confirmPaymentRequest сервиса ПУ.
     */
    private static final String SERVICE_PROVIDER_REQUEST_OPERATION_NAME_CONFIRM_PAYMENT =
            "confirmPaymentRequest";

    /**
     * Наименовнаие операции confirmPaymentResponse сервиса ПУ.
     */
    private static final String SERVICE_PROVIDER_RESPONSE_OPERATION_NAME_CONFIRM_PAYMENT =
            "confirmPaymentResponse";

    /**
     * Название XSD схемы для сервиса провайдера услуг.
     */
    private static final String SERVICE_PROVIDER_SERVICE_XSD =
            "wsdl/xsd/sp/spg-sp-service-messages-v1.xsd";

    /**
     * Namespace spg-sp-service-messages-v1.xsd
     */
    private static final String SERVICE_PROVIDER_SERVICE_MESSAGES_V1_NAMESPACE =
            "http://schemas.mirono.ru/spg/sp/service/messages/v1";

    /**
     * Namespace WSDL сервиса платежных услуг.
     */
    private static final String SERVICE_MERCHANT_SERVICE_MESSAGES_V1_NAMESPACE =
            "http://schemas.mirono.ru/spg/merchant/service/messages/v1";

    /**
     * Local name для элемента, содержащего подтверждение платежа через
     * confirmPaymentRequest.
     */
    private static final String SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_PAYMENT_CONFIRM_ELEMENT =
            "FinalPayment";

    /**
     * Namespace для элемента, содержащего подтверждение платежа через
     * confirmPaymentRequest.
     */
    private static final String SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_PAYMENT_CONFIRM_ELEMENT_NS =
            "http://mirono.ru/xsd/spg/PaymentInfo";

    /**
     * Local name для элемента, содержащего подтверждение зачисления средств
     * через confirmPaymentRequest.
     */
    private static final String SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_INCOME_CONFIRM_ELEMENT =
            "Income";

    /**
     * Namespace для элемента, содержащего подтверждение зачисления средств
     * через confirmPaymentRequest.
     */
    private static final String SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_INCOME_CONFIRM_ELEMENT_NS =
            "http://mirono.ru/xsd/spg/PaymentInfo";

    /**
     * Namespace ЭЦП для сервиса провайдера услуг.
     */
    private static final String SERVICE_PROVIDER_SERVICE_SIGNATURE_NAMESPACE =
            "http://www.w3.org/2000/09/xmldsig#";

    /**
     * Имя элемента с ЭЦП в confirmPaymentResponse.
     */
    private static final String SERVICE_PROVIDER_RESPONSE_OPERATION_CONFIRM_PAYMENT_SIGNATURE_ELEMENT =
            "Signature";

    /**
     * Клиент криптографического веб-сервиса.
     */
    @Autowired
    private SignWebServicePortType securityService;

    /**
     * Фабрика строителей DocumentBuilder'ов.
     */
    private DocumentBuilderFactory dbfDoc;

    /**
     * Classloader.
     */
    private ClassLoader classLoader;

    /**
     * Валидатор по XSD-схеме сервиса ПУ.
     */
    private Validator spSchemaValidator;

    /**
     * Автоматически подписывать выходящее XML-сообщение.
     */
    private boolean signOutXML;

    /**
     * Автоматически выполнять проверку ЭЦП входящего XML-сообщения.
     */
    private boolean checkSignature;

    /**
     * Количество попыток запроса к криптографическому сервису.
     */
    private int csReqQuantity;

    /**
     * Задержка в миллисекундах между повтоными запросами к криптографическому сервису, по умолчанию - 0.
     */
    private long csReqDelay;

    /**
     * Initializer.
     */
    @PostConstruct
    public void init() {
        // Namespace awareness is required for the getElementsByTagNameNS lookups on parsed
        // documents.
        dbfDoc = DocumentBuilderFactory.newInstance();
        dbfDoc.setNamespaceAware(true);
        // The context class loader is captured once here and reused whenever the schema is
        // rebuilt.
        classLoader = Thread.currentThread().getContextClassLoader();
        // Must run after classLoader is set, because the XSD is loaded through it.
        initServiceProviderValidationSchema();
    }

    /**
     * ServiceProviderSecurityHandler constructor.
     *
     * @param signOutXML    ЭЦП исходящих XML-сообщений.
     * @param checkSignature Проверка ЭЦП входящих XML-сообщений.
     */
    public ServiceProviderSecurityHandler(boolean signOutXML, boolean checkSignature) {
        // Flags are fixed at construction. The crypto client, retry count and delay are supplied
        // afterwards by injection and setters.
        this.signOutXML = signOutXML;
        this.checkSignature = checkSignature;
    }

    /**
     * Возвращает пустой HashSet для SOAP Headers.
     *
     * @return QName's HashSet.
     */
    @Override
    public Set<QName> getHeaders() {
        // An empty set means this handler declares no SOAP headers as understood.
        return new HashSet<>();
    }

    /**
     * При попытке вызова confirmPaymentRequest сервиса поставщика услуг
     * проверяет корректность XML-сообщения и ставит на него подпись.
     *
     * @param messageContext SOAP Message's Context.
     * @return Всегда true.
     */
    @Override
    public boolean handleMessage(SOAPMessageContext messageContext) {
        try {
            // If the context has no WSDL service name, getLocalPart throws, and the catch below
            // wraps it.
            QName serviceQname = (QName) messageContext.get(MessageContext.WSDL_SERVICE);
            String serviceName = serviceQname.getLocalPart();

            // true = go out; false = in.
            Boolean outMessageIndicator = (Boolean) messageContext.get(
                    MessageContext.MESSAGE_OUTBOUND_PROPERTY);

            // Получаем сообщение
            SOAPMessage soapMessage = messageContext.getMessage();
            SOAPBody soapBody = soapMessage.getSOAPBody();

            // Получаем наименование операции сервиса
            NodeList nodeList = soapBody.getChildNodes();
            String operationName = null;
            if (nodeList != null) {
                int nodeLength = nodeList.getLength();
                // Text and whitespace children are skipped. If the body has several element
                // children, the last one's local name wins.
                for (int i = 0; i < nodeLength; ++i) {
                    Node node = nodeList.item(i);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        operationName = node.getLocalName();
                    }
                }
            }

            // Unboxes the outbound flag. If the property is missing, this throws and the catch
            // below wraps it.
            if (outMessageIndicator) {
                logger.debug("ServiceName: '{}', operationName: '{}', Outbound SOAP message:",
                        serviceName, operationName);
            } else {
                logger.debug("ServiceName: '{}', operationName: '{}', Inbound SOAP message:",
                        serviceName, operationName);
            }
            // Logs the message before any signing or validation. Outbound messages are logged
            // again after signing.
            logSoapMessage(soapMessage);

            // Обработка SOAP-сообщений сервиса ПУ
            if (SERVICE_PROVIDER_SERVICE_NAME.equals(serviceName)) {
                // Rebuilds the schema and validator for every message of this service.
                // validateServiceProviderServiceMessage is synchronized because a
                // javax.xml.validation.Validator is not thread-safe.
                initServiceProviderValidationSchema();
                if (outMessageIndicator) { // Обработка исходящих SOAP-сообщений
                    // Outbound traffic of this service may only be confirmPaymentRequest. Anything
                    // else aborts the call.
                    if (!SERVICE_PROVIDER_REQUEST_OPERATION_NAME_CONFIRM_PAYMENT.equals(operationName)) {
                        throw new RuntimeException("Wrong Service Provider Service request.");
                    }
                    Node requestNode = soapBody.getElementsByTagNameNS(
                            SERVICE_PROVIDER_SERVICE_MESSAGES_V1_NAMESPACE,
                            SERVICE_PROVIDER_REQUEST_OPERATION_NAME_CONFIRM_PAYMENT).item(0);

                    // Подписываем блок FinalPayment либо Income
                    dbfDoc.setNamespaceAware(true);
                    // Works on a standalone copy of the request element. Signing and node
                    // replacement don't touch the live SOAP body until its contents are swapped
                    // out below.
                    Document requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
                            new ByteArrayInputStream(nodeToString(requestNode).getBytes("UTF-8")));

                    Document requestNodeDocResult = null;
                    // FinalPayment takes precedence. Income is looked up and signed only when the
                    // body has no FinalPayment, because signNodeByCriteriaNS never returns null.
                    NodeList paymentConfirmList = soapBody.getElementsByTagNameNS(
                            SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_PAYMENT_CONFIRM_ELEMENT_NS,
                            SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_PAYMENT_CONFIRM_ELEMENT);
                    if (paymentConfirmList != null && paymentConfirmList.getLength() > 0) {
                        requestNodeDocResult = signNodeByCriteriaNS(requestNodeDoc,
                                SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_PAYMENT_CONFIRM_ELEMENT_NS,
                                SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_PAYMENT_CONFIRM_ELEMENT);
                    }
                    if (requestNodeDocResult == null) {
                        NodeList paymentIncomeList = soapBody.getElementsByTagNameNS(
                                SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_INCOME_CONFIRM_ELEMENT_NS,
                                SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_INCOME_CONFIRM_ELEMENT);
                        if (paymentIncomeList != null && paymentIncomeList.getLength() > 0) {
                            requestNodeDocResult = signNodeByCriteriaNS(requestNodeDoc,
                                    SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_INCOME_CONFIRM_ELEMENT_NS,
                                    SERVICE_PROVIDER_REQUEST_CONFIRM_PAYMENT_INCOME_CONFIRM_ELEMENT);
                        }
                    }

                    // With neither block present, the unsigned copy goes on to validation and the
                    // optional whole-message signature.
                    if (requestNodeDocResult == null) {
                        requestNodeDocResult = requestNodeDoc;
                    }

                    // Перед подписью проверяем на XSD.
                    validateServiceProviderServiceMessage(requestNodeDocResult);

                    // Если true -> подписываем всё XML-сообщение.
                    if (signOutXML) {
                        // Re-parses the result into a fresh document. The confirmPaymentRequest
                        // element is then signed as a whole, covering the inner signature as well.
                        requestNodeDoc = dbfDoc.newDocumentBuilder().parse(
                                new ByteArrayInputStream(nodeToString(requestNodeDocResult).getBytes("UTF-8")));

                        requestNodeDocResult = signNodeByCriteriaNS(requestNodeDoc,
                                SERVICE_PROVIDER_SERVICE_MESSAGES_V1_NAMESPACE,
                                SERVICE_PROVIDER_REQUEST_OPERATION_NAME_CONFIRM_PAYMENT);
                    }

                    // Заменяем внутренность Body для подписанного документа
                    soapBody.removeContents();
                    soapBody.addDocument(requestNodeDocResult);
                    soapMessage.saveChanges();

                    logger.debug("ServiceName: '{}', operationName: '{}', Outbound SOAP message after SignXML:",
                            serviceName, operationName);
                    logSoapMessage(soapMessage);
                } else { // Обработка входящих SOAP-сообщений
                    // Inbound traffic of this service may only be confirmPaymentResponse.
                    if (!SERVICE_PROVIDER_RESPONSE_OPERATION_NAME_CONFIRM_PAYMENT.equals(operationName)) {
                        throw new RuntimeException("Wrong Service Provider Service response.");
                    }
                    Node requestNode = soapBody.getElementsByTagNameNS(
                            SERVICE_PROVIDER_SERVICE_MESSAGES_V1_NAMESPACE,
                            SERVICE_PROVIDER_RESPONSE_OPERATION_NAME_CONFIRM_PAYMENT).item(0);
                    validateServiceProviderServiceMessage(requestNode);

                    // Если true -> сообщение должно содержать ЭЦП, выполняем её проверку.
                    if (checkSignature) {
                        // The Signature element is searched anywhere in the body, and its presence
                        // is required before the crypto service is called.
                        NodeList signatureNodeList = soapBody.getElementsByTagNameNS(
                                SERVICE_PROVIDER_SERVICE_SIGNATURE_NAMESPACE,
                                SERVICE_PROVIDER_RESPONSE_OPERATION_CONFIRM_PAYMENT_SIGNATURE_ELEMENT);
                        if (signatureNodeList == null || signatureNodeList.getLength() == 0) {
                            throw new RuntimeException("Неверная ЭЦП. ЭЦП отсутствует.");
                        }
                        // Only the confirmPaymentResponse element is sent for verification, not
                        // the whole body.
                        checkMessageSignature(requestNode);
                    }
                }
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            // Every failure, including schema validation, a wrong operation and an invalid
            // signature, surfaces as a RuntimeException. The handler never returns false.
            throw new RuntimeException("SOAPException was thrown.", e);
        }
        // Returning true lets the handler chain continue.
        return true;
    }

    /**
     * Создание общей Service Provider Service схемы для проверки.
     */
    private void initServiceProviderValidationSchema() {
        try {
            // Загружаем XSD-схему сервиса ПУ
            Schema spServiceSchema = SchemaFactory.newInstance(
                    HTTP_WWW_W3_ORG_2001_XMLSCHEMA).newSchema(
                    classLoader.getResource(SERVICE_PROVIDER_SERVICE_XSD));
            // Создаем валидатор по общей схеме документа
            spSchemaValidator = spServiceSchema.newValidator();
        } catch (SAXException ex) {
            logger.error(ex.getMessage(), ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Выполнить проверку ЭЦП XML-сообщения.
     *
     * @param requestNode Непосредственно XML-сообщение.
     * @throws Exception Исключение.
     */
    public void checkMessageSignature(Node requestNode) throws Exception {
        CheckResultResponse checkResult = null;

        // Makes up to csReqQuantity calls and stops at the first success. A failed attempt sleeps
        // csReqDelay ms before the next one, and the last failure is rethrown. If csReqQuantity is
        // 0 or less, no call is made, checkResult stays null and the null check below rejects the
        // message.
        for (int i = 0; i < csReqQuantity; i++) {
            try {
                logger.debug("Выполнение вызова метода checkSignXml крипто-сервиса. "
                        + "Попытка '{}'.", i + 1);
                checkResult = securityService.checkSignXml(nodeToString(requestNode).getBytes("UTF-8"));
            } catch (Exception ex) {
                logger.error("Во время выполнения метода checkSignXml крипто-сервиса"
                        + " на попытке '{}' возникла ошибка.", i + 1);
                logger.error(ex.getMessage(), ex);
                if (i + 1 != csReqQuantity) {
                    // Integer division turns milliseconds into whole seconds for the log only. For
                    // example, 1500 logs as 1 and 999 logs as 0. The sleep still uses the full
                    // millisecond value.
                    logger.debug("Выполнение задержки в '{}' секунд, перед повторным вызовом крипто-сервиса.",
                            csReqDelay / 1000);
                    Thread.sleep(csReqDelay);
                } else {
                    throw ex;
                }
                continue;
            }
            break;
        }

        if (checkResult != null) {
            // Only the result code "VALID", compared ignoring case, is accepted. Any other code
            // fails the message.
            if (!"VALID".equalsIgnoreCase(checkResult.getResultCode())) {
                throw new RuntimeException("Неверная ЭЦП.");
            }
        } else {
            throw new RuntimeException("Неверная ЭЦП. checkResult = null.");
        }
    }

    /**
     * Подпиывает определенную часть (Node) из всего предоставленного XML-сообщения.
     *
     * @param doc           XML-сообщение.
     * @param namespaceNode URL namespace искомой части XML-сообщения.
     * @param nameNode      Наименование искомой части XML-сообщения.
     * @return XML-сообщение с подписанной частью.
     * @throws Exception Исключение.
     */
    private Document signNodeByCriteriaNS(Document doc, String namespaceNode, String nameNode) throws Exception {
        Node beforeSignedNode = null;
        NodeList nodeList = doc.getElementsByTagNameNS(namespaceNode, nameNode);
        // The match count is taken once, before any node is replaced.
        int countNode = nodeList.getLength();
        for (int i = 0; i < countNode; i++) {
            beforeSignedNode = nodeList.item(i);
            byte[] signed = null;
            // Same retry rule as in checkMessageSignature. If csReqQuantity is 0 or less, no call
            // is made and signed stays null when it reaches the parse below.
            for (int j = 0; j < csReqQuantity; j++) {
                try {
                    logger.debug("Выполнение вызова метода signXml крипто-сервиса. "
                            + "Попытка '{}'.", j + 1);
                    signed = securityService.signXml(nodeToString(beforeSignedNode).getBytes("UTF-8"));
                } catch (Exception ex) {
                    logger.error("Во время выполнения метода signXml крипто-сервиса"
                            + " на попытке '{}' возникла ошибка.", j + 1);
                    logger.error(ex.getMessage(), ex);
                    if (j + 1 != csReqQuantity) {
                        logger.debug("Выполнение задержки в '{}' секунд, перед повторным вызовом крипто-сервиса.",
                                csReqDelay / 1000);
                        Thread.sleep(csReqDelay);
                    } else {
                        throw ex;
                    }
                    continue;
                }
                break;
            }
            // The crypto service's reply is parsed and its first child, the signed element, is
            // imported into doc. It replaces the original node at the same position. Each match
            // found is signed and replaced separately.
            Document xmlDoc = dbfDoc.newDocumentBuilder().parse(new ByteArrayInputStream(signed));
            Node newNode = doc.importNode(xmlDoc.getChildNodes().item(0), true);
            Node parent = beforeSignedNode.getParentNode();
            parent.replaceChild(newNode, beforeSignedNode);
        }
        return doc;
    }

    /**
     * Используя Transformer для преобразование XML-узла в String.
     *
     * @param node XML-узел.
     * @return XML-строка.
     */
    private String nodeToString(Node node) {
        StringWriter writer = new StringWriter();
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // The serialized element carries no XML declaration, both for the crypto service and
            // for the re-parsing into DocumentBuilder.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(node), new StreamResult(writer));
        } catch (TransformerException te) {
            logger.error("nodeToString Transformer Exception");
        }
        return writer.toString();
    }

    /**
     * Валидация схемы XML-сообщения.
     *
     * @param requestNode XML-узел с сообщением.
     * @throws Exception Исключение.
     */
    private synchronized void validateServiceProviderServiceMessage(Node requestNode) throws Exception {
        try {
            // Выполняем валидацию документа по схеме
            spSchemaValidator.validate(new DOMSource(requestNode));
        } catch (Exception ex) {
            logger.error("Validation exception.");
            throw ex;
        }
    }

    /**
     * После завершения обработки HTTP запроса.
     *
     * @param context SOAP Message's Context.
     */
    @Override
    public void close(MessageContext context) {
    }

    /**
     * Устанавливает количество попыток, для вызова методов крипто-сервиса.
     *
     * @param csReqQuantity Количество попыток.
     */
    public void setCsReqQuantity(int csReqQuantity) {
        // The number of attempts per crypto-service call. Until it is set above 0, no call is
        // made.
        this.csReqQuantity = csReqQuantity;
    }

    /**
     * Устанавливает значение задержки, для вызова методов крипто-сервиса.
     *
     * @param csReqDelay Время задержки вызова в миллисекундах.
     */
    public void setCsReqDelay(long csReqDelay) {
        // The pause between attempts, in milliseconds. It applies only between failed attempts,
        // never after the last one.
        this.csReqDelay = csReqDelay;
    }
}
