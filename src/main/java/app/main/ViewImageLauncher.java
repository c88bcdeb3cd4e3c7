/*
 * Zero-argument callback that opens an image-viewing activity addressed by a class-name string. It
 * passes the ShareActivity's file URI as text, the two language codes and a rotation of 0. It then
 * finishes ShareActivity so it leaves the back stack.
 */
package app.main;

import android.content.Intent;

import app.functional.SupplierCallback;
import kotlin.Unit;
import free.translate.languagetranslator.cameratranslation.voicetranslator.ShareActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewImageLauncher extends Lambda implements SupplierCallback {
   public final ShareActivity activity;
   public final String sourceLang;
   public final String targetLang;
   public ViewImageLauncher(ShareActivity activity, String sourceLang, String targetLang) {
      super(0);
      this.activity = activity;
      this.sourceLang = sourceLang;
      this.targetLang = targetLang;
   }
   @Override
   public final Object get() {
      ShareActivity act = this.activity;
      // String.valueOf turns a null fileUri into the text "null" instead of throwing.
      String str = String.valueOf(act.fileUri);
      Intent content = (new Intent()).setClassName(act, "com.canhub.cropper.camera.ViewImageActivity");
      Intrinsics.checkNotNullExpressionValue(content, "setClassName(...)");
      content.putExtra("uri", str);
      content.putExtra("srcLang", sourceLang);
      content.putExtra("desLang", targetLang);
      content.putExtra("rot", 0);
      act.startActivity(content);
      act.finish();
      return Unit.INSTANCE;
   }
}
