/*
 * Stand-in for the client API of the crypto web service (SignWebService): only the members the
 * security handlers call. The working replacement of the service is
 * ru.mirono.spg.stub.CryptoServiceStandIn.
 */
package com.otr.sufd.cryptowebservice;

public interface SignWebServicePortType {

    /** Returns the given XML element with its signature added. */
    byte[] signXml(byte[] xml);

    /** Checks the signature of the given XML element. */
    CheckResultResponse checkSignXml(byte[] xml);

}
