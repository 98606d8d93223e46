/*
 * Binds the one allowed version string to a Java constant, for JAXB and for callers converting
 * through value and fromValue.
 */
package ru.mirono.schemas.spg.service.common.v1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VersionPOCode")
@XmlEnum
public enum VersionPOCode {

    @XmlEnumValue("V1.16.2")
    V_1_16_2("V1.16.2");
    private final String value;

    VersionPOCode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares strings exactly and is case-sensitive: "V1.16.2" gives V_1_16_2, while "v1.16.2" or
     * null throws IllegalArgumentException.
     */
    public static VersionPOCode fromValue(String v) {
        for (VersionPOCode c : VersionPOCode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
