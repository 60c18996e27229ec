/*
 * Contract for drawing a settings row: light and dark icon resources, title, row type and switch
 * state.
 */
package unnamed;

/**
 * One row of the settings list. Type 2 rows show getDescription() as a value at the end, other
 * types show it under the title; toggles show a switch in isChecked() state.
 */
public interface MenuItem {
    int getDarkIcon();

    int getIcon();

    String getTitle();

    /**
     * 2 selects the trailing-value layout, as LanguageMenuItem uses.
     */
    int getType();

    boolean isChecked();

    boolean isToggle();

    String getDescription();
}
