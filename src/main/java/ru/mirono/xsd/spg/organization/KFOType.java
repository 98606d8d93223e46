package ru.mirono.xsd.spg.organization;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An organization of the KFO kind. It adds nothing to OrganizationType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KFOType", propOrder = {})
public class KFOType extends OrganizationType {

}
