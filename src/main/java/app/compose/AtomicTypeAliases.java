package app.compose;

import meta.Metadata;

// Kotlin file facade for the AtomicLong and AtomicReference type aliases.
@Metadata(d1 = "\0\u0010\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0*\f\b\0\u0010\0\"\u00020\u00012\u00020\u0001*\u001e\b\0\u0010\u0002\u001a\u0004\b\0\u0010\u0003\"\b\u0012\u0004\u0012\u0002H\u00030\u00042\b\u0012\u0004\u0012\u0002H\u00030\u0004\u00a8\u0006\u0005", d2 = {"AtomicLong",
        "Ljava/util/concurrent/atomic/AtomicLong;", "AtomicReference", "V",
        "Ljava/util/concurrent/atomic/AtomicReference;", "foundation_release"}, k = 2, mv = {1, 6, 0}, xi = 48)
public final class AtomicTypeAliases {
}
