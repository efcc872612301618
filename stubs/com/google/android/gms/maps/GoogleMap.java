/*
 * Stand-in for Google Maps' GoogleMap (see SupportMapFragment): it keeps its markers and camera
 * and writes them into the fragment's box.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate camera;
    private TextView box;

    /**
     * Returns nothing in this stub, unlike Google Maps, whose addMarker returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
        showOn(box);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        showOn(box);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    void showOn(TextView box) {
        this.box = box;
        if (box == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Map");
        for (MarkerOptions marker : markers) {
            text.append("\nmarker ").append(marker.getTitle()).append(" at ").append(marker.getPosition());
        }
        if (camera != null) {
            text.append("\ncamera at ").append(camera.target).append(" zoom ").append(camera.zoom);
        }
        box.setText(text);
    }
}
