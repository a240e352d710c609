// Stand-in for ML Kit com.google.mlkit.vision.face.Face (face-detection 16.x): one detected face.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    @Override
    public String toString() {
        return "Face{boundingBox=" + boundingBox + "}";
    }
}
