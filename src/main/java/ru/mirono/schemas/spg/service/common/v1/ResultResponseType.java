package ru.mirono.schemas.spg.service.common.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Result of an operation: code 0 for success, with an optional message.
 * Also the fault info of every service's faultResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultResponseType", propOrder = {"code", "message"})
public class ResultResponseType {

    protected int code;
    protected String message;

    public int getCode() {
        return code;
    }

    public void setCode(int value) {
        this.code = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

}
