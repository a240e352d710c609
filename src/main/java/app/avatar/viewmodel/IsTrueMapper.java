package app.avatar.viewmodel;

public final class IsTrueMapper implements b.c.a.c.a {
    public static final IsTrueMapper INSTANCE = new IsTrueMapper();

    @Override // b.c.a.c.a
    public final Object a(Object obj) {
        Boolean it = (Boolean) obj;
        String tag = AvatarAIViewModel.TAG;
        b.r.x result = new b.r.x();
        result.l(e.p.b.h_2.a(it, (Object) true));
        return result;
    }
}
