/*
 * Text entry screen for translation. It fills the field from the caller's "Text" extra, shows the
 * source language named by the "LANGUAGE" extra, and enables the translate button only when there
 * is text. Clicks and text changes are handled by TypingClickListener and TypingTextWatcher, each
 * built with this activity and an integer; the public view fields are what they can reach. Results
 * from screens started through resultLauncher reach TypingResultCallback.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import history.HistoryListener;

import base.BaseActivity;

import java.util.Objects;

import app.main.LanguageApplication;
import app.main.ScrollLogListener;
import app.main.TypingClickListener;
import app.main.TypingScrollListener;

import watchers.TypingTextWatcher;

import callbacks.TypingResultCallback;

public class TypingActivity extends BaseActivity implements HistoryListener {
    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, as the activity result API requires.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new TypingResultCallback(this, 26));
    public EditText textInput;
    public LinearLayout languageLayout;
    public ConstraintLayout translateLayout;
    public ConstraintLayout cancelLayout;
    public TextView cancelText;
    public TextView translateText;
    public TextView sourceLanguageText;
    public String language = "", sourceText = "";

    @Override
    public final void onBackPressed() {
        // finish marks the activity as finishing before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typing);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_primary)));
        supportActionBar.setTitle(R.string.translate);
        languageLayout = findViewById(R.id.typingLanguage);
        textInput = findViewById(R.id.typingText);
        translateLayout = findViewById(R.id.translateTyping);
        cancelLayout = findViewById(R.id.cancelTyping);
        cancelText = findViewById(R.id.cancelTypingTV);
        translateText = findViewById(R.id.translateTypingTV);
        sourceLanguageText = findViewById(R.id.typingSourceLanguageTV);
        // Fills the field from the caller, and setText(null) leaves it empty; the cursor is then
        // placed at the end so typing continues after any existing text.
        textInput.setText(this.getIntent().getStringExtra("Text"));
        textInput.setSelection(textInput.getText().length());
        // View.setOnScrollChangeListener exists only from API 23; older devices instead use the
        // view tree observer, which reports scrolls anywhere in the window.
        if(Build.VERSION.SDK_INT >= 23) {
            textInput.setOnScrollChangeListener(new ScrollLogListener());
        } else {
            textInput.getViewTreeObserver().addOnScrollChangedListener(new TypingScrollListener());
        }
        // Takes focus and restarts input so the keyboard attaches to this field right away.
        textInput.requestFocus();
        ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).restartInput(textInput);


        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Cancel is listener 0, the language row is 1, and translate is 2; the text watcher is
        // also built with 2.
        cancelLayout.setOnClickListener(new TypingClickListener(this, 0));
        language = getIntent().getStringExtra("LANGUAGE");
        sourceLanguageText.setText(LanguageApplication.getLanguageName(language));
        languageLayout.setOnClickListener(new TypingClickListener(this, 1));
        textInput.addTextChangedListener(new TypingTextWatcher(this, 2));
        translateLayout.setOnClickListener(new TypingClickListener(this, 2));

        // Sets the buttons' initial state from the prefilled text: with text, translate is enabled
        // in blue and the cancel button reads Clear; when empty, translate is gray and not
        // clickable and the button reads Cancel.
        if (textInput.getText().toString().length() > 0) {
            translateLayout.setClickable(true);
            translateText.setTextColor(getResources().getColor(R.color.blue));
            cancelText.setText(getString(R.string.CLEAR));
        } else {
            cancelText.setText(getString(R.string.CANCEL));
            translateText.setTextColor(getResources().getColor(R.color.lightgray_haf));
            translateLayout.setClickable(false);
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up runs the overridden onBackPressed, which finishes this activity.
        if (id == android.R.id.home) {
            // This ID represents the Home or Up button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
