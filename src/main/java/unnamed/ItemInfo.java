package unnamed;

/**
 * What ItemAnimatorBase.animateChange is told about a row before and after the change.
 */
public class ItemInfo {
}
