/*
 * Lets a visitor send an enquiry. onCreate finds the four text fields and the send button, and the
 * button's listener does all the work: it copies the trimmed text into an EnquiryModel, stops on a
 * missing field, writes the model to the database and closes the screen. Address and details may
 * be empty.
 */
package com.alnerio.awnings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alnerio.awnings.model.EnquiryModel;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Enquiry form. Sending saves one EnquiryModel under "enquiries"; a name and a phone are needed.
 */
public class ContactUs extends AppCompatActivity {

    private EditText name;
    private EditText phone;
    private EditText address;
    private EditText details;
    private Button send;
    private FirebaseDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // This must come after setContentView, because setupActionBar looks up the toolbar in the
        // layout that setContentView has just set.
        setupActionBar();
        database = FirebaseDatabase.getInstance();

        name = (EditText) findViewById(R.id.name_Contact);
        phone = (EditText) findViewById(R.id.phone_Contact);
        address = (EditText) findViewById(R.id.address_Contact);
        details = (EditText) findViewById(R.id.details_Contact);
        send = (Button) findViewById(R.id.send_Contact);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnquiryModel enquiry = new EnquiryModel();
                // Trimming comes before the checks below, so a name of only spaces counts as empty
                // and is refused.
                enquiry.name = name.getText().toString().trim();
                enquiry.phone = phone.getText().toString().trim();
                enquiry.address = address.getText().toString().trim();
                enquiry.details = details.getText().toString().trim();
                // The name is checked before the phone, so when both are empty only the name field
                // shows an error. Each return leaves the form open and writes nothing to the
                // database.
                if (enquiry.name.isEmpty()) {
                    name.setError("Please enter your name");
                    return;
                }
                if (enquiry.phone.isEmpty()) {
                    phone.setError("Please enter your phone number");
                    return;
                }
                // The push key is the enquiry's uid; date is the time of sending.
                DatabaseReference reference = database.getReference().child("enquiries").push();
                enquiry.uid = reference.getKey();
                enquiry.date = System.currentTimeMillis();
                // The listener does not wait for the result of setValue, so the toast and finish
                // run straight away whether or not the write later succeeds.
                reference.setValue(enquiry);
                Toast.makeText(ContactUs.this, "Enquiry sent", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar4);
        setSupportActionBar(toolbar);
        // The title is set to empty so the toolbar shows only the up arrow. getSupportActionBar is
        // not null here because setSupportActionBar has just been given the toolbar.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
