/*
 * Looks up string resources by name within the package that owns the common "unknown issue" string
 * resource. It returns null when no resource matches the name.
 */
package app.service.util;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

import annotation.PublicApi;

import nullness.NonNull;
import nullness.Nullable;

@PublicApi
public class ResourceStringReader {
	public final Resources resources;
	public final String packageName;

	public ResourceStringReader(@NonNull Context context) {
		Preconditions.checkNotNull(context);
		this.resources = context.getResources();
		// The package name is resolved once from a known resource id, so every later lookup
		// targets that package.
		this.packageName = this.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
	}

	@Nullable@PublicApi
	public String getStringByName(@NonNull String paramString) {
		int identifier = this.resources.getIdentifier(paramString, "string", this.packageName);
		// getIdentifier returns 0 for an unknown name, and that case is mapped to null instead of
		// calling getString.
		return identifier == 0?null:this.resources.getString(identifier);
	}
}
