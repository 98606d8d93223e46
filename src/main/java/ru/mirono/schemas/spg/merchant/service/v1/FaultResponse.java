package ru.mirono.schemas.spg.merchant.service.v1;

import javax.xml.ws.WebFault;

import ru.mirono.schemas.spg.service.common.v1.ResultResponseType;

/**
 * The faultResponse of the service: its fault info carries the code and message of the error.
 */
@WebFault(name = "faultResponse", targetNamespace = "http://schemas.mirono.ru/spg/merchant/service/messages/v1")
public class FaultResponse extends Exception {

    private ResultResponseType faultInfo;

    public FaultResponse(String message, ResultResponseType faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ResultResponseType getFaultInfo() {
        return faultInfo;
    }

}
