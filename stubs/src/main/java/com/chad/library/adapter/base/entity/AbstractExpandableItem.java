// Stand-in for BaseRecyclerViewAdapterHelper (com.github.CymChad:BaseRecyclerViewAdapterHelper),
// which no registry serves: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * Base of an expandable row whose children are T items; each subclass tells its nesting level.
 */
public abstract class AbstractExpandableItem<T> {
    public abstract int getLevel();
}
