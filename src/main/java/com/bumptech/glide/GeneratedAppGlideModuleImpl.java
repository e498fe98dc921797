// Written in place of the class Glide's annotation processor generates from the app's
// @GlideModule (com.garnelia.pdfviewer.glide.PdfGlideModule); the processor is not run in this
// build. Glide finds this class by name and hands it the app's options and components.
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garnelia.pdfviewer.glide.PdfGlideModule;

import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final PdfGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new PdfGlideModule();
    }

    public GeneratedAppGlideModuleImpl(Context context) {
        this();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
