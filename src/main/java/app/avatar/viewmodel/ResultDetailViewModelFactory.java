package app.avatar.viewmodel;

import app.avatar.repo.AvatarAIRepository;
import app.avatar.repo.ProfilePicRepo;

public final class ResultDetailViewModelFactory implements b.r.l0.b_2 {
    public final AvatarAIRepository repository;
    public final ProfilePicRepo profilePicRepo;
    public final String taskId;

    public ResultDetailViewModelFactory(AvatarAIRepository avatarAIRepository, ProfilePicRepo profilePicRepo, String taskId) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        e.p.b.h_2.f(profilePicRepo, "profilePicDataRepo");
        e.p.b.h_2.f(taskId, "taskId");
        this.repository = avatarAIRepository;
        this.profilePicRepo = profilePicRepo;
        this.taskId = taskId;
    }

    @Override
    public b.r.j0 b(Class modelClass, b.r.q0.a extras) {
        return b.r.m0.b(this, modelClass, extras);
    }

    @Override
    public <T extends b.r.j0> T a(Class<T> modelClass) {
        e.p.b.h_2.f(modelClass, "modelClass");
        if (modelClass.isAssignableFrom(ProfilePicViewModel.class)) {
            return (T) new ProfilePicViewModel(this.repository, this.profilePicRepo, this.taskId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
