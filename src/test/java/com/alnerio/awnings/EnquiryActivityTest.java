/*
 * Opens the contact screen and checks the text its map fragment shows, then checks where each of
 * its four buttons leads.
 */
package com.alnerio.awnings;

import static com.alnerio.awnings.ProductsTest.assertStarts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnquiryActivityTest {

    @Test
    public void contactScreenShowsItsMapAndStartsWhatItsButtonsName() {
        EnquiryActivity activity = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
        // The map callback is posted to the main looper, so the markers and camera appear only
        // after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Here the map fragment's view is a TextView that lists the map's markers and camera.
        // Reading its text shows what the activity put on the map.
        String map = ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView())
                .getText().toString();
        assertTrue(map, map.contains("marker ACME at -33.9239591, 150.9984347"));
        assertTrue(map, map.contains("camera at -33.9239591, 150.9984347 zoom 17.0"));

        // assertStarts comes from ProductsTest. Each call clicks a button and takes the next
        // started intent, so the buttons are checked in turn.
        assertStarts(activity, R.id.Call_Button, Intent.ACTION_DIAL, "tel:1300 000 000");
        assertStarts(activity, R.id.visit_Button, Intent.ACTION_VIEW, "https://www.company.example/");
        assertStarts(activity, R.id.submit_Gallery, BoardActivity.class);
        assertStarts(activity, R.id.submit_Enquiry, ContactUs.class);
    }
}
