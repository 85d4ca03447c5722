/*
 * Reads a template resource as UTF-8 text, leaving subclasses only to open the stream; read
 * failures become UncheckedIOException, and the stream is closed either way.
 */
package com.qualara.ac.output.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public abstract class ResourceLoaderBase {

	protected abstract InputStream getResourceAsStream(String resourcePath);

	public String getResourceAsString(String resourcePath) {
		try (InputStream in = getResourceAsStream(resourcePath)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
