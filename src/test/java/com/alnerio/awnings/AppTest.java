/*
 * Opens EnquiryDetail and arActivity in Robolectric and checks that each shows its layout. It also
 * checks the parent intent that the product page's up arrow leads to.
 */
package com.alnerio.awnings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void enquiryDetailAndArOpenWithTheirLayouts() {
        // Each screen is fully created with setup. Its layout root, the first child of
        // android.R.id.content, is expected to be a FrameLayout.
        for (Class<? extends Activity> screen : new Class[] {EnquiryDetail.class, arActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
        }
    }

    @Test
    public void upArrowOfProductPageLeadsToProducts() {
        // The extras give ProductsActivity a real product to show: the second item of the first
        // group.
        Intent intent = new Intent().putExtra("category", 0).putExtra("item", 1);
        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class, intent).setup().get();
        // Robolectric does not carry out the framework's navigateUpTo, so this checks the intent
        // that AppCompat hands it when the up arrow is tapped.
        assertEquals(Products.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
