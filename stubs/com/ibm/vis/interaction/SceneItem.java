// Stand-in for the visualization engine's scene item, an item the user selected in a view.
package com.ibm.vis.interaction;

public class SceneItem {
}
