/*
 * Declares one method that returns a group's child items, with the element type left open.
 */
package brarelix.chengnuovax.easyanontion.adapter;

import java.util.List;

/**
 * A group of SimpleExpandableListAdapter; its children are the items of getObjectList.
 */
public interface ExpandObject {
    List<?> getObjectList();
}
