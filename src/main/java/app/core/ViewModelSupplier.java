/*
 * Returns the activity's view-model factory when which is 0 and its ViewModelStore for any other
 * value, reading either one from the activity on each get call.
 */
package app.core;

import androidx.activity.ComponentActivity;

import app.functional.SupplierCallback;

public final class ViewModelSupplier extends kotlin.jvm.internal.Lambda implements SupplierCallback {

	public final ComponentActivity activity;
	public final int which;

	public ViewModelSupplier(ComponentActivity activity, int which) {
		super(0);
		this.which = which;
		this.activity = activity;
	}

	@Override
	public final Object get() {
		switch (which) {
			case 0: return this.activity.getDefaultViewModelProviderFactory();
			default: break;
		}
		return this.activity.getViewModelStore();
	}

}
