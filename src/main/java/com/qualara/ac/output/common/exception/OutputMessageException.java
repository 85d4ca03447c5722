/*
 * The message is the enum text, a colon, then the arguments joined by spaces, as Unknown output
 * widget: rules.
 */
package com.qualara.ac.output.common.exception;

import com.qualara.ac.output.common.i18n.as.OutputMessages;

public class OutputMessageException extends Exception {

	public OutputMessageException(OutputMessages message, String... args) {
		super(message.getText() + ": " + String.join(" ", args));
	}
}
