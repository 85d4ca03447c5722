/*
 * A field of a view template's data, known only by its name.
 */
package com.qualara.output.spec.generated;

public class TemplateFieldSpec {
	public String name;
}
