/*
 * Base node with two mutable links, both null until they are set.
 */
package unnamed;

/**
 * A node of a doubly linked list.
 */
public class LinkedEntry {
    public LinkedEntry next;
    public LinkedEntry previous;
}
