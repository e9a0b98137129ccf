package app.documents;

import events.BlockFileEvent;

import java.io.File;

public final class ClearFileCacheCoroutine extends el.g_2 implements ll.p_2 {
    public final File $file;

    public ClearFileCacheCoroutine(File file, cl.f _completion) {
        super(2, _completion);
        this.$file = file;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((ClearFileCacheCoroutine) p((vl.y_2) obj, (cl.f) obj2)).s(zk.k_2.a);
    }

    @Override
    public final cl.f p(Object obj, cl.f _completion) {
        // Each run gets a fresh instance that keeps the same file.
        return new ClearFileCacheCoroutine(this.$file, _completion);
    }

    @Override
    public final Object s(Object obj) {
        dl.a_2 _coroutine_suspended = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(obj);
        // The block event for this file goes out before the rescan starts.
        so.f.b().e(new BlockFileEvent(this.$file));
        DocScanner.INSTANCE.startScan(true);
        return zk.k_2.a;
    }
}
