/*
 * Copies the data behind a content Uri into the app's files directory on a coroutine. It reports
 * the result by launching a second coroutine on the IO dispatcher: ElementCallbackJob on success,
 * EmptyFileCallbackJob on failure. The file name comes from a Pair looked up for the Uri, is cut
 * to its last path segment, and a temp file is renamed to it.
 */
package app.rating;

import android.content.Context;
import android.net.Uri;

import app.functional.ThreeArgFunction;
import app.functional.TwoArgFunction;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import core.Result;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import logging.Logger;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

public final class UriCopyJob extends SuspendLambda implements TwoArgFunction {
    public final Context context;
    public final ThreeArgFunction callback;
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope to launch the callback jobs, so
     * it must run on an instance made by create.
     */
    public Object scope;
    public final Uri uri;

    public UriCopyJob(Context context, Uri uri, ThreeArgFunction threeArgFunction,
            Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.callback = threeArgFunction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UriCopyJob uriCopyJob = new UriCopyJob(this.context, this.uri, this.callback, continuation);
        uriCopyJob.scope = obj;
        return uriCopyJob;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UriCopyJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Copies the content behind the uri into a file named after it in the app's files dir
    @Override
    public final Object invokeSuspend(Object result) {
        // Both stay null until opened; a failed copy closes whichever is open.
        FileOutputStream os = null;
        InputStream is = null;
        ThreeArgFunction callback = this.callback;
        ResultKt.throwOnFailure(result);
        CoroutineScope sc = (CoroutineScope) this.scope;
        Context context = this.context;
        Uri uri = this.uri;
        Object outcome;
        try {
            is = context.getContentResolver().openInputStream(uri);
            ObjectRef nameRef = new ObjectRef();
            nameRef.element = com.bumptech.glide.c_2.g(context, uri);
            // An empty name from the lookup becomes "MyFile" while keeping the pair's second half.
            if (((CharSequence) ((Pair) nameRef.element).getFirst()).length() == 0
                    || ((String) ((Pair) nameRef.element).getFirst()).equals(null)) {
                nameRef.element =
                        new Pair("MyFile", ((Pair) nameRef.element).getSecond());
            }
            // getName keeps only the last path segment, so "a/b/report.pdf" becomes "report.pdf".
            // Empty, "." and ".." become "MyFile", which keeps the later File(parent, name) a
            // direct child of filesDir.
            String baseName = new File((String) ((Pair) nameRef.element).getFirst()).getName();
            if (baseName.length() == 0 || baseName.equals(".") || baseName.equals("..")) {
                baseName = "MyFile";
            }
            nameRef.element =
                    new Pair(baseName, ((Pair) nameRef.element).getSecond());
            String fullName = (String) ((Pair) nameRef.element).getFirst();
            Intrinsics.checkNotNull(fullName);
            // Splits at the last dot, so "report.final.pdf" gives "report.final" and ".pdf"; a
            // name with no dot gets an empty extension.
            int extensionIndex = fullName.lastIndexOf(".");
            String name; String extension;
            if (extensionIndex != -1) {
                name = fullName.substring(0, extensionIndex);
                Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                extension = fullName.substring(extensionIndex);
                Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
            } else {
                name = fullName;
                extension = "";
            }
            String[] nameParts = {name, extension};
            Intrinsics.checkNotNull(nameParts[0]);
            // Temp file prefixes need at least three characters
            if (nameParts[0].length() < 3) {
                String[] renamedParts = new String[2];
                // For example, "ab.pdf" gives the prefix "abExt" and the suffix ".pdf".
                renamedParts[0] = nameParts[0] + "Ext";
                renamedParts[1] = nameParts[1];
                nameParts = (String[]) renamedParts.clone();
            }
            File filesDir = context.getFilesDir();
            ObjectRef fileRef = new ObjectRef();
            // createTempFile inserts generated characters between prefix and suffix, so the file
            // is then renamed to the intended name in the same directory.
            fileRef.element = File.createTempFile(nameParts[0], nameParts[1], filesDir);
            Object tempFile = fileRef.element;
            Intrinsics.checkNotNullExpressionValue(tempFile, "element");
            Object fileName = ((Pair) nameRef.element).getFirst();
            File file = new File(((File) tempFile).getParent(), (String) fileName);
            if (!Intrinsics.areEqual(file, fileRef.element)) {
                // An existing file with the intended name is deleted first so the rename can take
                // its place.
                if (file.exists()) {
                    file.delete();
                }
                ((File) fileRef.element).renameTo(file);
            }
            // From here fileRef holds the intended path, which the success callback receives.
            fileRef.element = file;
            ((File) fileRef.element).deleteOnExit();
            try {
                os = new FileOutputStream((File) fileRef.element);
            } catch (FileNotFoundException notFound) {
                notFound.printStackTrace();
                // Rethrown so an open error reaches the outer catch like any other failure.
                throw notFound;
            }
            if (is != null) {
                // Copies in 4096-byte chunks until read returns -1; for example, a 10000-byte
                // stream takes reads of 4096, 4096 and 1808.
                byte[] byteArray = new byte[4096];
                for (int i = is.read(byteArray); -1 != i; i = is.read(byteArray)) {
                    Intrinsics.checkNotNull(os);
                    os.write(byteArray, 0, i);
                }
                is.close();
            }
            if (os != null) {
                os.close();
            }
            outcome = CoroutineLauncher.launch(sc, Dispatchers.getIO(), 0, new ElementCallbackJob(callback, fileRef, nameRef, null), 2);
        }
        catch (Throwable th) {
            // Any throwable from opening, naming, renaming, copying or launching becomes a failure
            // value, and both streams are closed with it; closeFinally skips a stream that is
            // still null.
            outcome = ResultKt.createFailure(th);
            CloseableKt.closeFinally(is, th);
            CloseableKt.closeFinally(os, th);
        }
        Throwable e = Result.exceptionOrNull(outcome);
        // On failure the stack trace is logged and EmptyFileCallbackJob is launched, so the
        // callback is told false.
        if (e != null) {
            Object[] logArgs = new Object[1];
            logArgs[0] = e.getStackTrace();
            Logger.log(logArgs);
            CoroutineLauncher.launch(sc, Dispatchers.getIO(), 0, new EmptyFileCallbackJob(callback, null), 2);
        }
        return new Result(outcome);
    }
}
