package app.documents;

import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import events.UpdateFavEvent;

public final class PostDocFileEventCoroutine extends el.g_2 implements ll.p_2 {
    public final DocFile $docFile;

    public PostDocFileEventCoroutine(DocFile docFile, cl.f _completion) {
        super(2, _completion);
        this.$docFile = docFile;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((PostDocFileEventCoroutine) p((vl.y_2) obj, (cl.f) obj2)).s(zk.k_2.a);
    }

    @Override
    public final cl.f p(Object obj, cl.f _completion) {
        // A fresh instance per run keeps the same DocFile.
        return new PostDocFileEventCoroutine(this.$docFile, _completion);
    }

    @Override
    public final Object s(Object obj) {
        dl.a_2 _coroutine_suspended = dl.a_2.COROUTINE_SUSPENDED;
        g1.m_2.w(obj);
        // The event is posted without checking DocScanner.pending.
        so.f.b().e(new UpdateFavEvent(this.$docFile));
        return zk.k_2.a;
    }
}
