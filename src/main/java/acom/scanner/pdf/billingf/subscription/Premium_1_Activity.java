/*
 * Subscription screen: onCreate inflates the layout, paints the status and navigation bars white
 * with icon contrast chosen by night mode, and wires the cancel, yearly and monthly buttons to
 * ClickHandler modes 0, 1 and 2. Two coroutines run in the activity's lifecycle scope, and the
 * first is given the price TextView. The ActivityHelper view model is built lazily through
 * suppliers bound to this activity. Back press always ends in finish.
 */
package acom.scanner.pdf.billingf.subscription;

import app.core.ClickHandler;
import app.core.DispatchRunnable;
import app.core.ExtrasSupplier;
import app.core.PremiumFlowCollectorKt;
import app.core.PremiumLoadCoroutineKt;
import app.core.ViewModelSupplier;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.LazyViewModel;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.CoroutineLauncher;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

import base.BaseActivity;

import app.billing.ActivityHelper;

import logging.Logger;

import compat.ContextHelper;

public final class Premium_1_Activity extends BaseActivity {
    public static final int $stable;
    public static final int STATE_NONE = 0;
    public static final int defaultValue = 0;

    /**
     * Lazy holder for the ActivityHelper view model. The constructor builds it from the Kotlin
     * class, ViewModelSupplier mode 1, ViewModelSupplier mode 0 and an ExtrasSupplier, in that
     * order.
     */
    public final LazyViewModel viewModel;
    /**
     * Both buttons are looked up in onCreate; a null lookup leaves the field null and no click
     * listener is attached.
     */
    public View subsMonthlyButton;
    public View subsYearlyButton;

    static {
        $stable = 0;
    }

    public Premium_1_Activity() {
        ViewModelSupplier product1FactoryProducer = new ViewModelSupplier(this, 0);
        this.viewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(ActivityHelper.class), new ViewModelSupplier(this, 1), product1FactoryProducer, new ExtrasSupplier(null, this, 0));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int deviceHeight = metrics.heightPixels;
        Log.e("", "Device Width-->>" + deviceHeight);
        setContentView(R.layout.activity_subscription_new);
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(67108864);
        }
        if (window != null) {
            window.addFlags(Integer.MIN_VALUE);
        }
        View decorView = window.getDecorView();
        // Light bar icons in night mode, dark bar icons otherwise
        int nightModeFlags = getResources().getConfiguration().uiMode & 0x30;
        if (nightModeFlags != 0 && nightModeFlags != 16 && nightModeFlags == 32) {
            Logger.log();
            decorView.setSystemUiVisibility(0);
        } else {
            Logger.log();
            decorView.setSystemUiVisibility(8208);
        }
        window.setStatusBarColor(ContextHelper.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextHelper.getColor(this, R.color.white));
        this.subsMonthlyButton = findViewById(R.id.subsmonthly);
        subsYearlyButton = findViewById(R.id.subsyearly);
        TextView priceText = (TextView) findViewById(R.id.subs_textPrice);
        Intent intent = getIntent();
        // From the splash flow the cancel button starts hidden, and a DispatchRunnable in mode 0
        // is posted on it to run 2000 ms later; any other launch, including a null intent, shows
        // it at once.
        if (intent != null && intent.getBooleanExtra("isFromSplashKey", false)) {
            View cancelButton = findViewById(R.id.subsCancelButton);
            if (cancelButton != null) {
                cancelButton.setVisibility(8);
                cancelButton.postDelayed(new DispatchRunnable(0, this, cancelButton), 2000L);
            }
        } else {
            View cancelButton2 = findViewById(R.id.subsCancelButton);
            if (cancelButton2 != null) {
                cancelButton2.setVisibility(0);
            }
        }
        findViewById(R.id.subsCancelButton).setOnClickListener(new ClickHandler(this, 0));
        // Both coroutines are launched before the purchase buttons get listeners, and they are
        // cancelled with the activity's lifecycle scope when it is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (scope, cont) -> PremiumLoadCoroutineKt.PremiumLoadCoroutine(this, priceText, (kotlin.coroutines.Continuation) cont), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (scope, cont) -> PremiumFlowCollectorKt.PremiumFlowCollector(this, (kotlin.coroutines.Continuation) cont), 3);
        View view = subsYearlyButton;
        if (view != null) {
            view.setOnClickListener(new ClickHandler(this, 1));
        }
        View view2 = this.subsMonthlyButton;
        if (view2 != null) {
            view2.setOnClickListener(new ClickHandler(this, 2));
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    /**
     * Only replaces the stored view; no click listener is attached to the new one, since listeners
     * are set once in onCreate.
     */
    public final void setMonthlyBtn(View subsMonthlyButton) {
        this.subsMonthlyButton = subsMonthlyButton;
    }

    public final void setYearlyBtn(View subsYearlyButton) {
        this.subsYearlyButton = subsYearlyButton;
    }
}
