/*
 * Removes a folder rule from DocScanner's in-memory excluded-folder list and then deletes it from
 * the database through the DAO's deletion adapter. The in-memory removal happens first, so it
 * stays done even if the DAO is missing or the delete fails.
 */
package app.documents;

import androidx.room.RoomDatabase;

import com.zalvifen.fileviewer.reader.manipulation.model.FolderRule;

import app.data.dao.BookmarkDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveFolderRule extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FolderRule rule;

    public RemoveFolderRule(FolderRule folderRule, Continuation continuation) {
        super(2, continuation);
        this.rule = folderRule;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveFolderRule) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveFolderRule(this.rule, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DocScanner docScanner = DocScanner.INSTANCE;
        // Relies on FolderRule.equals and removes only the first match; a rule that is not in the
        // list is a no-op.
        DocScanner.excludedFolders.remove(this.rule);
        BookmarkDao folderRuleDAO = DocScanner.documentDao;
        // An uninitialized DAO throws UninitializedPropertyAccessException, so the throw null
        // after it is never reached.
        if (folderRuleDAO == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderRuleDAO");
            throw null;
        }
        // Delete the rule from the database inside a transaction
        RoomDatabase database = folderRuleDAO.database;
        // Room rejects this blocking transaction when it is called from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            folderRuleDAO.deletionAdapter.handle(this.rule);
            // Without this mark, endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
