/*
 * Maps each CameraStep taken from a OneShot to the fragment shown in AvatarAIActivity's
 * fl_container. Ready leads to the intro fragment, Intro to the camera fragment, Review to the
 * upload fragment, Retake to the gender fragment and Skip to the checkout fragment. Capturing and
 * any other step fall back to the activity's main fragment. Each switch replaces the container and
 * joins the back stack. It is skipped when state is already saved or the target fragment is
 * already shown.
 */
package app.avatar.ai.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

import app.avatar.capture.OneShot;
import app.avatar.ai.task.CameraStep;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarAIStateObserver implements Observer {

    public final AvatarAIActivity activity;

    @Override
    public final void onChanged(Object p0) {
        AvatarAIActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OneShot oneShot = (OneShot) p0;
        if (oneShot != null) {
            // A null OneShot and a null result from take() both end the call without any fragment
            // change.
            CameraStep step = (CameraStep) oneShot.take();
            if (step != null) {
                if (Intrinsics.areEqual(step, CameraStep.Ready.INSTANCE)) {
                    // Commits are skipped once state is saved, because FragmentTransaction.commit
                    // throws at that point. They are also skipped when the container already holds
                    // the target type, so a repeated step does not stack a second copy on the back
                    // stack.
                    if (!this$0.getSupportFragmentManager().isStateSaved() && !(this$0.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AvatarAiIntroFragment)) {
                        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fl_container, new AvatarAiIntroFragment());
                        // Pressing back then returns to the fragment that was replaced.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                } else {
                    // Steps without a fragment of their own fall back to the main fragment
                    if (!Intrinsics.areEqual(step, CameraStep.Capturing.INSTANCE)) {
                        if (Intrinsics.areEqual(step, CameraStep.Intro.INSTANCE)) {
                            // For example, Intro while AvatarAICameraFragment is already shown
                            // returns here with no change.
                            if (this$0.getSupportFragmentManager().isStateSaved() || this$0.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AvatarAICameraFragment) {
                                return;
                            }
                            FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fl_container, new AvatarAICameraFragment());
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            return;
                        }
                        if (Intrinsics.areEqual(step, CameraStep.Review.INSTANCE)) {
                            if (this$0.getSupportFragmentManager().isStateSaved() || this$0.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof UploadPhotoFragment) {
                                return;
                            }
                            FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fl_container, new UploadPhotoFragment());
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            return;
                        }
                        if (Intrinsics.areEqual(step, CameraStep.Retake.INSTANCE)) {
                            if (this$0.getSupportFragmentManager().isStateSaved() || this$0.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof GenderFragment) {
                                return;
                            }
                            FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fl_container, new GenderFragment());
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            return;
                        }
                        // Skip shows AvatarAICheckoutFragment, whose onViewCreated then sets this
                        // activity's toolbar title and status bar color.
                        if (Intrinsics.areEqual(step, CameraStep.Skip.INSTANCE)) {
                            if (this$0.getSupportFragmentManager().isStateSaved() || this$0.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AvatarAICheckoutFragment) {
                                return;
                            }
                            FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fl_container, new AvatarAICheckoutFragment());
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            return;
                        }
                    }
                    // Called without the isStateSaved check that the other branches make.
                    this$0.addMainFragment();
                }
            }
        }
    }

    public AvatarAIStateObserver(AvatarAIActivity avatarActivity) {
        activity = avatarActivity;
    }
}
