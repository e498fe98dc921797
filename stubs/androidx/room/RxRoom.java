package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for room-rxjava2's RxRoom (Maven Central serves no room-rxjava2 that fits
 * room-runtime 2.4.2). Only the member the hand-written DAOs call: a Flowable that runs the query
 * once on subscription and again each time one of the given tables changes. A query that gives
 * null emits nothing.
 */
public class RxRoom {

    private static final Object SIGNAL = new Object();

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        final Maybe<T> query = Maybe.fromCallable(callable);
        return Flowable.create(emitter -> {
                    final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            if (!emitter.isCancelled()) {
                                emitter.onNext(SIGNAL);
                            }
                        }
                    };
                    if (!emitter.isCancelled()) {
                        database.getInvalidationTracker().addObserver(observer);
                        emitter.setDisposable(Disposables.fromAction(
                                () -> database.getInvalidationTracker().removeObserver(observer)));
                    }
                    if (!emitter.isCancelled()) {
                        emitter.onNext(SIGNAL);
                    }
                }, BackpressureStrategy.LATEST)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(signal -> query);
    }
}
