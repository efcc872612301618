/*
 * Shows a filtered view of a flat list of headers and rows in a RecyclerView. allItems holds every
 * item in order and openHeaders holds the groups that are open. showOpenGroups rebuilds
 * visibleItems from both and refreshes the whole list; setItems and toggleGroup are the only
 * callers. Subclasses must create and bind the view holders. HeaderViewHolder toggles its group
 * when tapped, and PersonViewHolder passes its row to openProduct; both look up their item in
 * visibleItems by adapter position.
 */
package com.alnerio.awnings;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows grouped under headers (TYPE_HEADER). Every group starts closed; tapping a header opens or
 * closes it, and tapping a row under it opens that product's page. In mode 1 only one group is
 * open at a time.
 */
public abstract class ExpandableRecyclerAdapter<T extends ExpandableRecyclerAdapter.ListItem>
        extends RecyclerView.Adapter<ExpandableRecyclerAdapter.ViewHolder> {

    /**
     * An item whose ItemType equals this value is a header. Any other value marks a row that
     * belongs to the nearest header before it in allItems.
     */
    public static final int TYPE_HEADER = 1000;

    private Context mContext;
    /**
     * Order is what defines the groups: each header must come before its rows. showOpenGroups and
     * openProduct both find a row's group by looking back to the nearest header.
     */
    private List<T> allItems = new ArrayList<>();
    /** The rows on screen: every header, and the rows of the open groups. */
    protected List<T> visibleItems = new ArrayList<>();
    /**
     * Holds the header objects themselves, so they are matched by equals and hashCode. ListItem
     * does not override these, so a header is matched by identity.
     */
    private Set<T> openHeaders = new HashSet<>();
    /**
     * The default is 0, which lets any number of groups be open. Only the value 1 makes opening
     * one group close the others.
     */
    private int mode;

    public ExpandableRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy. It closes every group, so only the
     * headers are shown after this call.
     */
    public void setItems(List<T> items) {
        allItems = items;
        openHeaders.clear();
        showOpenGroups();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    protected View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(layout, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        return visibleItems.get(position).ItemType;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    /**
     * Example: allItems is H1, a, b, H2, c and only H2 is open. H1 is added and sets open to
     * false, so a and b are skipped. H2 is added and sets open to true, so c follows, giving H1,
     * H2, c. A row placed before any header is never shown.
     */
    private void showOpenGroups() {
        visibleItems.clear();
        boolean open = false;
        for (T item : allItems) {
            if (item.ItemType == TYPE_HEADER) {
                open = openHeaders.contains(item);
                visibleItems.add(item);
            } else if (open) {
                visibleItems.add(item);
            }
        }
        notifyDataSetChanged();
    }

    private void toggleGroup(T header) {
        // remove returns true only if the header was open, and in that case removing it closes the
        // group. Otherwise the group is opened; in mode 1 the other groups are closed first.
        if (!openHeaders.remove(header)) {
            if (mode == 1) {
                openHeaders.clear();
            }
            openHeaders.add(header);
        }
        showOpenGroups();
    }

    /**
     * Opens ProductsActivity for a row: "category" is the index of its group, and "item" its
     * position in the list with only that group open.
     */
    private void openProduct(T row) {
        // The row must be in allItems with a header somewhere before it. If it is not, indexOf or
        // the backward walk below goes out of range and throws.
        int index = allItems.indexOf(row);
        int header = index;
        while (allItems.get(header).ItemType != TYPE_HEADER) {
            header--;
        }
        // Counts the headers before this row's header, so category is the zero-based index of the
        // group.
        int category = 0;
        for (T item : allItems.subList(0, header)) {
            if (item.ItemType == TYPE_HEADER) {
                category++;
            }
        }
        Intent intent = new Intent(mContext, ProductsActivity.class);
        intent.putExtra("category", category);
        // With only this group open, the list shows one header per earlier group and then this
        // group's own header and rows, so the position is category + (index - header). Example:
        // with allItems H0, a, b, H1, c, d, e, tapping e gives index 6, header 3 and category 1,
        // so item is 1 + 6 - 3 = 4. In the list H0, H1, c, d, e, the row e is at position 4.
        intent.putExtra("item", category + index - header);
        mContext.startActivity(intent);
    }

    public static class ListItem {
        public int ItemType;

        public ListItem(int itemType) {
            ItemType = itemType;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Does nothing by default. HeaderViewHolder overrides it to turn its arrow.
         */
        public void bind(int position) {
        }
    }

    public class HeaderViewHolder extends ViewHolder {
        ImageView arrow;

        public HeaderViewHolder(View view, ImageView arrow) {
            super(view);
            this.arrow = arrow;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at bind time, because showOpenGroups
                    // moves rows whenever a group opens or closes.
                    toggleGroup(visibleItems.get(getAdapterPosition()));
                }
            });
        }

        @Override
        public void bind(int position) {
            // The arrow points down while the group is closed and up while it is open.
            arrow.setRotation(openHeaders.contains(visibleItems.get(position)) ? 180 : 0);
        }
    }

    public class PersonViewHolder extends ViewHolder {
        public PersonViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is looked up in visibleItems, but openProduct locates it again in
                    // allItems to work out its group.
                    openProduct(visibleItems.get(getAdapterPosition()));
                }
            });
        }
    }
}
