// Stand-in for BaseRecyclerViewAdapterHelper (com.github.CymChad:BaseRecyclerViewAdapterHelper),
// which no registry serves: only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item of a multi-type list, telling its row type.
 */
public interface MultiItemEntity {
    int getItemType();
}
