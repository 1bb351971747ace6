// Stand-in for the Google Mobile Ads SDK (not served here): initialization status.
package adinit;

public class InitStatus {
    public final boolean ready;
    public final String description;

    public InitStatus(boolean ready, String description) {
        this.ready = ready;
        this.description = description;
    }
}
