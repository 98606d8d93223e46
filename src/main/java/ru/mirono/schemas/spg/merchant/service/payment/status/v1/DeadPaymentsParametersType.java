/*
 * Holds the two bounds of the dead-payment search period as xs:dateTime calendars, read and
 * written straight through the fields in the order dateFrom, dateTo.
 */
package ru.mirono.schemas.spg.merchant.service.payment.status.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Period in which dead payments are looked for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeadPaymentsParametersType", propOrder = {"dateFrom", "dateTo"})
public class DeadPaymentsParametersType {

    // XmlSchemaType dateTime makes the calendar print with both date and time, plus its timezone
    // offset if one is set.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateFrom;
    // The same rules apply as for dateFrom; this class does not relate the two bounds to each
    // other.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateTo;

    public XMLGregorianCalendar getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(XMLGregorianCalendar value) {
        this.dateFrom = value;
    }

    public XMLGregorianCalendar getDateTo() {
        return dateTo;
    }

    public void setDateTo(XMLGregorianCalendar value) {
        this.dateTo = value;
    }

}
