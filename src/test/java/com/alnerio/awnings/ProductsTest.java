/*
 * Drives the product list and the product page through Robolectric. It opens and closes groups,
 * checks the row counts and the arrows, and checks the extras sent for a tapped product. It then
 * checks the page that those extras open. The tap and row helpers scroll and run the looper so
 * that a bound view holder exists before it is clicked or read. The assertStarts helpers are
 * shared with other tests.
 */
package com.alnerio.awnings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    @Test
    public void listOpensOneGroupAtATimeAndOpensTheTappedProduct() {
        Products activity = Robolectric.buildActivity(Products.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_recycler);
        // Three groups, all closed, so only the three headers are shown.
        assertEquals(3, list.getAdapter().getItemCount());

        tap(list, 0);
        // Opening the first group adds its six rows.
        assertEquals(3 + 6, list.getAdapter().getItemCount());
        // An open header's arrow is turned 180 degrees.
        assertEquals(180f, arrow(list, 0).getRotation(), 0);
        // Position 7 is the second header: header 0 comes first and its six rows take positions 1
        // to 6. The list runs in mode 1, so opening this group closes the first one, leaving 3
        // headers and 5 rows.
        tap(list, 7);
        // With the first group closed, the second header moves up to position 1.
        assertEquals("Folding Arm Awnings", text(list, 1, R.id.item_header_name));
        assertEquals(3 + 5, list.getAdapter().getItemCount());
        assertEquals(0f, arrow(list, 0).getRotation(), 0);

        // The visible list is now H0, H1, five rows, H2, so position 2 is the first row of group
        // 1. openProduct gives category 1 and item 1 + 1 = 2.
        tap(list, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("category", -1));
        assertEquals(2, started.getIntExtra("item", -1));

        // Tapping the open header closes it again, so only the three headers are left.
        tap(list, 1);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void productPageShowsItsNameDescriptionPagesAndButtons() {
        // These are the same extras the list sent for its tapped row, so the page should show
        // Titan.
        Intent intent = new Intent().putExtra("category", 1).putExtra("item", 2);
        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class, intent).setup().get();
        assertEquals("Titan", ((TextView) activity.findViewById(R.id.title_Productpage)).getText().toString());
        assertEquals(true, ((TextView) activity.findViewById(R.id.detail_Productpage)).getText().toString()
                .startsWith("TITAN Awnings with user-adjustable pitch control"));
        ViewPager pager = activity.findViewById(R.id.view_Pager);
        LinearLayout dots = activity.findViewById(R.id.SliderDots);
        // Five pages, with one dot per page.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        // The first dot is active when the page opens.
        assertEquals(R.drawable.active_dot, dot(dots, 0));
        // Moving to page 2 must move the active drawable from dot 0 to dot 2.
        pager.setCurrentItem(2);
        assertEquals(R.drawable.nonactive_dot, dot(dots, 0));
        assertEquals(R.drawable.active_dot, dot(dots, 2));

        assertStarts(activity, R.id.buttonLink_Productpage, Intent.ACTION_VIEW, "https://awnings.example/");
        assertStarts(activity, R.id.contactbutton_Productpage, EnquiryActivity.class);
        assertStarts(activity, R.id.enquirybutton_Productpage, ContactUs.class);
        assertStarts(activity, R.id.gallerybutton_Productpage, BoardActivity.class);
    }

    static void assertStarts(Activity activity, int button, String action, String uri) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns, so each call checks a new click.
        // If the button started nothing, it gives null and the next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertEquals(Uri.parse(uri), started.getData());
    }

    static void assertStarts(Activity activity, int button, Class<?> screen) {
        activity.findViewById(button).performClick();
        // Matches only the started class name, not the extras.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        // The click may rebuild the adapter, and running the looper lets the RecyclerView apply
        // the change before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that has no bound view.
        // Scrolling first and then running the looper makes sure the holder exists.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ImageView arrow(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.item_arrow);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static int dot(LinearLayout dots, int index) {
        // The shadow records which resource the drawable was created from, so the active and
        // inactive dots can be told apart by resource id.
        return shadowOf(((ImageView) dots.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }
}
