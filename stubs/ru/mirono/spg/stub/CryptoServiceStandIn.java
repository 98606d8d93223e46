/*
 * Stand-in for the crypto web service (SignWebService) that the security handlers call. It does
 * the work for real, with a key pair of its own made at start: signXml appends an enveloped
 * XML-DSig signature (RSA-SHA256, exclusive c14n, reference URI "", its public key in KeyInfo) as
 * the last child of the root element it gets; checkSignXml verifies the Signature that is a direct
 * child of the root against the key in its KeyInfo and answers VALID or INVALID.
 */
package ru.mirono.spg.stub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Collections;

import javax.xml.crypto.AlgorithmMethod;
import javax.xml.crypto.KeySelector;
import javax.xml.crypto.KeySelectorException;
import javax.xml.crypto.KeySelectorResult;
import javax.xml.crypto.XMLCryptoContext;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.keyinfo.KeyValue;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.WebServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.otr.sufd.cryptowebservice.CheckResultResponse;
import com.otr.sufd.cryptowebservice.SignWebServicePortType;

public class CryptoServiceStandIn implements SignWebServicePortType {

    private final XMLSignatureFactory signatureFactory = XMLSignatureFactory.getInstance("DOM");
    private final KeyPair keyPair;

    public CryptoServiceStandIn() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public byte[] signXml(byte[] xml) {
        try {
            Document doc = parse(xml);
            Reference reference = signatureFactory.newReference("",
                    signatureFactory.newDigestMethod(DigestMethod.SHA256, null),
                    Arrays.asList(
                            signatureFactory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
                            signatureFactory.newTransform(CanonicalizationMethod.EXCLUSIVE, (TransformParameterSpec) null)),
                    null, null);
            SignedInfo signedInfo = signatureFactory.newSignedInfo(
                    signatureFactory.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
                    signatureFactory.newSignatureMethod(SignatureMethod.RSA_SHA256, null),
                    Collections.singletonList(reference));
            KeyInfoFactory keyInfoFactory = signatureFactory.getKeyInfoFactory();
            KeyInfo keyInfo = keyInfoFactory.newKeyInfo(
                    Collections.singletonList(keyInfoFactory.newKeyValue(keyPair.getPublic())));
            signatureFactory.newXMLSignature(signedInfo, keyInfo)
                    .sign(new DOMSignContext(keyPair.getPrivate(), doc.getDocumentElement()));
            return serialize(doc);
        } catch (Exception ex) {
            throw new WebServiceException("signXml failed: " + ex.getMessage(), ex);
        }
    }

    @Override
    public CheckResultResponse checkSignXml(byte[] xml) {
        try {
            Element signature = null;
            for (Node node = parse(xml).getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
                if (XMLSignature.XMLNS.equals(node.getNamespaceURI()) && "Signature".equals(node.getLocalName())) {
                    signature = (Element) node;
                }
            }
            boolean valid = false;
            if (signature != null) {
                DOMValidateContext context = new DOMValidateContext(new KeyValueSelector(), signature);
                valid = signatureFactory.unmarshalXMLSignature(context).validate(context);
            }
            CheckResultResponse response = new CheckResultResponse();
            response.setResultCode(valid ? "VALID" : "INVALID");
            return response;
        } catch (Exception ex) {
            throw new WebServiceException("checkSignXml failed: " + ex.getMessage(), ex);
        }
    }

    static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
    }

    static byte[] serialize(Node node) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(node), new StreamResult(out));
        return out.toByteArray();
    }

    /** Takes the public key from the KeyValue of the signature's KeyInfo. */
    private static class KeyValueSelector extends KeySelector {

        @Override
        public KeySelectorResult select(KeyInfo keyInfo, Purpose purpose, AlgorithmMethod method,
                XMLCryptoContext context) throws KeySelectorException {
            if (keyInfo != null) {
                for (Object content : keyInfo.getContent()) {
                    if (content instanceof KeyValue) {
                        try {
                            PublicKey key = ((KeyValue) content).getPublicKey();
                            return () -> key;
                        } catch (KeyException ex) {
                            throw new KeySelectorException(ex);
                        }
                    }
                }
            }
            throw new KeySelectorException("No KeyValue in KeyInfo.");
        }
    }

}
