package com.qualara.ac.output.common;

import java.util.ArrayList;
import java.util.List;

public class Sort {
	/**
	 * The indexes of the values, largest value first; equal values keep their order.
	 */
	public static <T extends Comparable<T>> List<Integer> getsortindex(List<T> values) {
		List<Integer> index = new ArrayList<Integer>();
		for (int i = 0; i < values.size(); i++) {
			index.add(i);
		}
		// The comparator swaps a and b to sort in descending order; List.sort is stable: [2, 5, 2]
		// gives [1, 0, 2].
		index.sort((a, b) -> values.get(b).compareTo(values.get(a)));
		return index;
	}

	/**
	 * Entry i of the result is values.get(index.get(i)).
	 */
	public static <T> List<T> sortByIndex(List<T> values, List<Integer> index) {
		List<T> sorted = new ArrayList<T>();
		for (Integer i : index) {
			sorted.add(values.get(i));
		}
		return sorted;
	}
}
