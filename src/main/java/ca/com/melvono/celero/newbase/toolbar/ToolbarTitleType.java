/*
 * Three values, held by ToolbarPageConfigs as its title type.
 */
package ca.com.melvono.celero.newbase.toolbar;

public enum ToolbarTitleType {
    Title,
    Icon,
    None
}
