// Stand-in for androidx.fragment FragmentActivity (AAR).
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
}
