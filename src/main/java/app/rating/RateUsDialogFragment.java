/*
 * Shows a full-screen five-star rating dialog and routes the chosen score either to a feedback
 * e-mail or to the app's store page. onCreateView inflates the layout, keeps references to the
 * button and the five star ImageViews, and registers this fragment as both click and touch
 * listener on the stars. onTouch maps a raw screen touch to the star under it and calls
 * performClick, so star selection always runs through onClick. onClick keeps the selection in
 * rating and selectedStar and redraws all five stars. A later click on the rate button reads
 * rating, records a preference value, launches an intent and dismisses.
 */
package app.rating;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import util.IntentHelper;

import rating.AppRater;
import logging.Logger;
import kotlin.ranges.IntRange;

import java.util.Objects;

import compat.ContextHelper;

import free.translate.languagetranslator.cameratranslation.voicetranslator.R;

/**
 * Holds the selected score in rating, where 0 means no star chosen yet, and selectedStar, the
 * ImageView that score came from. The view fields are filled in onCreateView and stay null if the
 * layout lacks a matching id, which is why every use below checks for null.
 */
public final class RateUsDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    public AppCompatButton rateButton;
    public ImageView firstStar;
    public ImageView secondStar;
    public ImageView thirdStar;
    public ImageView fourthStar;
    public ImageView fifthStar;
    /**
     * Starts at 0 so that pressing the rate button before any star shows the rate_us toast instead
     * of sending a score.
     */
    public Integer rating = 0;
    public ImageView selectedStar;
    /**
     * drawingRect and screenLocation are reused by every isPointInView call instead of being
     * allocated per touch event, so their contents are only valid right after that method fills
     * them.
     */
    public final Rect drawingRect = new Rect();
    public final int[] screenLocation = new int[2];
    public View rootView;

    /**
     * Runs after super.onStart so the dialog already exists, then stretches its window to fill the
     * screen; with the transparent background set in onCreateView, only the layout's own drawing
     * is visible.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Loads the drawable through ContextHelper with the host activity, and does nothing when the
     * ImageView field was never found.
     */
    public final void setStarDrawable(ImageView imageView, int drawableRes) {
        if (imageView != null) {
            FragmentActivity activity = requireActivity();
            imageView.setImageDrawable(activity != null ? ContextHelper.getDrawable(activity, drawableRes) : null);
        }
    }


    /**
     * Builds the view's screen-space bounds and tests a raw screen point against them.
     * getDrawingRect gives the view's own visible area, and the offset by getLocationOnScreen
     * moves it into screen coordinates, matching getRawX/getRawY from onTouch. Example: a 48x48
     * star at screen (100, 200) yields the rect (100, 200)-(148, 248); a touch at (120, 220) is
     * inside, while (148, 220) is not, because Rect.contains excludes the right and bottom edges.
     */
    public final boolean isPointInView(ImageView imageView, int x, int y) {
        Rect rect = drawingRect;
        if (imageView != null) {
            imageView.getDrawingRect(rect);
        }
        int[] location = this.screenLocation;
        if (imageView != null) {
            imageView.getLocationOnScreen(location);
        }
        rect.offset(location[0], location[1]);
        return rect.contains(x, y);
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on the view id: the five nested ifs fall through to the star branches at the
        // bottom, and only the innermost branch handles the rate button; a null view or any other
        // id does nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.rating_first_star) {
            if (viewId == null || viewId.intValue() != R.id.rating_second_star) {
                if (viewId == null || viewId.intValue() != R.id.rating_third_star) {
                    if (viewId == null || viewId.intValue() != R.id.rating_fourth_star) {
                        if (viewId == null || viewId.intValue() != R.id.rating_fifth_star) {
                            if (viewId != null && viewId.intValue() == R.id.rateButtonID) {
                                // A null rating also passes this check and then, failing the range
                                // test below, opens the store page; only an exact 0 shows the
                                // toast.
                                if (rating == null || rating.intValue() != 0) {
                                    Objects.toString(getContext());
                                    Logger.log();
                                    Context context = getContext();
                                    if (context != null) {
                                        Context context2 = getContext();
                                        // Writes -1 under the key named by the
                                        // RATING_DIALOGUE_SHOW_COUNT string resource in AppRater's
                                        // preference store; apply() commits asynchronously. This
                                        // happens before either intent is launched, so it is
                                        // recorded even if no app handles the intent.
                                        String string = context2 != null ? context2.getString(R.string.RATING_DIALOGUE_SHOW_COUNT) : null;
                                        if (string != null) {
                                            AppRater.getPreferenceStore(context).preferences.edit().putInt(string, -1).apply();
                                        }
                                    }
                                    // Ratings from 1 to 4 open a feedback e-mail, higher ones the store page
                                    IntRange range = new IntRange(1, 4);
                                    if (rating != null && range.contains(rating)) {
                                        try {
                                            // The subject is the email_subject string, a space and
                                            // the score, so a 3-star rating gives "<email_subject>
                                            // 3".
                                            StringBuilder sb = new StringBuilder();
                                            sb.append(getString(R.string.email_subject));
                                            sb.append(" ");
                                            sb.append(rating);
                                            String subject = sb.toString();
                                            FragmentActivity activity = requireActivity();
                                            if (activity != null) {
                                                String email = getString(R.string.feedback_email);
                                                IntentHelper.sendEmail(activity, email, subject, "");
                                            }
                                        } catch (ActivityNotFoundException e) {
                                            // No app available to handle the intent
                                        }
                                    } else {
                                        try {
                                            FragmentActivity activity = requireActivity();
                                            if (activity != null) {
                                                Resources resources = requireContext().getResources();
                                                Context context3 = getContext();
                                                // The app_install_link format string receives this
                                                // app's package name as its only argument.
                                                String link = resources.getString(R.string.app_install_link, new Object[]{context3 != null ? context3.getPackageName() : null});
                                                IntentHelper.openUrl(activity, link, true);
                                            }
                                        } catch (ActivityNotFoundException e) {
                                            // No app available to handle the intent
                                        }
                                    }
                                    // Dismisses after either path, including when the intent threw
                                    // ActivityNotFoundException and nothing opened.
                                    dismiss();
                                } else {
                                    Toast.makeText(getContext(), getString(R.string.rate_us), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // onTouch clicks a star on every touch event that lands inside it, so
                            // repeated clicks on the same star are common; comparing with
                            // selectedStar turns them into no-ops for stars three to five.
                            if (Objects.equals(selectedStar, fifthStar)) {
                                return;
                            }
                            selectedStar = fifthStar;
                            if (rateButton != null) {
                                rateButton.setEnabled(true);
                            }
                            TextView view2 = rateButton;
                            if (view2 != null) {
                                // Only the five-star choice switches the button text to
                                // RATE_US_ON_GOOGLE_PLAY, matching the store-page path that
                                // ratings above 4 take.
                                view2.setText(getString(R.string.RATE_US_ON_GOOGLE_PLAY));
                            }
                            rating = 5;
                            setStarDrawable(firstStar, R.drawable.ic_rate_start_filled);
                            setStarDrawable(secondStar, R.drawable.ic_rate_start_filled);
                            setStarDrawable(thirdStar, R.drawable.ic_rate_start_filled);
                            setStarDrawable(fourthStar, R.drawable.ic_rate_start_filled);
                            // Stars up to the chosen one are shown filled, the chosen one with the
                            // selected drawable, the rest as normal; the same pattern repeats in
                            // every star branch.
                            setStarDrawable(fifthStar, R.drawable.ic_rate_selected_star);
                        }
                    } else {
                        if (Objects.equals(selectedStar, fourthStar)) {
                            return;
                        }
                        selectedStar = fourthStar;
                        TextView view3 = rateButton;
                        if (view3 != null) {
                            view3.setText(getString(R.string.RATE));
                        }
                        if (rateButton != null) {
                            rateButton.setEnabled(true);
                        }
                        rating = 4;
                        setStarDrawable(firstStar, R.drawable.ic_rate_start_filled);
                        setStarDrawable(secondStar, R.drawable.ic_rate_start_filled);
                        setStarDrawable(thirdStar, R.drawable.ic_rate_start_filled);
                        setStarDrawable(fourthStar, R.drawable.ic_rate_selected_star);
                        setStarDrawable(fifthStar, R.drawable.ic_rate_star_normal);
                    }
                } else {
                    if (Objects.equals(selectedStar, thirdStar)) {
                        return;
                    }
                    selectedStar = thirdStar;
                    if (rateButton != null) {
                        rateButton.setEnabled(true);
                    }
                    TextView view4 = rateButton;
                    if (view4 != null) {
                        view4.setText(getString(R.string.RATE));
                    }
                    rating = 3;
                    setStarDrawable(firstStar, R.drawable.ic_rate_start_filled);
                    setStarDrawable(secondStar, R.drawable.ic_rate_start_filled);
                    setStarDrawable(thirdStar, R.drawable.ic_rate_selected_star);
                    setStarDrawable(fourthStar, R.drawable.ic_rate_star_normal);
                    setStarDrawable(fifthStar, R.drawable.ic_rate_star_normal);
                }
            } else {
                // Unlike stars three to five, the first and second star branches skip only the
                // redraw on a repeated click and still enable the button afterwards.
                if (!Objects.equals(selectedStar, secondStar)) {
                    selectedStar = secondStar;
                    TextView view5 = rateButton;
                    if (view5 != null) {
                        view5.setText(getString(R.string.RATE));
                    }
                    rating = 2;
                    setStarDrawable(firstStar, R.drawable.ic_rate_start_filled);
                    setStarDrawable(secondStar, R.drawable.ic_rate_selected_star);
                    setStarDrawable(thirdStar, R.drawable.ic_rate_star_normal);
                    setStarDrawable(fourthStar, R.drawable.ic_rate_star_normal);
                    setStarDrawable(fifthStar, R.drawable.ic_rate_star_normal);
                }
                if (rateButton != null) {
                    rateButton.setEnabled(true);
                }
            }
        } else {
            if (!Objects.equals(selectedStar, firstStar)) {
                selectedStar = firstStar;
                TextView view6 = rateButton;
                if (view6 != null) {
                    view6.setText(getString(R.string.RATE));
                }
                rating = 1;
                setStarDrawable(firstStar, R.drawable.ic_rate_selected_star);
                setStarDrawable(secondStar, R.drawable.ic_rate_star_normal);
                setStarDrawable(thirdStar, R.drawable.ic_rate_star_normal);
                setStarDrawable(fourthStar, R.drawable.ic_rate_star_normal);
                setStarDrawable(fifthStar, R.drawable.ic_rate_star_normal);
            }
            if (rateButton != null) {
                rateButton.setEnabled(true);
            }
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        Objects.requireNonNull(motionEvent);
        // Raw coordinates are screen-relative, not relative to v, so one test in isPointInView
        // works for whichever star received the event.
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        // The fragment's and the dialog's cancelable flags are cleared on every touch. They are set back
        // only on action 1 (ACTION_UP), so they stay cleared while a finger is down.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            setCancelable(true);
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                dialog2.setCancelable(true);
            }
        }
        // A touch that lands on a star clicks that star
        if (isPointInView(firstStar, rawX, rawY)) {
            Logger.log();
            View view = firstStar;
            if (view != null) {
                view.performClick();
            }
        } else if (isPointInView(secondStar, rawX, rawY)) {
            Logger.log();
            View view2 = secondStar;
            if (view2 != null) {
                view2.performClick();
            }
        } else if (isPointInView(thirdStar, rawX, rawY)) {
            Logger.log();
            View view3 = thirdStar;
            if (view3 != null) {
                view3.performClick();
            }
        } else if (isPointInView(fourthStar, rawX, rawY)) {
            Logger.log();
            View view4 = fourthStar;
            if (view4 != null) {
                view4.performClick();
            }
        } else if (isPointInView(fifthStar, rawX, rawY)) {
            Logger.log();
            View view5 = fifthStar;
            if (view5 != null) {
                view5.performClick();
            }
        } else {
            Logger.log();
        }
        // Returning false leaves the event unconsumed, so the touched view still runs its own
        // touch handling after this listener.
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        // With attachToRoot true, inflate returns the container when viewGroup is non-null and the
        // inflated layout root when it is null; whichever it returns becomes rootView and the view
        // that findViewById searches.
        View root = layoutInflater.inflate(R.layout.rate_us, viewGroup, true);
        rootView = root;
        // Each lookup yields null when the id is absent, and the later listener registrations and
        // star updates skip such views.
        rateButton = root != null ? (AppCompatButton) root.findViewById(R.id.rateButtonID) : null;
        firstStar = root != null ? (ImageView) root.findViewById(R.id.rating_first_star) : null;
        secondStar = root != null ? (ImageView) root.findViewById(R.id.rating_second_star) : null;
        thirdStar = root != null ? (ImageView) root.findViewById(R.id.rating_third_star) : null;
        fourthStar = root != null ? (ImageView) root.findViewById(R.id.rating_fourth_star) : null;
        fifthStar = root != null ? (ImageView) root.findViewById(R.id.rating_fifth_star) : null;
        View view = rateButton;
        if (view != null) {
            view.setOnClickListener(this);
        }
        View view2 = firstStar;
        if (view2 != null) {
            view2.setOnClickListener(this);
        }
        View view3 = secondStar;
        if (view3 != null) {
            view3.setOnClickListener(this);
        }
        View view4 = thirdStar;
        if (view4 != null) {
            view4.setOnClickListener(this);
        }
        View view5 = fourthStar;
        if (view5 != null) {
            view5.setOnClickListener(this);
        }
        View view6 = fifthStar;
        if (view6 != null) {
            view6.setOnClickListener(this);
        }
        View topCircle;
        // Raising the top circle above its siblings draws it over the views laid out after it.
        if (root != null && (topCircle = root.findViewById(R.id.rateTopCircleID)) != null) {
            topCircle.bringToFront();
        }
        View view7 = firstStar;
        if (view7 != null) {
            view7.setOnTouchListener(this);
        }
        View view8 = secondStar;
        if (view8 != null) {
            view8.setOnTouchListener(this);
        }
        View view9 = thirdStar;
        if (view9 != null) {
            view9.setOnTouchListener(this);
        }
        View view10 = fourthStar;
        if (view10 != null) {
            view10.setOnTouchListener(this);
        }
        View view11 = fifthStar;
        if (view11 != null) {
            view11.setOnTouchListener(this);
        }
        Dialog dialog = getDialog();
        // requestFeature only works before the window's content is set, so it has to run here in
        // onCreateView and not in a later callback such as onStart.
        if (dialog != null && dialog.getWindow() != null) {
            Dialog dialog2 = getDialog();
            Objects.requireNonNull(dialog2);
            Window window = dialog2.getWindow();
            Objects.requireNonNull(window);
            // A transparent window background removes the default dialog frame, so only the
            // inflated layout is drawn over the full-screen window that onStart sets up.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Dialog dialog3 = getDialog();
            Objects.requireNonNull(dialog3);
            Window window2 = dialog3.getWindow();
            Objects.requireNonNull(window2);
            window2.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy; the button and star fields still
        // point at the old views until the next onCreateView replaces them.
        this.rootView = null;
    }
}
