/*
 * Result part of a receive-commission response: a required result status followed by an optional
 * commission, written in that order.
 */
package ru.mirono.schemas.spg.acquirer.service.receive.commission.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import ru.mirono.schemas.spg.service.common.v1.CommissionType;
import ru.mirono.schemas.spg.service.common.v1.ResultResponseType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiveCommissionResultType", propOrder = {"result", "commission"})
public class ReceiveCommissionResultType {

    @XmlElement(required = true)
    protected ResultResponseType result;
    // This field is optional and unannotated, so it is null whenever the response omits the
    // element. Check for null before reading it.
    protected CommissionType commission;

    public ReceiveCommissionResultType() {
        super();
    }

    public ResultResponseType getResult() {
        return result;
    }

    public void setResult(ResultResponseType value) {
        this.result = value;
    }

    public CommissionType getCommission() {
        return commission;
    }

    public void setCommission(CommissionType value) {
        this.commission = value;
    }

}
