package ru.mirono.schemas.spg.acquirer.service.messages.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

import ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ClarifyCommissionRequestType;
import ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1.ClarifyCommissionResponseType;
import ru.mirono.schemas.spg.acquirer.service.payment.status.v1.CheckPaymentStatusRequestType;
import ru.mirono.schemas.spg.acquirer.service.payment.status.v1.CheckPaymentStatusResponseType;
import ru.mirono.schemas.spg.acquirer.service.receive.commission.v1.ReceiveCommissionRequestType;
import ru.mirono.schemas.spg.acquirer.service.receive.commission.v1.ReceiveCommissionResponseType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentAcquirerResponseType;
import ru.mirono.schemas.spg.service.register.payment.v1.RegisterPaymentRequestType;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ru.mirono.schemas.spg.acquirer.service.messages.v1 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each QName must use the same namespace and local name as the XmlElementDecl on its factory
     * method. Otherwise a marshalled root element would not match the declaration JAXB uses to
     * unmarshal it.
     */
    private final static QName _RegisterPaymentRequest_QNAME = new QName("http://schemas.mirono.ru/spg/acquirer/service/messages/v1", "registerPaymentRequest");
    private final static QName _ReceiveCommissionResponse_QNAME = new QName("http://schemas.mirono.ru/spg/acquirer/service/messages/v1", "receiveCommissionResponse");
    private final static QName _CheckPaymentStatusRequest_QNAME = new QName("http://schemas.mirono.ru/spg/acquirer/service/messages/v1", "checkPaymentStatusRequest");
    private final static QName _CheckPaymentStatusResponse_QNAME = new QName("http://schemas.mirono.ru/spg/acquirer/service/messages/v1", "checkPaymentStatusResponse");
    /**
     * This element name does not follow its content type. registerPaymentResponse maps to
     * RegisterPaymentAcquirerResponseType, not to a type named after the element.
     */
    private final static QName _RegisterPaymentResponse_QNAME = new QName("http://schemas.mirono.ru/spg/acquirer/service/messages/v1", "registerPaymentResponse");
    private final static QName _ClarifyCommissionRequest_QNAME = new QName("http://schemas.mirono.ru/spg/acquirer/service/messages/v1", "clarifyCommissionRequest");
    private final static QName _ClarifyCommissionResponse_QNAME = new QName("http://schemas.mirono.ru/spg/acquirer/service/messages/v1", "clarifyCommissionResponse");
    private final static QName _ReceiveCommissionRequest_QNAME = new QName("http://schemas.mirono.ru/spg/acquirer/service/messages/v1", "receiveCommissionRequest");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ru.mirono.schemas.spg.acquirer.service.messages.v1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisterPaymentRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", name = "registerPaymentRequest")
    public JAXBElement<RegisterPaymentRequestType> createRegisterPaymentRequest(RegisterPaymentRequestType value) {
        // A null scope marks a global element. The wrapper supplies the root element name that the
        // content type lacks, because the type classes have no XmlRootElement.
        return new JAXBElement<RegisterPaymentRequestType>(_RegisterPaymentRequest_QNAME, RegisterPaymentRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReceiveCommissionResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", name = "receiveCommissionResponse")
    public JAXBElement<ReceiveCommissionResponseType> createReceiveCommissionResponse(ReceiveCommissionResponseType value) {
        return new JAXBElement<ReceiveCommissionResponseType>(_ReceiveCommissionResponse_QNAME, ReceiveCommissionResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckPaymentStatusRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", name = "checkPaymentStatusRequest")
    public JAXBElement<CheckPaymentStatusRequestType> createCheckPaymentStatusRequest(CheckPaymentStatusRequestType value) {
        return new JAXBElement<CheckPaymentStatusRequestType>(_CheckPaymentStatusRequest_QNAME, CheckPaymentStatusRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckPaymentStatusResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", name = "checkPaymentStatusResponse")
    public JAXBElement<CheckPaymentStatusResponseType> createCheckPaymentStatusResponse(CheckPaymentStatusResponseType value) {
        return new JAXBElement<CheckPaymentStatusResponseType>(_CheckPaymentStatusResponse_QNAME, CheckPaymentStatusResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisterPaymentAcquirerResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", name = "registerPaymentResponse")
    public JAXBElement<RegisterPaymentAcquirerResponseType> createRegisterPaymentResponse(RegisterPaymentAcquirerResponseType value) {
        // The element is registerPaymentResponse, but the declared type is
        // RegisterPaymentAcquirerResponseType. Unmarshalling this element yields that
        // acquirer-specific type.
        return new JAXBElement<RegisterPaymentAcquirerResponseType>(_RegisterPaymentResponse_QNAME, RegisterPaymentAcquirerResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClarifyCommissionRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", name = "clarifyCommissionRequest")
    public JAXBElement<ClarifyCommissionRequestType> createClarifyCommissionRequest(ClarifyCommissionRequestType value) {
        // Only the root element name is in the messages namespace. The children are qualified by
        // the clarify commission package's own namespace.
        return new JAXBElement<ClarifyCommissionRequestType>(_ClarifyCommissionRequest_QNAME, ClarifyCommissionRequestType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ClarifyCommissionResponseType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", name = "clarifyCommissionResponse")
    public JAXBElement<ClarifyCommissionResponseType> createClarifyCommissionResponse(ClarifyCommissionResponseType value) {
        // The response root is wrapped the same way. Its content follows
        // ClarifyCommissionResponseType's propOrder.
        return new JAXBElement<ClarifyCommissionResponseType>(_ClarifyCommissionResponse_QNAME, ClarifyCommissionResponseType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReceiveCommissionRequestType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.mirono.ru/spg/acquirer/service/messages/v1", name = "receiveCommissionRequest")
    public JAXBElement<ReceiveCommissionRequestType> createReceiveCommissionRequest(ReceiveCommissionRequestType value) {
        // Keep this declaration paired with its QName constant when names change.
        return new JAXBElement<ReceiveCommissionRequestType>(_ReceiveCommissionRequest_QNAME, ReceiveCommissionRequestType.class, null, value);
    }

}
