/*
 * subscribeOn and observeOn never change a stream; each returns a new one sharing the same source.
 * subscribe wraps the consumer in an Emitter whose onNext forwards each value, either directly or
 * through the observe executor, and then starts the source.
 */
package reactive;

import consumers.ResultConsumer;

import java.util.concurrent.Executor;

/**
 * A cold stream of values: nothing runs until subscribe is called. The source runs on the executor
 * given to the first subscribeOn (or on the subscribing thread), and values reach the consumer on
 * the executor given to the last observeOn (or on the thread that emitted them).
 */
public final class EventStream<T> {

    public interface Emitter<T> {
        void onNext(T value);

        void onComplete();
    }

    public interface Source<T> {
        void subscribe(Emitter<T> emitter);
    }

    private final Source<T> source;
    private final Executor subscribeExecutor;
    private final Executor observeExecutor;

    private EventStream(Source<T> source, Executor subscribeExecutor, Executor observeExecutor) {
        this.source = source;
        this.subscribeExecutor = subscribeExecutor;
        this.observeExecutor = observeExecutor;
    }

    public static <T> EventStream<T> create(Source<T> source) {
        return new EventStream<>(source, null, null);
    }

    public EventStream<T> subscribeOn(Executor executor) {
        // The executor closest to the source wins, so a later subscribeOn does not move it.
        return new EventStream<>(source, subscribeExecutor != null ? subscribeExecutor : executor, observeExecutor);
    }

    public EventStream<T> observeOn(Executor executor) {
        return new EventStream<>(source, subscribeExecutor, executor);
    }

    /**
     * Each call runs the source again, with no way to cancel, and onComplete is ignored, so the
     * consumer sees only values.
     */
    public void subscribe(ResultConsumer<? super T> consumer) {
        final Executor deliver = observeExecutor;
        Emitter<T> emitter = new Emitter<T>() {
            @Override
            public void onNext(T value) {
                if (deliver == null) {
                    consumer.accept(value);
                } else {
                    // Every value becomes its own task on the executor, so delivery order follows
                    // the executor's ordering.
                    deliver.execute(() -> consumer.accept(value));
                }
            }

            @Override
            public void onComplete() {
            }
        };
        if (subscribeExecutor == null) {
            source.subscribe(emitter);
        } else {
            // With this executor the source starts in a task, so subscribe can return before any
            // value is emitted.
            subscribeExecutor.execute(() -> source.subscribe(emitter));
        }
    }
}
