/*
 * Stand-in for the crypto web service's answer to checkSignXml: only its result code, "VALID" for
 * a good signature.
 */
package com.otr.sufd.cryptowebservice;

public class CheckResultResponse {

    protected String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String value) {
        this.resultCode = value;
    }

}
