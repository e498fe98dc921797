package com.garnelia.pdfviewer.common.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import app.docs.ext.ContextUtilsKt;

import com.garnelia.pdfviewer.common.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public class BaseConfig {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    private final Context context;
    private final SharedPreferences prefs;

    public BaseConfig(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = ContextUtilsKt.getSharedPrefs(context);
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final SharedPreferences getPrefs() {
        return this.prefs;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final BaseConfig newInstance(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new BaseConfig(context);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public final LinkedList<Integer> getColorPickerRecentColors$documentcommons_release() {
        Integer valueOf = Integer.valueOf(this.context.getResources().getColor(R.color.md_red_700));
        Integer valueOf2 = Integer.valueOf(this.context.getResources().getColor(R.color.md_blue_700));
        Integer valueOf3 = Integer.valueOf(this.context.getResources().getColor(R.color.md_green_700));
        Integer valueOf4 = Integer.valueOf(this.context.getResources().getColor(R.color.md_yellow_700));
        List<Integer> defaultColors = CollectionsKt.listOf(valueOf, valueOf2, valueOf3, valueOf4, Integer.valueOf(this.context.getResources().getColor(R.color.md_orange_700)));
        String serialized = this.prefs.getString("color_picker_recent_colors", (String) null);
        Collection<Integer> colors = null;
        if (serialized != null) {
            // Stored colors are newline-separated integers
            List<String> lines = StringsKt.lines(serialized);
            if (lines != null) {
                Collection<Integer> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
                for (String item : lines) {
                    destination.add(Integer.valueOf(Integer.parseInt(item)));
                }
                colors = destination;
            }
        }
        if (colors == null) {
            colors = defaultColors;
        }
        return new LinkedList<>(colors);
    }

    public final void setColorPickerRecentColors$documentcommons_release(@NotNull LinkedList<Integer> recentColors) {
        Intrinsics.checkNotNullParameter(recentColors, "recentColors");
        this.prefs.edit().putString("color_picker_recent_colors", CollectionsKt.joinToString(recentColors, "\n", "", "", -1, "...", null)).apply();
    }
}
