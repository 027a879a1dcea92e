package unnamed;

public final class ReportTask implements Runnable {

    public final EventUploader uploader;

    public ReportTask(EventUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        try {
            EventUploader.upload(this.uploader);
        } catch (Exception e) {
            CrashReporter.report(e);
        }
    }

}
