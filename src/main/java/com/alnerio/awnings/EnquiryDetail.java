/*
 * Activity that only inflates activity_enquiry_detail; it keeps no state and handles no input.
 */
package com.alnerio.awnings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class EnquiryDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_detail);

    }
}
