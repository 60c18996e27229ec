/*
 * Order matters: each tab's ordinal is its position in the menu, with SCAN first.
 */
package unnamed;

/**
 * The four tabs of the bottom menu, in menu order.
 */
public enum BottomTab {
    SCAN,
    CREATE,
    HISTORY,
    SETTING
}
