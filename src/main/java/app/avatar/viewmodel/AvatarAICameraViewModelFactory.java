package app.avatar.viewmodel;

/**
 * 工厂类
 */
public final class AvatarAICameraViewModelFactory implements b.r.l0.b_2 {
    @Override
    public <T extends b.r.j0> T a(Class<T> modelClass) {
        e.p.b.h_2.f(modelClass, "modelClass");
        return (T) new AvatarAICameraViewModel();
    }

    @Override
    public b.r.j0 b(Class modelClass, b.r.q0.a extras) {
        return b.r.m0.b(this, modelClass, extras);
    }
}
