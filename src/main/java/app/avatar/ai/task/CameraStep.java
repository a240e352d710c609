/*
 * Defines eight data-free camera steps as final classes nested in one interface. Each class
 * exposes a shared INSTANCE, so callers can pass a step around without allocating a new object.
 */
package app.avatar.ai.task;

/**
 * None of the nested classes holds fields or overrides equals. Steps are therefore told apart with
 * instanceof checks, or with reference equality when the INSTANCE objects are used.
 */
public interface CameraStep {
    final class Intro implements CameraStep {
        public static final CameraStep.Intro INSTANCE = new CameraStep.Intro();
    }
    final class Skip implements CameraStep {
        public static final CameraStep.Skip INSTANCE = new CameraStep.Skip();
    }
    final class Capturing implements CameraStep {
        public static final CameraStep.Capturing INSTANCE = new CameraStep.Capturing();
    }
    final class Preparing implements CameraStep {
        public static final CameraStep.Preparing INSTANCE = new CameraStep.Preparing();
    }
    final class Ready implements CameraStep {
        public static final CameraStep.Ready INSTANCE = new CameraStep.Ready();
    }
    final class Review implements CameraStep {
        public static final CameraStep.Review INSTANCE = new CameraStep.Review();
    }
    final class Retake implements CameraStep {
        public static final CameraStep.Retake INSTANCE = new CameraStep.Retake();
    }
    final class Finished implements CameraStep {
        public static final CameraStep.Finished INSTANCE = new CameraStep.Finished();
    }
}
