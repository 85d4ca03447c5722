package com.qualara.ac.output.common;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Translates keys through a component's message bundle in the client locale.
 */
public abstract class LocalizationProcessorBase implements HelperMethod {
	private ResourceBundle bundle;

	protected LocalizationProcessorBase(String bundleName, Locale locale) {
		// Throws MissingResourceException when there is no bundle of that name.
		bundle = ResourceBundle.getBundle(bundleName, locale);
	}

	@Override
	public String process(String key) {
		// containsKey also checks parent bundles; a missing key gives null, not an exception.
		return bundle.containsKey(key) ? bundle.getString(key) : null;
	}
}
