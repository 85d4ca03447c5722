package com.qualara.ac.output.common;

/**
 * Templates reach this as $processor.
 */
public interface HelperMethod {
	/**
	 * The translated text of the key, null when the key is missing.
	 */
	String process(String key);
}
