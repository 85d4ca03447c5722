// Stand-in for the JSON library's array that the visualization engine hands over: a plain list.
package com.ibm.json.java;

import java.util.ArrayList;

public class JSONArray extends ArrayList<Object> {
}
