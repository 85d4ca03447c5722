package com.qualara.ac.output.common;

import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataModelHelper {
	/**
	 * Builds the data model from the StatXML fields and their formats; no fields give an empty one.
	 */
	public static DataModel createDataModel(List<Field> fields, FieldFormats fieldFormats, Object variables,
			Object labels, Object settings) {
		DataModel dataModel = new DataModel();
		if (fields != null) {
			for (Field field : fields) {
				// A LinkedHashMap keeps name, type and format in this order in the JSON.
				Map<String, String> entry = new LinkedHashMap<String, String>();
				entry.put("name", field.getName());
				entry.put("type", field.getType());
				// Without field formats, every format is null.
				entry.put("format", fieldFormats == null ? null : fieldFormats.getFormat(field.getName()));
				dataModel.fields.add(entry);
			}
		}
		return dataModel;
	}
}
