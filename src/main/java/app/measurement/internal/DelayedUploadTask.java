/*
 * Delayed task that calls the lazy client's ensureConnected, logs that the upload is starting,
 * then runs the client's uploader.
 */
package app.measurement.internal;

public final class DelayedUploadTask extends DelayedTask {

    public final LazyClient owner;

    public DelayedUploadTask(LazyClient owner, ComponentProvider provider) {
        super(provider);
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.ensureConnected();
        RecentFileRepository.info(owner.logger, "Starting upload from DelayedRunnable");
        owner.uploader.upload();
    }
}
