/**
 * Binds this package's classes to the PMML 4.2 namespace, with namespace-qualified elements.
 */
@XmlSchema(namespace = "http://www.dmg.org/PMML-4_2", elementFormDefault = XmlNsForm.QUALIFIED)
package com.qualara.ac.output.xmldata.pmml.dictionary;

import jakarta.xml.bind.annotation.XmlNsForm;
import jakarta.xml.bind.annotation.XmlSchema;
