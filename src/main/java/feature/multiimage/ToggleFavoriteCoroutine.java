/*
 * A Kotlin coroutine body that updates one DocFile's favorite entry. It deletes the FavoriteFile
 * for the file's path and, unless removeFavorite is true, inserts a fresh one with the file's
 * favorite time. create copies the file and flag into a new instance bound to the given
 * continuation, and invoke runs that instance once with Unit. invokeSuspend returns Unit on every
 * path that does not throw.
 */
package feature.multiimage;

import com.zalvifen.fileviewer.reader.data.model.FavoriteFile;
import com.zalvifen.fileviewer.reader.manipulation.model.DocFile;

import app.documents.DocScanner;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;


import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ToggleFavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DocFile file;
    public final boolean removeFavorite;

    public ToggleFavoriteCoroutine(DocFile file, boolean removeFavorite, Continuation continuation) {
        // The 2 is the lambda's arity, matching Function2's scope and continuation parameters.
        super(2, continuation);
        this.file = file;
        this.removeFavorite = removeFavorite;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // The result of invokeSuspend is not used; invoke always returns Unit.
        ToggleFavoriteCoroutine coroutine = (ToggleFavoriteCoroutine) this.create((CoroutineScope) object, (Continuation) object1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ToggleFavoriteCoroutine(this.file, this.removeFavorite, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure result, before any database work
        // starts.
        ResultKt.throwOnFailure(object);

        DocScanner scanner = DocScanner.INSTANCE;
        DocFile file = this.file;
        // The entry is always removed first and re-added unless it is being unfavorited
        DocScanner.getFavoriteDao().deleteFavorite(new FavoriteFile(file.getFile()));
        // With removeFavorite true no row is left; with false the row is replaced by one carrying
        // getTimeFavorite.
        if (!this.removeFavorite) {
            DocScanner.getFavoriteDao().insertFavorite(new FavoriteFile(file.getFile(), file.getTimeFavorite()));
        }
        return Unit.INSTANCE;
    }

}
