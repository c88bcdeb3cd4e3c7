/*
 * Shows the text from the TEXT extra full screen in two text views, drawn behind a transparent
 * status bar with a light grey navigation bar. One Handler schedules three FullscreenRunnable
 * tasks for system UI. onCreate cancels a pending hide and shows the UI after 300 ms, and
 * onPostCreate queues the system UI hide after 100 ms.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;

import app.installations.ActionRunnable;
import app.main.FullscreenRunnable;

import base.BaseActivity;

public class FullscreenActivity extends BaseActivity {

    public String TEXT;

    public TextView scContent;

    public View mScrollView;
    /**
     * Created as a field on the main thread, so the three UI tasks run there. onCreate and
     * onPostCreate each cancel a pending task before posting.
     */
    public final Handler mHideHandler = new Handler();

    public final FullscreenRunnable mHideUiRunnable = new FullscreenRunnable(this, 0);

    public final FullscreenRunnable mShowUiRunnable = new FullscreenRunnable(this, 1);
    public final FullscreenRunnable mHideSystemUiRunnable = new FullscreenRunnable(this, 2);
    public TextView mContentView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);

        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        View decorView = window.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        window.setStatusBarColor(Color.TRANSPARENT);

        window.setNavigationBarColor(Color.LTGRAY);

        // A missing extra gives null, and setText(null) shows empty text.
        TEXT = getIntent().getStringExtra("TEXT");
        scContent = findViewById(R.id.SCfullscreen_content);

        mScrollView = findViewById(R.id.Scroll_View);
        mContentView = findViewById(R.id.fullscreen_content);
        mContentView.setText(TEXT);
        scContent.setText(TEXT);
        mContentView.setVerticalScrollBarEnabled(true);
        mContentView.postDelayed(new ActionRunnable(this, 3), 10);

        // On Android 11 and up the insets controller shows the navigation bar; older versions only
        // set the light navigation bar flag on the content view.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.R) {
            mContentView.getWindowInsetsController().show(WindowInsets.Type.navigationBars());
        } else {
            mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        // The hide task is cancelled before the show task is queued, so a pending hide cannot run
        // first.
        mHideHandler.removeCallbacks(mHideUiRunnable);
        mHideHandler.postDelayed(mShowUiRunnable, 300);

    }
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHideHandler.removeCallbacks(mHideSystemUiRunnable);
        mHideHandler.postDelayed(mHideSystemUiRunnable, 100);
    }

}
