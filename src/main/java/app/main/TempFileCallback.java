/*
 * Receives the outcome of making a temporary copy of a shared file. On success it points the share
 * activity's fileUri at that copy, then calls the optional follow-up callback.
 */
package app.main;

import android.net.Uri;
import android.util.Log;

import app.functional.SupplierCallback;
import app.functional.ThreeArgFunction;

import kotlin.jvm.internal.Lambda;

import free.translate.languagetranslator.cameratranslation.voicetranslator.ShareActivity;

import java.io.File;

import kotlin.Unit;

public final class TempFileCallback extends Lambda implements ThreeArgFunction {
    public final ShareActivity activity;
    public final SupplierCallback callBack;

    public TempFileCallback(ShareActivity shareActivity, SupplierCallback supplierCallback) {
        // 3 is the arity handed to Lambda, matching the three apply arguments.
        super(3);
        this.activity = shareActivity;
        this.callBack = supplierCallback;
    }

    @Override // app.functional.ThreeArgFunction
    public final Object apply(Object successObj, Object fileObj, Object numberObj) {
        boolean success = ((Boolean) successObj).booleanValue();
        File file = (File) fileObj;
        Long l = (Long) numberObj;
        ShareActivity shareActivity = this.activity;
        Log.e("TAG", "createTempFileFromUri:111 " + shareActivity.fileUri + "--->" + success + "-->" + file);
        // On failure nothing changes and the follow-up is not called.
        if (success) {
            // If building a file URI throws, for example because the file is null, fileUri falls
            // back to the stream URI carried by the activity's launch intent.
            try {
                shareActivity.fileUri = Uri.fromFile(file);
                Log.e("TAG", "createTempFileFromUri:222 " + shareActivity.fileUri);
            } catch (Throwable e) {
                shareActivity.fileUri = (Uri) shareActivity.getIntent().getParcelableExtra("android.intent.extra.STREAM");
                Log.e("TAG", "createTempFileFromUri:333" + shareActivity.fileUri);
            }
            SupplierCallback supplierCallback = this.callBack;
            if (supplierCallback != null) {
                supplierCallback.get();
            }
        }
        return Unit.INSTANCE;
    }
}
