/*
 * Tree component translations, looked up in the TreeMessages bundle for the given locale and its
 * fallbacks.
 */
package com.qualara.ac.output.tree.output.data;

import com.qualara.ac.output.common.LocalizationProcessorBase;

import java.util.Locale;

public class TreeLocalizationProcessor extends LocalizationProcessorBase {

	public TreeLocalizationProcessor(Locale locale) {
		super("com.qualara.ac.output.tree.TreeMessages", locale);
	}

}
