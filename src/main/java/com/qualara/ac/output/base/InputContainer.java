package com.qualara.ac.output.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The parsed input documents of a component, one per container type.
 */
public class InputContainer {
	public interface Container_Type {
	}

	private Map<Container_Type, Object> containers = new HashMap<Container_Type, Object>();

	public void push(Container_Type type, Object container, Class<?> clazz) {
		// A container of the wrong class fails here with ClassCastException, not where it is later
		// used.
		containers.put(type, clazz.cast(container));
	}

	public Object getContainerWhithoutException(Container_Type type) {
		// Null when no container of that type was pushed.
		return containers.get(type);
	}
}
