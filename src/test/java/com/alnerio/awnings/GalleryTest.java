/*
 * Tests the gallery board, the category gallery and the enquiry form against the in-memory
 * Firebase database. A shared reference to the root is emptied before every test. Images and
 * enquiries are written through that reference and read back through a listener. The looper is run
 * after each write so that listeners in the activities see the change before the asserts.
 */
package com.alnerio.awnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnerio.awnings.model.EnquiryModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Created with the test object, so every test method uses the root of the same database
     * instance.
     */
    private final DatabaseReference database = FirebaseDatabase.getInstance().getReference();

    @Before
    public void emptyDatabase() {
        // Writing null at the root clears it, so images and enquiries from one test never reach
        // the next one.
        database.setValue(null);
    }

    @Test
    public void boardListsSixCategoriesAndOpensTheTappedOne() {
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class).setup().get();
        RecyclerView list = board.findViewById(R.id.recycleview);
        // The board's list is filled by posted work, so the count is read only after the looper
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, list.getAdapter().getItemCount());

        // The third tile is expected to start GalleryDetails with the String extra "muse". Here
        // the category is a name, not an index as on the product page.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        assertEquals("muse", intent.getStringExtra("category"));
        GalleryDetails gallery = Robolectric.buildActivity(GalleryDetails.class, intent).setup().get();
        assertTrue(description(gallery).startsWith("The Muse retractable pergola system"));
    }

    @Test
    public void categoryGalleryFollowsItsImages() {
        // Three muse images and one tera image, so the muse gallery must show exactly 3 pages and
        // 3 dots.
        addImage("muse");
        addImage("tera");
        addImage("muse");
        addImage("muse");
        ActivityController<GalleryDetails> open = openGallery("muse");
        GalleryDetails gallery = open.get();
        ViewPager pager = gallery.findViewById(R.id.viewpager2);
        LinearLayout dots = gallery.findViewById(R.id.SliderDots2);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());

        // The gallery keeps listening while it is open, so one more muse image raises both counts
        // to 4 without reopening the screen.
        addImage("muse");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());

        // After destroy, a new image must not add a dot, which checks that the gallery stops
        // listening once it is destroyed.
        open.destroy();
        addImage("muse");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, dots.getChildCount());

        // The "awning" category is expected to show an empty description.
        assertEquals("", description(openGallery("awning").get()));
    }

    @Test
    public void enquiryFormSavesWhatWasTypedAndRefusesAnEmptyName() {
        // finish runs only after a successful send, so isFinishing is true only when the enquiry
        // was written.
        assertTrue(sendEnquiry("Ann", "0400 000 001", "1 High St", "A pergola").isFinishing());
        assertEquals("Enquiry sent", ShadowToast.getTextOfLatestToast());
        sendEnquiry("Bob", "0400 000 002", "2 Low St", "An awning");
        // An empty name is refused before anything is written, so only Ann and Bob can reach the
        // database.
        ContactUs form = sendEnquiry("", "0400 000 003", "", "");
        assertNotNull(((EditText) form.findViewById(R.id.name_Contact)).getError());

        final List<EnquiryModel> saved = new ArrayList<>();
        // The assert below expects Ann before Bob, which relies on push keys sorting in the order
        // they were made.
        database.child("enquiries").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot enquiry : dataSnapshot.getChildren()) {
                    saved.add(enquiry.getValue(EnquiryModel.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Two enquiries, not three, confirms that the refused form wrote nothing.
        assertEquals(2, saved.size());
        assertEquals("Ann", saved.get(0).name);
        assertEquals("0400 000 001", saved.get(0).phone);
        assertEquals("1 High St", saved.get(0).address);
        assertEquals("A pergola", saved.get(0).details);
        assertEquals("Bob", saved.get(1).name);
        assertNotNull(saved.get(1).uid);
        // uid and date are not typed by the user; the send handler fills them in from the push key
        // and the clock.
        assertNotNull(saved.get(1).date);
    }

    private void addImage(String category) {
        ImageDTO image = new ImageDTO();
        image.productsCategory = category;
        // Every image uses the same drawable URL, so only productsCategory tells the images apart.
        image.imageUrl = "android.resource://com.alnerio.awnings/drawable/musegallery";
        // push gives each image its own child key, so images added one after another never
        // overwrite each other.
        database.child("images").push().setValue(image);
    }

    private static ActivityController<GalleryDetails> openGallery(String category) {
        Intent intent = new Intent().putExtra("category", category);
        ActivityController<GalleryDetails> gallery = Robolectric.buildActivity(GalleryDetails.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    private static String description(GalleryDetails gallery) {
        return ((TextView) gallery.findViewById(R.id.item_description)).getText().toString();
    }

    private static ContactUs sendEnquiry(String name, String phone, String address, String details) {
        // Each call builds a fresh form, so an error or a finish from an earlier send never
        // carries over.
        ContactUs form = Robolectric.buildActivity(ContactUs.class).setup().get();
        ((EditText) form.findViewById(R.id.name_Contact)).setText(name);
        ((EditText) form.findViewById(R.id.phone_Contact)).setText(phone);
        ((EditText) form.findViewById(R.id.address_Contact)).setText(address);
        ((EditText) form.findViewById(R.id.details_Contact)).setText(details);
        // The click runs the whole send handler at once, including the checks, the write and
        // finish.
        form.findViewById(R.id.send_Contact).performClick();
        return form;
    }
}
