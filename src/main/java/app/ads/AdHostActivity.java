package app.ads;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the screens over which the app-open ad may show (AppOpenManager tracks only these). */
public abstract class AdHostActivity extends AppCompatActivity {
}
