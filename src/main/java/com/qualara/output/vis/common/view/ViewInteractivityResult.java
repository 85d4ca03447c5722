package com.qualara.output.vis.common.view;

/**
 * What a view gives back for a user's interaction with the scene.
 */
public class ViewInteractivityResult {
}
