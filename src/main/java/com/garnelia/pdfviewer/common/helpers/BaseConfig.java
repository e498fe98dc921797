package com.garnelia.pdfviewer.common.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import app.docs.ext.ContextUtilsKt;

import com.garnelia.pdfviewer.common.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u0000&\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0016\u0018\u0000 \u00142\u00020\u0001:\u0001\u0014B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004R0\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u00068@@@X\u0080\u000e¢\u0006\f\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u0011\u0010\u0002\u001a\u00020\u0003¢\u0006\b\n\u0000\u001a\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\n \u0011*\u0004\u0018\u00010\u00100\u0010X\u0084\u0004¢\u0006\b\n\u0000\u001a\u0004\b\u0012\u0010\u0013¨\u0006\u0015"}, d2 = {"Lcom/garnelia/pdfviewer/common/helpers/BaseConfig;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "recentColors", "Ljava/util/LinkedList;", "", "colorPickerRecentColors", "getColorPickerRecentColors$documentcommons_release", "()Ljava/util/LinkedList;", "setColorPickerRecentColors$documentcommons_release", "(Ljava/util/LinkedList;)V", "getContext", "()Landroid/content/Context;", "prefs", "Landroid/content/SharedPreferences;", "kotlin.jvm.PlatformType", "getPrefs", "()Landroid/content/SharedPreferences;", "Companion", "documentcommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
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

    @Metadata(d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006¨\u0006\u0007"}, d2 = {"Lcom/garnelia/pdfviewer/common/helpers/BaseConfig$Companion;", "", "()V", "newInstance", "Lcom/garnelia/pdfviewer/common/helpers/BaseConfig;", "context", "Landroid/content/Context;", "documentcommons_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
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
