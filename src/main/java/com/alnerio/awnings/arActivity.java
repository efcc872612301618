/*
 * Shows a screen by setting activity_ar as the content view in onCreate; no other setup, input
 * handling or rendering runs in this class.
 */
package com.alnerio.awnings;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

public class arActivity extends AppCompatActivity {
    private GLSurfaceView glView;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar);
    }
}
