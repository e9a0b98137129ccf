/*
 * Reads the view model's file in full, Base64-encodes it, splits the encoded text into chunks
 * through the view model and posts the chunk list to seventhLazy. It is launched when the page
 * sends its ready message. A read error turns into empty data, and any other error inside the
 * outer try posts an empty list. A null file name posts nothing, and cancellation is rethrown.
 */
package app.hwp.viewer;

import android.util.Base64OutputStream;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReadFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileViewModel viewModel;
    public ReadFileCoroutine(FileViewModel viewModel, Continuation completion){
        super(2, completion);
        this.viewModel=viewModel;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike the script coroutines, invoke returns invokeSuspend's result directly.
        return ((ReadFileCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        return new ReadFileCoroutine(viewModel,completion);  }



    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        try {
            String fileName = viewModel.fileName;
            if (fileName == null) {
                return unit;
            }

            File file = new File(fileName);
            String data;
            try {
                String absolutePath = file.getAbsolutePath();
                try (FileInputStream input = new FileInputStream(absolutePath)) {
                    // The 10240-byte buffer limits the size of each read, but the whole encoded
                    // text is still built up in memory.
                    byte[] buffer = new byte[10240];
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Flag 0 is Base64.DEFAULT, which breaks the output into lines.
                    Base64OutputStream base64 = new Base64OutputStream(bytes, 0);
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        base64.write(buffer, 0, read);
                    }
                    // Closing the encoder flushes the final partial group and its padding, so
                    // reading the bytes before this point would lose the tail.
                    base64.close();
                    data = bytes.toString();
                }
            } catch (FileNotFoundException notFound) {
                notFound.printStackTrace();
                data = "";
            } catch (IOException readError) {
                readError.printStackTrace();
                data = "";
            }

            ArrayList chunks = FileViewModel.splitIntoChunks(viewModel, data);
            Log.e("preparedFileReader: ", "sized " + chunks.size());
            ((MutableLiveData) viewModel.seventhLazy.getValue()).postValue(chunks);
        } catch (Throwable error) {
            // Cancellation is rethrown so that the coroutine stops instead of posting an empty
            // list.
            if (error instanceof CancellationException) {
                throw (CancellationException) error;
            }
            error.printStackTrace();
            ((MutableLiveData) viewModel.seventhLazy.getValue()).postValue(new ArrayList());
        }

        return unit;
    }

}
