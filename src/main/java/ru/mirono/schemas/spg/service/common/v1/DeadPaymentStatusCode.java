/*
 * Enumerates the dead-payment filters. Each constant stores the same string that its XmlEnumValue
 * puts on the wire.
 */
package ru.mirono.schemas.spg.service.common.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Which dead payments are asked for: hung ones, incomplete ones, or both.
 */
@XmlType(name = "DeadPaymentStatusCode")
@XmlEnum
public enum DeadPaymentStatusCode {

    @XmlEnumValue("HUNG")
    HUNG("HUNG"),
    @XmlEnumValue("INCOMPLETE")
    INCOMPLETE("INCOMPLETE"),
    @XmlEnumValue("ALL")
    ALL("ALL");
    private final String value;

    DeadPaymentStatusCode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up a constant by exact, case-sensitive match on the stored string: "INCOMPLETE" gives
     * INCOMPLETE, while "incomplete" matches nothing.
     */
    public static DeadPaymentStatusCode fromValue(String v) {
        for (DeadPaymentStatusCode c : DeadPaymentStatusCode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unknown or null input falls through the loop and ends here, with the input as the
        // exception message.
        throw new IllegalArgumentException(v);
    }

}
