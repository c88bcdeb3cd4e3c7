/*
 * Menu click handler for TranslatorActivity. Kind 0 opens the premium screen through
 * PremiumLauncher with both extra arguments null, and any other kind starts SettingsActivity. Both
 * branches return true, so the menu event counts as handled.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import free.translate.languagetranslator.cameratranslation.voicetranslator.SettingsActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;
import premium.PremiumLauncher;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
   public final int kind;
   public final TranslatorActivity activity;
   public MenuItemClickListener(TranslatorActivity translatorActivity, int kind) {
      this.kind = kind;
      this.activity = translatorActivity;
   }
   @Override
   public final boolean onMenuItemClick(MenuItem menuItem) {
      final Context act = this.activity;
      switch (this.kind) {
         case 0:

            // getClass() only forces a null check on the activity before use.
            act.getClass();

            PremiumLauncher.launch(act, null, null);
            return true;
         default:

            act.getClass();
            Intent settingsIntent = new Intent(act, SettingsActivity.class);

            act.startActivity(settingsIntent);
            return true;

      }
   }
}
