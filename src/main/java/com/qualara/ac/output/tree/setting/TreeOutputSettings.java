/*
 * The tree component's settings: only the locale and widget names it inherits.
 */
package com.qualara.ac.output.tree.setting;

import com.qualara.ac.output.base.OutputSettingBase;

public class TreeOutputSettings extends OutputSettingBase {
}
