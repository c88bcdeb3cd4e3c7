// Stand-in for androidx.fragment DialogFragment (AAR), built on the platform DialogFragment.
package androidx.fragment.app;

import android.content.Context;

public class DialogFragment extends android.app.DialogFragment {
    /**
     * Both require methods return null when the fragment is not attached; AndroidX throws
     * IllegalStateException instead.
     */
    public final FragmentActivity requireActivity() {
        return (FragmentActivity) getActivity();
    }

    public final Context requireContext() {
        return getContext();
    }
}
