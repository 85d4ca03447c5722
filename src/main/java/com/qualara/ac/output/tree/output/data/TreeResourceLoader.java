/*
 * Loads tree output resources by path through this class's own class loader, so lookups resolve
 * against the classpath that loaded this class.
 */
package com.qualara.ac.output.tree.output.data;

import com.qualara.ac.output.common.ResourceLoaderBase;

import java.io.InputStream;

public class TreeResourceLoader extends ResourceLoaderBase {

	@Override
	protected InputStream getResourceAsStream(String resourcePath) {
		return TreeResourceLoader.class.getClassLoader().getResourceAsStream(
				resourcePath);
	}

}
