/*
 * Enumerates the acquirer-side payment states. Each constant stores the string that its
 * XmlEnumValue uses on the wire.
 */
package ru.mirono.schemas.spg.service.common.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Status of a payment at the acquirer.
 */
@XmlType(name = "PaymentAcquirerStatusType")
@XmlEnum
public enum PaymentAcquirerStatusType {

    @XmlEnumValue("REGISTERED")
    REGISTERED("REGISTERED"),
    @XmlEnumValue("PAID")
    PAID("PAID"),
    @XmlEnumValue("CANCELLED")
    CANCELLED("CANCELLED");
    private final String value;

    PaymentAcquirerStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * A linear, case-sensitive search by stored string: "PAID" gives PAID, while "Paid" gives no
     * match.
     */
    public static PaymentAcquirerStatusType fromValue(String v) {
        for (PaymentAcquirerStatusType c : PaymentAcquirerStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unmatched or null input throws IllegalArgumentException, with the input as the message.
        throw new IllegalArgumentException(v);
    }

}
