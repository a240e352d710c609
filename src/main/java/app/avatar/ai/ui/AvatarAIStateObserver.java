package app.avatar.ai.ui;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

import app.avatar.capture.OneShot;
import app.avatar.ai.task.CameraStep;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarAIStateObserver implements b.r.y {

    public final AvatarAIActivity activity;

    @Override
    public final void a(Object p0) {
        AvatarAIActivity this$0 = activity;
        AvatarAIActivity companion = AvatarAIActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OneShot oneShot = (OneShot) p0;
        if (oneShot != null) {
            CameraStep step = (CameraStep) oneShot.take();
            if (step != null) {
                if (Intrinsics.areEqual(step, CameraStep.Ready.INSTANCE)) {
                    if (!this$0.A().P() && !(this$0.A().E(R.id.fl_container) instanceof AvatarAiIntroFragment)) {
                        b.o.b.j0 A = this$0.A();
                        b.o.b.j fragmentTransaction = new b.o.b.j(A);
                        AvatarAiIntroFragment introCompanion = AvatarAiIntroFragment.Companion;
                        fragmentTransaction.e(R.id.fl_container, new AvatarAiIntroFragment());
                        fragmentTransaction.c(null);
                        fragmentTransaction.g();
                    }
                } else {
                    // Steps without a fragment of their own fall back to the main fragment
                    if (!Intrinsics.areEqual(step, CameraStep.Capturing.INSTANCE)) {
                        if (Intrinsics.areEqual(step, CameraStep.Intro.INSTANCE)) {
                            if (this$0.A().P() || this$0.A().E(R.id.fl_container) instanceof AvatarAICameraFragment) {
                                return;
                            }
                            b.o.b.j0 A2 = this$0.A();
                            b.o.b.j fragmentTransaction2 = new b.o.b.j(A2);
                            AvatarAICameraFragment cameraCompanion = AvatarAICameraFragment.Companion;
                            fragmentTransaction2.e(R.id.fl_container, new AvatarAICameraFragment());
                            fragmentTransaction2.c(null);
                            fragmentTransaction2.g();
                            return;
                        }
                        if (Intrinsics.areEqual(step, CameraStep.Review.INSTANCE)) {
                            if (this$0.A().P() || this$0.A().E(R.id.fl_container) instanceof UploadPhotoFragment) {
                                return;
                            }
                            b.o.b.j0 A3 = this$0.A();
                            b.o.b.j fragmentTransaction3 = new b.o.b.j(A3);
                            UploadPhotoFragment uploadCompanion = UploadPhotoFragment.Companion;
                            fragmentTransaction3.e(R.id.fl_container, new UploadPhotoFragment());
                            fragmentTransaction3.c(null);
                            fragmentTransaction3.g();
                            return;
                        }
                        if (Intrinsics.areEqual(step, CameraStep.Retake.INSTANCE)) {
                            if (this$0.A().P() || this$0.A().E(R.id.fl_container) instanceof RetakePhotoFragment) {
                                return;
                            }
                            b.o.b.j0 A4 = this$0.A();
                            b.o.b.j fragmentTransaction4 = new b.o.b.j(A4);
                            RetakePhotoFragment retakeCompanion = RetakePhotoFragment.Companion;
                            fragmentTransaction4.e(R.id.fl_container, new RetakePhotoFragment());
                            fragmentTransaction4.c(null);
                            fragmentTransaction4.g();
                            return;
                        }
                        if (Intrinsics.areEqual(step, CameraStep.Skip.INSTANCE)) {
                            if (this$0.A().P() || this$0.A().E(R.id.fl_container) instanceof AvatarAICheckoutFragment) {
                                return;
                            }
                            b.o.b.j0 A5 = this$0.A();
                            b.o.b.j fragmentTransaction5 = new b.o.b.j(A5);
                            AvatarAICheckoutFragment checkoutCompanion = AvatarAICheckoutFragment.Companion;
                            fragmentTransaction5.e(R.id.fl_container, new AvatarAICheckoutFragment());
                            fragmentTransaction5.c(null);
                            fragmentTransaction5.g();
                            return;
                        }
                    }
                    this$0.addMainFragment();
                }
            }
        }
    }

    public AvatarAIStateObserver(AvatarAIActivity avatarActivity) {
        activity = avatarActivity;
    }
}
