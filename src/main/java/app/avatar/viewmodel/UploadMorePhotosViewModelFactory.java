package app.avatar.viewmodel;

import app.avatar.capture.FaceDetector;
import app.avatar.repo.AvatarAIRepository;

public final class UploadMorePhotosViewModelFactory implements b.r.l0.b_2 {
    public final FaceDetector faceDetectUtil;
    public final AvatarAIRepository repository;

    public UploadMorePhotosViewModelFactory(AvatarAIRepository avatarAIRepository, FaceDetector faceDetector) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        e.p.b.h_2.f(faceDetector, "faceDetectUtil");
        this.repository = avatarAIRepository;
        this.faceDetectUtil = faceDetector;
    }

    @Override // b.r.l0.b_2
    public <T extends b.r.j0> T a(Class<T> cls) {
        e.p.b.h_2.f(cls, "modelClass");
        if (cls.isAssignableFrom(AvatarAIPhotoSelectViewModel.class)) {
            return (T) new AvatarAIPhotoSelectViewModel(this.repository, this.faceDetectUtil);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override // b.r.l0.b_2
    public b.r.j0 b(Class cls, b.r.q0.a extras) {
        return b.r.m0.b(this, cls, extras);
    }
}
