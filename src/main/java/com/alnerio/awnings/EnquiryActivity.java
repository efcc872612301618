/*
 * Contact screen that shows a map with a single marker above four buttons. onCreate requests the
 * map asynchronously, and the map library later calls onMapReady, which places the marker, centres
 * the camera on it and turns on the zoom and my-location controls. The buttons open the phone
 * dialer with a fixed number, open the website in a browser, start BoardActivity for the gallery
 * and start ContactUs for an enquiry.
 */
package com.alnerio.awnings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class EnquiryActivity extends AppCompatActivity implements OnMapReadyCallback {

    private TextView phone;
    private TextView address;
    private Button call_button;
    private Button visit_Button;
    private Button enquiry_Button;
    private EditText name;
    private EditText email;
    private FirebaseDatabase database;
    private FirebaseAuth auth;
    private Button gallery_Button;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry);
        // The cast assumes R.id.map in activity_enquiry is a SupportMapFragment. getMapAsync
        // returns at once and the map arrives later through onMapReady.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);

        setupActionBar();
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();

        phone = (TextView) findViewById(R.id.textView21);
        address = (TextView) findViewById(R.id.textView2122);

        call_button = (Button) findViewById(R.id.Call_Button);

        call_button.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                String  number = "tel:1300 000 000";
                // ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so
                // no call permission is needed. The number string must keep its tel: scheme for
                // Uri.parse to build a phone URI.
                Intent callIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse(number));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        });

        visit_Button = (Button) findViewById(R.id.visit_Button);

        visit_Button.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                Uri websiteUri = Uri.parse("https://www.company.example/");
                // ACTION_VIEW on an https URI hands the address to whichever browser the device
                // offers.
                Intent websiteIntent = new Intent(Intent.ACTION_VIEW, websiteUri);
                startActivity(websiteIntent);
            }
        });

        gallery_Button = (Button) findViewById(R.id.submit_Gallery);
        enquiry_Button = (Button) findViewById(R.id.submit_Enquiry);

        gallery_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gallery = new Intent(EnquiryActivity.this, BoardActivity.class);
                startActivity(gallery);
            }
        });

        enquiry_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent enquiry = new Intent(EnquiryActivity.this, ContactUs.class);
                startActivity(enquiry);
            }
        });
    }

    private void setupActionBar(){

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar4);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The marker position is fixed in code, so moving the marker means editing these
        // coordinates here.
        LatLng office = new LatLng(-33.9239591, 150.9984347);

        MarkerOptions marker = new MarkerOptions().position(office).title("ACME");
        googleMap.addMarker(marker);
        // newLatLngZoom centres and zooms in a single step. Level 17 is near the close end of the
        // map zoom range, where single streets and buildings show.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(office, 17.0f));
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
    }

}
