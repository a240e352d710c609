// Stand-in for ML Kit com.google.mlkit.vision.face.FaceDetectorOptions (face-detection 16.x).
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    private final float minFaceSize;

    private FaceDetectorOptions(float minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    /** Smallest face to find, as a proportion of the picture's width (ML Kit's default 0.1). */
    public float getMinFaceSize() {
        return minFaceSize;
    }

    /**
     * Only the minimum face size can be set here, unlike ML Kit's builder.
     */
    public static class Builder {
        private float minFaceSize = 0.1f;

        public Builder() {
        }

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(minFaceSize);
        }
    }
}
