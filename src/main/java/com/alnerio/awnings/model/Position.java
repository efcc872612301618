/*
 * Names one position and keeps a growable, initially empty list of player strings and an image
 * string.
 */
package com.alnerio.awnings.model;

import java.util.ArrayList;

public class Position {
    public String position;
    public ArrayList<String> players = new ArrayList<String>();
    public String image;

    public Position(String pos) {
        this.position = pos;
    }

    /**
     * Returns only the position name, so string conversion shows just that.
     */
    public String toString() {
        return this.position;
    }

}
