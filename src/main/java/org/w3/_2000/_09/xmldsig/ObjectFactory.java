/*
 * JAXB registry for the XML-DSig package. It makes empty SignatureType objects, and it wraps one
 * as the global Signature element, which is how a signature gets a root element name when
 * marshalled.
 */
package org.w3._2000._09.xmldsig;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Signature_QNAME = new QName("http://www.w3.org/2000/09/xmldsig#", "Signature");

    public ObjectFactory() {
        super();
    }

    public SignatureType createSignatureType() {
        return new SignatureType();
    }

    @XmlElementDecl(namespace = "http://www.w3.org/2000/09/xmldsig#", name = "Signature")
    public JAXBElement<SignatureType> createSignature(SignatureType value) {
        // A null scope makes Signature a global element rather than one local to another type.
        return new JAXBElement<SignatureType>(_Signature_QNAME, SignatureType.class, null, value);
    }

}
