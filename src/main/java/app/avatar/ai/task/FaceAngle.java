/*
 * Pairs each of four face angles with an Android string resource for the hint, a drawable
 * illustration and a JPEG file name, all held in public final fields.
 */
package app.avatar.ai.task;

import com.talrolor.dali.ai.artist.avatar.maker.R;

public enum FaceAngle {
    Front(R.string.avatar_ai_camera_hint_front, R.drawable.img_face_detect_front, "ai_source_front.jpg"),
    FrontSmile(R.string.avatar_ai_camera_hint_front_smile, R.drawable.img_face_detect_frontsmile, "ai_source_front_smile.jpg"),
    LeftSide(R.string.avatar_ai_camera_hint_left_side, R.drawable.img_face_detect_leftside, "ai_source_left_side.jpg"),
    RightSide(R.string.avatar_ai_camera_hint_right_side, R.drawable.img_face_detect_rightside, "ai_source_right_side.jpg");
    
    public final int hintRes;
    public final int imageRes;
    /**
     * Each constant has a different file name, so the image for each angle can be stored under its
     * own name without overwriting another.
     */
    public final String sourceFile;

    FaceAngle(int hintRes, int imageRes, String sourceFile) {
        this.hintRes = hintRes;
        this.imageRes = imageRes;
        this.sourceFile = sourceFile;
    }
}
